/*
 * Fills a grid whose cells each show a caption and an image, taken at the same index from two
 * parallel arrays. The cell count comes from the caption array alone, so the image array must be
 * at least as long or binding a cell throws `ArrayIndexOutOfBoundsException`.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zalrenia.softlink.app.zalrenia.R;

public class CustomGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private final String[] gridViewString;
    private final int[] gridViewImageId;

    public CustomGridViewAdapter(Context context, String[] gridViewString, int[] gridViewImageId) {
        mContext = context;
        this.gridViewImageId = gridViewImageId;
        this.gridViewString = gridViewString;
    }

    @Override
    public int getCount() {
        // Counts only captions; the image array's length is never checked.
        return gridViewString.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns null and a constant id, so the grid gets no per-item data or stable ids from
        // this adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        ImageView imageView;
        LayoutInflater inflater  = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new cell is inflated only when no convertView is passed in; text and image are
        // set for the current position either way.
        if (convertView == null) {
            View gridView = new View(mContext);
            // get layout from gridview_layout.xml
            gridView = inflater.inflate(R.layout.gridview_layout, null);
            convertView=gridView;
        }
        // set value into textview
        textView= (TextView) convertView.findViewById(R.id.android_gridview_text);
        // set image for this position
        imageView = (ImageView) convertView.findViewById(R.id.android_gridview_image);
        textView.setText(gridViewString[position]);
        imageView.setImageResource(gridViewImageId[position]);
        return convertView;
    }
}
