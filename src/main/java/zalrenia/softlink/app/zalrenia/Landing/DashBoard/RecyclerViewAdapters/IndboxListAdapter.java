/*
 * Fills a list with ModelClass rows, each showing a name and a circular image taken from a
 * drawable resource id. Tapping a row's relativelayout opens a tooltip anchored below it, built
 * from the tool_tip_dialog layout. The adapter keeps the same list it hands to ArrayAdapter, so
 * the count and the row data always agree.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.ModelClass;
import zalrenia.softlink.app.zalrenia.Landing.lib.tooltip.SimpleTooltip;
import zalrenia.softlink.app.zalrenia.R;

public class IndboxListAdapter extends ArrayAdapter<ModelClass> {

    Context context1;
    ArrayList<ModelClass> itemList = new ArrayList<ModelClass>();

    public IndboxListAdapter(Context context, int resource, ArrayList<ModelClass> objects) {
        super(context, resource, objects);

        // The same list is handed to super, so super.getCount() and itemList.get(position) refer
        // to the same items.
        this.itemList = objects;
        this.context1 = context;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each call inflates a new row instead of reusing convertView, so the text, the image and
        // the click listener are set fresh every time.
        View rowView = inflater.inflate(R.layout.indbox_item_layout, null);

        //Handle TextView and display string from your list
        TextView tvTitle = (TextView) rowView.findViewById(R.id.title);
        tvTitle.setText(itemList.get(position).getName());

        CircleImageView image = (CircleImageView) rowView.findViewById(R.id.image);
        // getImage supplies a drawable resource id.
        image.setImageResource(itemList.get(position).getImage());



        RelativeLayout relativeLayout = (RelativeLayout) rowView.findViewById(R.id.relativelayout);


        // Each tap builds and shows a new tooltip. Touching outside it closes it, while touching
        // the tooltip itself does not. The R.string.btn_in_dialog text goes into the btn_in_dialog
        // view inside tool_tip_dialog.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SimpleTooltip.Builder(context1)
                        .anchorView(v)
                        .text(R.string.btn_in_dialog)
                        .gravity(Gravity.BOTTOM)
                        .dismissOnOutsideTouch(true)
                        .dismissOnInsideTouch(false)
                        .contentView(R.layout.tool_tip_dialog, R.id.btn_in_dialog)
                        .build()
                        .show();
            }
        });

        return rowView;
    }
}
