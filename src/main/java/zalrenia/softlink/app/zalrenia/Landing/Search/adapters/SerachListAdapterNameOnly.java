/*
 * Lists search suggestions by name inside the Home screen and opens the full search screen when
 * one is tapped. Each Result's type code picks the layout: "2" adds a category tag and "1" shows
 * the name alone. Tapping a type "1" or "2" row hides Home's search toolbar and view, puts the
 * product name in SearchActivity's static searchText and starts SearchActivity. This list does no
 * paging, since its refresh and load hooks are empty.
 */
package zalrenia.softlink.app.zalrenia.Landing.Search.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass.Result;
import zalrenia.softlink.app.zalrenia.Landing.Search.SearchActivity;
import zalrenia.softlink.app.zalrenia.R;

import alsavia.softlink.app.infinit.views.InfiniteListAdapter;

public class SerachListAdapterNameOnly<T> extends InfiniteListAdapter<T> {


    Home context;
    public static int total=0;
    ArrayList<T> itemList = new ArrayList<T>();
    private int pos=0;

    public SerachListAdapterNameOnly(Home context, int textViewResourceId, ArrayList<T> rowListItem, Integer totalCount) {
        super(context, textViewResourceId,rowListItem);
        // totalCount is unboxed into the static total, which all instances share, so a null count
        // throws.
        total = totalCount;
        this.itemList = rowListItem;
        this.context = context;


    }

    @Override
    public int getCount() {
        // Reports zero rows when reading the size throws, for example on a null list.
        try {
            return itemList.size();
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }


    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        this.pos = position;
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled rowView is never reused; an item
        // whose type is neither "1" nor "2" keeps this empty default row.
        rowView = vi.inflate(R.layout.search_list_name_item, null);
        if (position < itemList.size()) {


            // Type "2" shows the name with its category tag, type "1" the name only
            if (((Result) itemList.get(pos)).getType().equals("2")) {

                rowView = vi.inflate(R.layout.search_list_name_item, null);
                TextView productame = (TextView) rowView.findViewById(R.id.name);
                TextView shop = (TextView) rowView.findViewById(R.id.shop);
                shop.setVisibility(View.VISIBLE);
                // The tag is "#" followed by the category name, e.g. "#Shoes".
                shop.setText("#" + ((Result) itemList.get(pos)).getCatName());

                productame.setText(((Result) itemList.get(pos)).getProductName());
            } else if (((Result) itemList.get(pos)).getType().equals("1")) {

                rowView = vi.inflate(R.layout.search_list_name_item1, null);
                TextView productame = (TextView) rowView.findViewById(R.id.name);

                productame.setText(((Result) itemList.get(pos)).getProductName());


            }
        }

        if (rowView != null)

        {
            return rowView;
        } else

        {
            return rowView;
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onNewLoadRequired() {

    }
    @Override
    public void onItemClick(int position) {


        // Both views are hidden for every tapped row, even when its type matches neither branch
        // below.
        context.searchtollbar.setVisibility(View.GONE);
        context.searchView.setVisibility(View.GONE);

        if (((Result) itemList.get(position)).getType().equals("2")) {

            // searchText is set before the start because the intent carries no extras; the chosen
            // name reaches SearchActivity only through this static field.
            SearchActivity.searchText = ((Result) itemList.get(position)).getProductName();
            Intent i = new Intent(getContext(), SearchActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(i);
        } else if (((Result) itemList.get(position)).getType().equals("1")) {


            SearchActivity.searchText = ((Result) itemList.get(position)).getProductName();
            Intent i = new Intent(getContext(), SearchActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(i);

        }


    }

    @Override
    public void onItemLongClick(int position) {


    }


}
