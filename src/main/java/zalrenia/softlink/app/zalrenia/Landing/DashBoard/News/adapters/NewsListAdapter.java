/*
 * Binds a list of Type1 news items to RecyclerView rows inflated from news_list_recycler_raw.
 * onCreateViewHolder inflates a row and MyViewHolder finds its image, text and share views once.
 * onBindViewHolder fills those views from the item at the bound position and attaches click
 * listeners. Taps on the image, the row layout, the caption, the business name or the time open
 * NewsDetailsActivity with the item's id. The share icon sends the business name and share link
 * through a system chooser, and the stored activity starts every screen.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.NewsDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.Type1;
import zalrenia.softlink.app.zalrenia.R;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {

    private int row_index = 0;
    private Context mContext;
    /**
     * The empty list is replaced by the constructor's argument, and the caller's list object is
     * kept as is. Any later change the caller makes to that list shows up here after the adapter
     * is notified.
     */
    List<Type1> itemList= new ArrayList<>();
    Activity activity;

    /**
     * Looks each child view up once per inflated row, so that rebinding a recycled row only sets
     * values and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image,share;
        public TextView name,time,shop,cat;
        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);
            image =(ImageView)view.findViewById(R.id.image);
            lay =(LinearLayout) view.findViewById(R.id.lay);
            name =(TextView)view.findViewById(R.id.name);
            time =(TextView)view.findViewById(R.id.time);
            share =(ImageView)view.findViewById(R.id.share);
            shop =(TextView)view.findViewById(R.id.shop);
            cat =(TextView)view.findViewById(R.id.cat);

        }
    }

    /**
     * mContext drives the Glide loads. activity starts NewsDetailsActivity and the share chooser.
     */
    public NewsListAdapter(Context mContext, Activity activity, List<Type1> taskList) {
        this.mContext = mContext;
        this.itemList = taskList;
        this.activity=activity;
    }

    @Override
    public zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent only supplies
        // the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_list_recycler_raw, parent, false);

        return new zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NewsListAdapter.MyViewHolder holder, final int position) {
        // Any exception while binding is printed and the rest of the row is left as it was,
        // possibly still showing a recycled item's values.
        try {
            final Type1 data =itemList.get(position);

            try {
                // The URL is news_image_url with the item's image name appended. gray_light1 fills
                // the image while it loads and when the load fails.
                Glide.with(mContext).load(Retrofit_Helper.news_image_url +data.getImageName())
                        .error(R.color.gray_light1)
                        .placeholder(R.color.gray_light1)
                        .into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.cat.setText(data.getCatName());

            holder.name.setText(data.getCaption());

            holder.shop.setText(data.getBusName());

            holder.time.setText(data.getTime());

            // Captures data from bind time, so share always uses the item that was shown when the
            // row was bound.
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareProduct(data.getBusName(),data.getShare_link());

                }
            });

            // Unlike share, this listener reads itemList at click time with the bind-time
            // position. If the list changed in between, it opens whichever item is now at that
            // index. If that index is now past the end, get throws and the exception is only
            // printed.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                            Intent intent=new Intent(activity, NewsDetailsActivity.class);
                            intent.putExtra(NewsDetailsActivity.id,itemList.get(position).getId());
                            activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            holder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id,itemList.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id,itemList.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            holder.shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id,itemList.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            holder.time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id,itemList.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

            // A View holds one OnClickListener, so this call replaces the shop listener set above.
            // It does the same thing.
            holder.shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(activity, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id,itemList.get(position).getId());
                        activity.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();}
                }
            });

        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * The second parameter receives the share link from the callers. For name "Cafe" and link "L",
     * the text is "\nCafe\n\nL \n\n", and the subject is always the fixed string. Any exception,
     * for example from startActivity, is swallowed without a trace.
     */
    public void shareProduct(String name, String id) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Alsavia");
            String title="\n"+name+"\n\n";
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, title+id+" \n\n");
            activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
        }catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        try {
            // A null itemList throws here, and the catch turns that into zero rows.
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
