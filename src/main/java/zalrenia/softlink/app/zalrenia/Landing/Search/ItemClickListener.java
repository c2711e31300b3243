/*
 * Callback contract for a tap on a view at a list position.
 */
package zalrenia.softlink.app.zalrenia.Landing.Search;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
