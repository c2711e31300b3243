/*
 * Shows full search results inside SearchActivity as an endlessly loading list and opens the
 * matching screen when a row is tapped. Each Result's type code picks the row layout, the image
 * base URL and the tap target: seller ("2"), category ("4") or product ("1"). When more rows are
 * needed it raises SearchActivity's page counter raw and asks for that page with the category type
 * last set in HLVAdapter. Ids reach the next screen through static fields on the target classes,
 * not intent extras.
 */
package zalrenia.softlink.app.zalrenia.Landing.Search.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass.Result;
import zalrenia.softlink.app.zalrenia.Landing.Search.SearchActivity;
import zalrenia.softlink.app.zalrenia.R;

import alsavia.softlink.app.infinit.views.InfiniteListAdapter;

public class SerchListAdapterAll<T> extends InfiniteListAdapter<T> {


    SearchActivity context;
    public static int total=0;
    ArrayList<T> itemList = new ArrayList<T>();
    private int pos=0;

    public SerchListAdapterAll(SearchActivity context, int textViewResourceId, ArrayList<T> rowListItem, Integer totalCount) {
        super(context, textViewResourceId,rowListItem);
        // total is static, so the most recently built adapter sets it for all instances; a null
        // totalCount throws on unboxing.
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
        // Rows are inflated fresh on every call and the recycled view is ignored; a type other
        // than "1", "2" or "4" shows this seller layout with nothing filled in.
        rowView = vi.inflate(R.layout.search_list_item, null);
        if (position < itemList.size()) {


            // Type "2" is a seller, "4" a category, "1" a product
            if (((Result) itemList.get(pos)).getType().equals("2")) {

                rowView = vi.inflate(R.layout.search_list_item, null);
                TextView productame = (TextView) rowView.findViewById(R.id.name);
                TextView loc = (TextView) rowView.findViewById(R.id.loc);
                TextView likes = (TextView) rowView.findViewById(R.id.likes);
                TextView shop = (TextView) rowView.findViewById(R.id.shop);
                ImageView imgTypeView = (ImageView) rowView.findViewById(R.id.image);

                productame.setText(((Result) itemList.get(pos)).getProductName());
                // Builds text such as "12 likes" from the seller's like count and the localized
                // likes string.
                likes.setText(((Result) itemList.get(pos)).getBus_likes() +" "+ context.getResources().getString(R.string.likes));

                // A failure here is caught so the location and image below are still filled.
                try {
                    shop.setText(((Result) itemList.get(pos)).getCatName());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                loc.setText(((Result) itemList.get(pos)).getLocationName());

                try {
                    // The seller image URL is the profile image base plus the file name; a failure
                    // to start the load leaves the image empty instead of breaking the row.
                    Picasso.with(context).load(Retrofit_Helper.image_url_prof + (((Result) itemList.get(pos)).getImage())).into(imgTypeView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } else if (((Result) itemList.get(pos)).getType().equals("4")) {

                rowView = vi.inflate(R.layout.search_list_category, null);
                TextView catName = (TextView) rowView.findViewById(R.id.name);
                ImageView imgTypeView = (ImageView) rowView.findViewById(R.id.image);

                catName.setText(((Result) itemList.get(pos)).getProductName());
                try {
                    Picasso.with(context).load(Retrofit_Helper.image_url_cat_icon + (((Result) itemList.get(pos)).getImage())).into(imgTypeView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else if (((Result) itemList.get(pos)).getType().equals("1")) {

                rowView = vi.inflate(R.layout.search_three_list_item, null);
                TextView productame = (TextView) rowView.findViewById(R.id.name);
                TextView loc = (TextView) rowView.findViewById(R.id.loc);
                TextView likes = (TextView) rowView.findViewById(R.id.likes);
                TextView shop = (TextView) rowView.findViewById(R.id.shop);
                TextView price = (TextView) rowView.findViewById(R.id.price);

                // The price text is the rupee symbol string followed by the list price as
                // returned, so a price of 499 shows the symbol, then "499".
                price.setText(context.getResources().getString(R.string.rupees_symbol_org) + ((Result) itemList.get(pos)).getListPrice());
                likes.setText(((Result) itemList.get(pos)).getLikes() +" " + context.getResources().getString(R.string.likes));

                // Product rows tag the business name, where seller rows show the category.
                shop.setText("#" + ((Result) itemList.get(pos)).getBusName());
                ImageView imgTypeView = (ImageView) rowView.findViewById(R.id.image);

                productame.setText(((Result) itemList.get(pos)).getProductName());
                loc.setText(((Result) itemList.get(pos)).getLocationName());

                try {
                    Picasso.with(context).load(Retrofit_Helper.image_url_product + (((Result) itemList.get(pos)).getImage())).into(imgTypeView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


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
        // Load the next page of results for the selected category
        context.raw = context.raw + 1;
        Log.i("contextraw", "" + context.raw);



        // With raw at 0, the first call raises it to 1 and requests page "1"; the type comes from
        // the category last chosen in HLVAdapter, so paging stays within that category.
        context.getSearchResultRefresh(context.searchText, context.raw + "" ,HLVAdapter.type);
    }
    @Override
    public void onItemClick(int position) {


        if (((Result) itemList.get(position)).getType().equals("2")) {


            // The seller id is set before the start because this static field is the only way it
            // is passed.
            SellerActivity.sellerid = ((Result) itemList.get(position)).getRegId();
            Intent i = new Intent(getContext(), SellerActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(i);
        } else if (((Result) itemList.get(position)).getType().equals("1")) {
            ProductDetailsActivity.product_id = ((Result) itemList.get(position)).getStock_id();
            Intent i = new Intent(getContext(), ProductDetailsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(i);
        } else if (((Result) itemList.get(position)).getType().equals("4")) {


            // Category taps also reset ProductsActivity.functionType to 0 before the product list
            // opens.
            OnlineShopFragment.cat_id = ((Result) itemList.get(position)).getCatId();
            ProductsActivity.functionType = 0;
            Intent i = new Intent(getContext(), ProductsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(i);


        }


    }

    @Override
    public void onItemLongClick(int position) {


    }


}
