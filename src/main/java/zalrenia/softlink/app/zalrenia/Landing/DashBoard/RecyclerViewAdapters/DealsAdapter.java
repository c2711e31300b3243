/*
 * Shows deal results as rows of spm_offer_raw. Each row has an image loaded with Glide from
 * Retrofit_Helper.deals_image_url plus the deal's image name, the caption, an optional discount
 * badge, and the sale and list prices grouped in thousands, with the list price struck through.
 * Tapping a row copies the deal's offer ending, id and offer type into static fields of
 * DealDetailsActivity and then starts it. The intent carries no extras, so those statics must be
 * set before startActivity. The ioc value from the constructor hides the badge when it equals 4.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals.Result;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterTemp;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

public class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.MyViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView offper,offtext, name, price,shop,disc;
        public CheckBox like;
        public ImageView img;

        public MyViewHolder(View view) {
            super(view);
            offtext = (TextView) view.findViewById(R.id.offtext);

            name = (TextView) view.findViewById(R.id.name);
            disc = (TextView) view.findViewById(R.id.disc);

            price = (TextView) view.findViewById(R.id.price);
            // offper is bound to the list_price view and later shows the struck-through
            // getListPrice() value, while price shows getPrice().
            offper = view.findViewById(R.id.list_price);
            img = view.findViewById(R.id.img1);
        }

        public void bind(Long s) {

        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context mContext;
    /**
     * The constructor replaces this list with the caller's own reference, so bind and click read
     * whatever the caller's list holds at that moment.
     */
    public List<Result> itemList = new ArrayList<>();
    ArrayList<FilterTemp> selected_positions;

    private OnItemClickListener onItemClickListener;
    long millis;
    /**
     * This is read only by the discount check in onBindViewHolder, where 4 hides the badge.
     */
    int ioc;

    // constructor
    public DealsAdapter(Context mContext, List<Result> itemList,int ioc) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.ioc = ioc;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spm_offer_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    final int SECOND = 1000;
    final int MINUTE = 60 * SECOND;
    final int HOUR = 60 * MINUTE;
    final int DAY = 24 * HOUR;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {



            // One try covers the whole bind. An exception here, such as a price string
            // Double.valueOf cannot parse, skips the setText calls after it, and the recycled row
            // keeps what it showed before.
            final Result result = itemList.get(position);

            try {
                // This has its own try, so a failed image load does not stop the text fields from
                // being set.
                Glide.with(mContext).load(Retrofit_Helper.deals_image_url + result.getDealImage()).into(holder.img);

            } catch (Exception e) {
                e.printStackTrace();
            }


            if (selected_positions == null) {
                selected_positions = new ArrayList<>();
            }


            holder.name.setText(result.getCaption());


            // A discount of 15 shows "15% Off". The GONE branch is needed so a recycled row does
            // not keep an earlier deal's badge.
            if(result.getDiscount() != null&& ioc!=4){
                holder.disc.setText(result.getDiscount() + "% Off");
                holder.disc.setVisibility(View.VISIBLE);
            }
            else{
                holder.disc.setVisibility(View.GONE);
            }


            // The pattern groups by thousands with no decimals. Double.valueOf("1234567.6")
            // formats as "1,234,568" under DecimalFormat's default HALF_EVEN rounding.
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            String formatted_list = formatter.format(Double.valueOf(result.getPrice()));
            String formatted_offer = formatter.format(Double.valueOf(result.getListPrice()));

            holder.price.setText(mContext.getResources().getString(R.string.rupees_symbol_org) + " " + formatted_list);
            holder.offper.setText(mContext.getResources().getString(R.string.rupees_symbol_org) + " " + formatted_offer);
            // OR-ing keeps the view's existing paint flags and adds strike-through. Every bound
            // row sets it, so recycled rows stay consistent.
            holder.offper.setPaintFlags(holder.offper.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);



        }catch(Exception e){

            e.printStackTrace();
        }


        // This is set outside the try, so a row whose bind failed is still clickable. It captures
        // the bind-time position and reads itemList again on click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DealDetailsActivity.count=itemList.get(position).getOfferEnding();
                DealDetailsActivity.deal_id=itemList.get(position).getId();
                DealDetailsActivity.isfromdeal=true;
                Log.i("dea;type",itemList.get(position).getOfferType());
                DealDetailsActivity.type=itemList.get(position).getOfferType();

                Intent intent=new Intent(mContext,DealDetailsActivity.class);
                // NEW_TASK is required when mContext is not an Activity context, because starting
                // an activity from any other context throws without it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                mContext.startActivity(intent);




            }


        });

    }


    @Override
    public int getItemCount() {
        // A null itemList throws here; the exception is caught and the count falls through to 0.
        try {
            return itemList.size();

        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }

}
