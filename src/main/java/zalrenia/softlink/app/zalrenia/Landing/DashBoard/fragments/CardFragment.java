/*
 * Builds one page of a card-style pager. getInstance records the page index in the fragment
 * arguments and keeps the deal image name in a static field. onCreateView later inflates the card
 * layout and reads that index back. When the index is within CardFragmentPagerAdapter.deals, Glide
 * fetches the card's image from Retrofit_Helper.deals_image_url joined with that deal's image
 * name. The static fields are shared by every instance, so each getInstance call replaces
 * dealImage for all pages.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CardFragmentPagerAdapter;
import zalrenia.softlink.app.zalrenia.R;

public class CardFragment extends Fragment {

    private CardView cardView;
    public static Activity activity;
    /**
     * Shared by every instance. Each onCreateView advances it; the image follows the "position"
     * argument.
     */
    public static int position = 0;
    public static String dealImage;
    public CardView insidecardView;
    public ImageView image;

    /**
     * Only the index goes into the arguments Bundle, which the framework keeps with the fragment,
     * so onCreateView can read it back even after the fragment is recreated.
     */
    public static Fragment getInstance(int position, String dealImage, Activity activity) {
        CardFragment.dealImage = dealImage;
        CardFragment f = new CardFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    @SuppressLint("DefaultLocale")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_viewpager, container, false);
        cardView = (CardView) v.findViewById(R.id.cardView);

        insidecardView= (CardView) v.findViewById(R.id.insidecardView);
        image = (ImageView) v.findViewById(R.id.image);
        try {
            int cardPosition = getArguments().getInt("position");
            // The bound check keeps get() in range: with three deals, positions 0 to 2 load an
            // image and position 3 leaves the ImageView as inflated.
            if (cardPosition < CardFragmentPagerAdapter.deals.size()) {
                Log.i("dssfsd", cardPosition + "  " + Retrofit_Helper.deals_image_url + CardFragmentPagerAdapter.deals.get(cardPosition).getDealImage());
                // If the load fails, Glide shows the gray_light1 color instead of an image.
                Glide.with(getContext()).load(Retrofit_Helper.deals_image_url + CardFragmentPagerAdapter.deals.get(cardPosition).getDealImage()).error(R.color.gray_light1).into(image);
            }
            // An exception thrown above skips this increment.
            position++;
        } catch (Exception e) {
        }
        // Max elevation becomes six times the current elevation, for example 2f gives 12f.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 6.0F);

        TextView titleTextView = (TextView) v.findViewById(R.id.title);
        // The title repeats the raw argument, so position 0 shows "Card 0". The DefaultLocale
        // warning is suppressed because %d is formatted with the device locale.
        titleTextView.setText(String.format("Card %d", getArguments().getInt("position")));

        return v;
    }

    /**
     * Returns the view found in onCreateView, so this is null before that call.
     */
    public CardView getCardView() {
        return cardView;
    }
}
