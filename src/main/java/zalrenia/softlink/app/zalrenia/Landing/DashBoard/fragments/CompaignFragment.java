/*
 * Creates pager pages that show the item_viewpager layout with nothing bound to it. getInstance
 * stores the index under the "position" argument, but onCreateView does not read it back, so every
 * page looks the same.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import zalrenia.softlink.app.zalrenia.R;

public class CompaignFragment extends Fragment {

    private CardView cardView;
    public static Activity activity;
    public static int position = 0;
    public static String dealImage;
    public static CardView insidecardView;
    public static ImageView image;

    public static Fragment getInstance(int position, String dealImage, Activity activity) {
        CompaignFragment f = new CompaignFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    @SuppressLint("DefaultLocale")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned without looking up cardView, so getCardView returns whatever the
        // field holds, which is null unless another member sets it.
        View v = inflater.inflate(R.layout.item_viewpager, container, false);

        return v;
    }

    public CardView getCardView() {
        return cardView;
    }

}
