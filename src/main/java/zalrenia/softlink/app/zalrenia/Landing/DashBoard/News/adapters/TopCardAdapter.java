/*
 * Feeds Type1 news items to a MetalRecyclerViewPager as highlighted cards inflated from
 * news_highlighted_raw. The constructor hands the display metrics to the MetalAdapter base and
 * stores the items in a static list, which getItemCount and every click handler then read. Binding
 * calls the base bind first, loads the cover image with Glide and fills the caption, business name
 * and time. It then wires the share area to a text chooser, and the image, title, shop and time to
 * NewsDetailsActivity with the item id. Because the list is static, whichever adapter was
 * constructed last decides what every instance shows and opens.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.sandrlab.widgets.MetalRecyclerViewPager;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.NewsDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.Type1;
import zalrenia.softlink.app.zalrenia.R;

public class TopCardAdapter extends MetalRecyclerViewPager.MetalAdapter<TopCardAdapter.FullMetalViewHolder> {

    /**
     * The list is static, so every instance shares it. Constructing another adapter replaces
     * the list used by any existing one.
     */
    Activity activity;
    static List<Type1> carddata = new ArrayList<>();

    /**
     * displayMetrics goes to the base adapter unchanged. carddata1 is not copied, so later edits
     * to the caller's list affect all instances.
     */
    public TopCardAdapter(@NonNull DisplayMetrics displayMetrics, @NonNull List<Type1> carddata1, Activity activity) {
        super(displayMetrics);

        carddata = carddata1;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(FullMetalViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        try {

        final Type1 data=carddata.get(position);
            try {
                // Only writes a log line built from image_url_cat_icon. The image itself is loaded
                // from news_image_url on the next line.
                Log.i("dddadddddd5d",Retrofit_Helper.image_url_cat_icon +carddata.get(position).getImageName());
                // No placeholder or error image is set here, unlike the list rows. A failure
                // inside this try is printed, and binding carries on with the text fields.
                Glide.with(activity).load(Retrofit_Helper.news_image_url +carddata.get(position).getImageName()).into(holder.image);
            }catch (Exception e){e.printStackTrace();}
        holder.title.setText(data.getCaption());
        holder.shop.setText(data.getBusName());
        holder.time.setText(data.getTime());

            // share is a RelativeLayout, so the whole share area takes the tap, not just an icon.
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareProduct(data.getBusName(),data.getShare_link());

                }
            });


            // Reads the static list at click time with the bind-time position. If another adapter
            // has since replaced the list, the id comes from the new list. An index past its end
            // throws inside the try and is only printed.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id, carddata.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id, carddata.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            holder.shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id, carddata.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            holder.time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id, carddata.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            // This replaces the shop listener set above, since a View keeps only one
            // OnClickListener.
            holder.shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id, carddata.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Same share format as in NewsListAdapter. It starts the chooser from the adapter's
     * activity, and failures are silently ignored.
     */
    public void shareProduct(String name, String id) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Alsavia");
            String title="\n"+name+"\n\n";
            // id receives the share link. For name "Cafe" and link "L", the text is "\nCafe\n\nL
            // \n\n".
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, title+id+" \n\n");
            activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));

        }catch (Exception e){}
    }

    @NonNull
    @Override
    public FullMetalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.news_highlighted_raw, parent, false);

        // Each card gets its own holder, while the data behind it comes from the shared static
        // list.
        return new FullMetalViewHolder(item);
    }

    @Override
    public int getItemCount() {
        try {
        // A null list throws in size(), and the catch reports zero cards instead.
        return carddata.size();}catch (Exception e){e.printStackTrace();return 0;}
    }

    public void setListener(int position) {
    }


        /**
         * Caches the card's views once per inflated card. share is looked up as a RelativeLayout,
         * and the cover image comes from the coverimage id.
         */
        static class FullMetalViewHolder extends MetalRecyclerViewPager.MetalViewHolder {
            ImageView image;
            RelativeLayout share;
            TextView title, shop,time;

            public FullMetalViewHolder(View itemView) {
                super(itemView);


                image =(ImageView)itemView.findViewById(R.id.coverimage);
                title =(TextView)itemView.findViewById(R.id.title);
                shop =(TextView)itemView.findViewById(R.id.shop);
                time =(TextView)itemView.findViewById(R.id.time);
                share =(RelativeLayout)itemView.findViewById(R.id.share);

            }




    }
}
