/*
 * Shows deals as pages of a pager, loading each page's image from the deal-image base URL plus the
 * deal's image name with Glide. Tapping an image copies that deal's offer end, id and offer type
 * into static fields of DealDetailsActivity and then opens it. Binding the page at position 0 also
 * writes the first deal's caption into OneFragment's static header and starts a countdown to that
 * deal's offer end. State is shared through the static carddata list and the static fields of
 * OneFragment and DealDetailsActivity, not through this instance alone.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.CardPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.sandrlab.widgets.MetalRecyclerViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deal;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OneFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

public class CardAdapter extends MetalRecyclerViewPager.MetalAdapter<CardAdapter.FullMetalViewHolder>  {
   /**
    * The list is static, so the last adapter constructed sets it for every instance.
    */
   static  List<Deal> carddata = new ArrayList<>();
    Activity activity;
    /**
     * Countdown view given by the caller; binding position 0 configures it and sets its end
     * listener.
     */
    private CountdownView count_down;
    /**
     * Only the display metrics go to the superclass; the list, activity and countdown view are
     * kept for binding.
     */
    public CardAdapter(@NonNull DisplayMetrics displayMetrics, @NonNull List<Deal> list,Activity activity,CountdownView count_down) {
        super(displayMetrics);
        this.carddata = list;
        this.activity = activity;
        this.count_down = count_down;
    }

    @Override
    public void onBindViewHolder(@NonNull FullMetalViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // All binding steps share one try block, so an exception in any step is printed and the
        // later steps for that page are skipped, while earlier ones keep effect.
        try {
            // The base URL and image name are joined with no separator, so any needed slash must
            // already be in one of them.
            Glide.with(activity).load(Retrofit_Helper.deals_image_url+carddata.get(position).getDealImage()).into(holder.image);
            holder.hidetext.setText(carddata.get(position).getDealImage());
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The statics must be set before startActivity because the details screen gets
                    // its data from them, not from Intent extras; they use the position given at
                    // bind time.
                    DealDetailsActivity.count = carddata.get(position).getOfferEnding();
                    DealDetailsActivity.deal_id = carddata.get(position).getId();
                    DealDetailsActivity.type = carddata.get(position).getOfferType();

                    Intent intent = new Intent(activity, DealDetailsActivity.class);
                    activity.startActivity(intent);
                }
            });
            setListener(position);

            // The flag keeps a recycled holder from collecting a new attach listener on every
            // rebind.
            if (!holder.attachListenerAdded) {
                holder.attachListenerAdded = true;
                holder.image.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {}

                    @Override
                    public void onViewDetachedFromWindow(View v) {}
                });
            }
            // This runs on each rebind of page 0, so the timer is restarted from the current time
            // each time.
            if(position == 0) {
                OneFragment.dischead.setText(carddata.get(position).getCaption());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The builder option converts days into hours for display.
                DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                        .setConvertDaysToHours(true)
                        .build();
                count_down.dynamicShow(dynamicConfig);
                // The pattern has no time zone set, so the end time is read in the device's
                // default zone; text that doesn't match throws ParseException, caught below,
                // leaving the countdown unstarted. Example: an end 90 minutes ahead gives diff
                // 5,400,000 ms.
                Date d = format.parse(carddata.get(position).getOfferEnding().toString());
                // An end time already past counts nothing.
                long diff = Math.max(0, d.getTime() - System.currentTimeMillis());
                // The start call goes to OneFragment's static countdown, while the config and end
                // listener go to the view passed to the constructor.
                OneFragment.count_down.start(diff);
                count_down.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        count_down.setBackground(activity.getResources().getDrawable(R.drawable.act_grey));
                    }
                });
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public FullMetalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_adpter_item, parent, false);
        return new FullMetalViewHolder(v);
    }

    @Override
    public int getItemCount() {
        try {
            // If carddata is null, the NullPointerException is caught and the pager shows no
            // pages.
            return carddata.size();
        }
        catch (Exception e)
        {
          e.printStackTrace();
          return 0;
        }
    }

    static class FullMetalViewHolder extends MetalRecyclerViewPager.MetalViewHolder {
        private ImageView image;
        private TextView hidetext;
        private boolean attachListenerAdded;
        public FullMetalViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            hidetext = (TextView) itemView.findViewById(R.id.hidetext);
        }
    }

    public void setListener(int position) {

    }
}
