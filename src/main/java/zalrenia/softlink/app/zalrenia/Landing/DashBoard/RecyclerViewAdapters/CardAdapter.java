/*
 * Contract for adapters that give their count, a base elevation and the CardView at each position.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 6;

    int getCount();
    float getBaseElevation();
    CardView getCardViewAt(int position);
}
