/*
 * RecyclerView adapter that shows each image file path in the list as a thumbnail in one grid
 * cell. Glide loads every cell from the file on disk. The adapter reports its size from the list
 * and keeps no selection state, leaving row taps to a touch listener on the RecyclerView.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.R;

/**
 * Grid of stored pictures for GalleryActivityEdit, one thumbnail per file path. Taps are handled
 * by the screen's RecyclerItemClickListener.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list itself is kept, so changes made to it show after the adapter is notified.
     */
    private final ArrayList<String> images;

    /** The activity argument is not needed here (its one caller passes null). */
    public GalleryAdapter(Context context, Activity activity, ArrayList<String> images) {
        this.mContext = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gallery_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads the file asynchronously into the reused view, replacing any load still
        // pending for a recycled holder.
        Glide.with(mContext).load(new File(images.get(position))).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
