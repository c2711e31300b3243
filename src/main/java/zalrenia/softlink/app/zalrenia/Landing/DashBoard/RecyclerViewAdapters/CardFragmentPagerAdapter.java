/*
 * Supplies a fragment pager with one CardFragment per deal and exposes each page's card view
 * through the CardAdapter methods. The constructor fills fragments with placeholder CardFragments,
 * one per deal, so that instantiateItem can overwrite the slot at each index with the fragment the
 * pager actually holds. getCardViewAt reads that slot and attaches a click listener that copies
 * the tapped deal's ending, id and type into static fields of DealDetailsActivity before starting
 * it. The deal list is kept in a static field, so every instance shares it.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deal;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.CardFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;

public  class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {
    public static List<Deal> deals;
    private List<CardFragment> fragments;
    private float baseElevation;
    Activity activity;
    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation, List<Deal> deals,Activity activity) {
        super(fm);
        fragments = new ArrayList<>();
        this.baseElevation = baseElevation;
        this.deals=deals;
        this.activity=activity;
        // One placeholder per deal gives fragments a slot for every page index; instantiateItem
        // writes into these slots with set, which throws for an index that has no slot.
        if(deals!=null) {
            for (int i = 0; i < deals.size(); i++) {
                try {
                    addCardFragment(new CardFragment());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(final int position) {
        try {
            CardView cardView= fragments.get(position).getCardView();
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The deal is read from the static list at tap time, not when the listener is
                    // attached, and its values reach the next screen only through static fields
                    // set just before the activity starts.
                    DealDetailsActivity.count=deals.get(position).getOfferEnding();
                    DealDetailsActivity.deal_id=deals.get(position).getId();
                    DealDetailsActivity.type=deals.get(position).getOfferType();
                    Intent intent = new Intent(activity, DealDetailsActivity.class);
                    activity.startActivity(intent);
                }
            });

            return cardView;
        }catch (Exception e){
            e.printStackTrace();
            // Any failure here, such as an index outside fragments or a null card view, is logged
            // and yields null instead of a card.
            return  null;
        }

    }

    @Override
    public int getCount() {
        if(deals.size()==1){
            return 1;
        }else{
            return fragments.size();
        }


    }

    @Override
    public Fragment getItem(int position) {
        // With a single deal, index 1 is mapped back to 0, so deals.get never goes past the one
        // entry.
        if(position==1&&deals.size()==1){
            position=0;
        }
        return CardFragment.getInstance(position,deals.get(position).getDealImage(),activity);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Replacing the placeholder makes getCardViewAt return the card of the fragment the pager
        // shows.
        fragments.set(position, (CardFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CardFragment fragment) {
        fragments.add(fragment);
    }
}
