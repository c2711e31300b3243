/*
 * Callback contract for a tap or a long press on a list item at a given position.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings;

import android.view.View;

public interface ClickListener{
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
