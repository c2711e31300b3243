/*
 * Lists a product's options, each as a titled row holding a horizontal list of that option's
 * variants, and turns a variant tap into a new product request. Rows named "color" in any letter
 * case use ProductsColorAdapter, and all others use ProductOptionVariantAdapter. Each inner
 * adapter gets the variant id that selectedOptionName holds for the row's position. Binding also
 * seeds ProductDetailsActivity.options, a shared list of two-string entries. A tap writes the
 * chosen variant into the matching entry and into selected_option, then asks the hosting activity
 * to fetch the product again.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.OptionName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SelectedOptionName;
import zalrenia.softlink.app.zalrenia.R;

public class ProductsOptionAdapter extends RecyclerView.Adapter<ProductsOptionAdapter.MyViewHolder> {

    Activity activity;

    /**
     * The field is static, and each constructor call replaces it with the caller's list. Row i
     * reads entry i, so a list shorter than itemList makes binding that row throw, and the outer
     * catch logs it.
     */
    public static List<SelectedOptionName> selectedOptionName = new ArrayList<>();

    List<OptionName> itemList = new ArrayList<>();
    private Context mContext;
    Integer selected_positions;


    public ProductsOptionAdapter(Context mContext, Activity activity, List<OptionName> itemList,List<SelectedOptionName> selectedOptionName) {
        this.mContext = mContext;
        this.activity = activity;
        this.itemList = itemList;
        ProductsOptionAdapter.selectedOptionName = selectedOptionName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.options_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            OptionName item = itemList.get(position);
            holder.title.setText(item.getName());

            try{

                // Preselect the shown product's variant of each option until every option has an entry
                if(ProductDetailsActivity.options.isEmpty()||ProductDetailsActivity.options.size()<getItemCount()){
                    ArrayList<String> items = new ArrayList<>();

                    // Each entry holds the first variant's option id, then the variant id
                    // preselected for this row. An option with no variants throws on get(0), and
                    // the empty catch skips the entry without logging.
                    items.add(item.getOptionVarriant().get(0).getOpt_id());
                    items.add(selectedOptionName.get(position).getOptVarId());

                    // Entries are appended in bind order, and the check above stops adding once
                    // the list reaches the row count. For example, with 3 options, binds add
                    // entries until the size is 3, and later rebinds add nothing.
                    ProductDetailsActivity.options.add(items);

                }

            }catch (Exception e){

            }

            // The name is lowercased before matching, so "Color" and "COLOR" also get the colour
            // adapter.
            if(item.getName().toLowerCase().equals("color")){
                Log.i("sdgsdgs1",selectedOptionName.get(position).getOptVarId());
                setOptionsColor(item, holder.rc_option,selectedOptionName.get(position).getOptVarId());
            }else{
                Log.i("sdgsdgs2",selectedOptionName.get(position).getOptVarId());
                setOptions(item, holder.rc_option,selectedOptionName.get(position).getOptVarId());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This runs on every bind, so it installs a new layout manager and adapter on the row's inner
     * list. It goes through replaceItemTouchListener so that a recycled row keeps just one tap
     * listener.
     */
    private void setOptionsColor(final OptionName data, RecyclerView recyclerView, String optionVarId) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);

        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ProductsColorAdapter mAdapter = new ProductsColorAdapter(activity, data.getOptionVarriant(),optionVarId);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        replaceItemTouchListener(recyclerView,
                new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        try{

                            // Stores the tapped variant id in selected_option. It then sets the
                            // second element of every options entry whose first element equals
                            // this option's id; other options' entries are left as they were.
                            ProductDetailsActivity.selected_option = data.getOptionVarriant().get(position).getVarId();

                            int i = 0;
                            for(ArrayList<String> a:ProductDetailsActivity.options){
                                if(a.get(0).equals(data.getOptionId())){
                                    Log.i("dfgd",data.getOptionVarriant().get(position).getVarId());

                                    ProductDetailsActivity.options.get(i).set(1,data.getOptionVarriant().get(position).getVarId());

                                }
                                i++;
                            }

                            // getProduct is called on DealProductDetailsActivity when that is the
                            // host, and on ProductDetailsActivity otherwise. Any other host throws
                            // ClassCastException, which the catch below logs.
                            if (activity instanceof DealProductDetailsActivity) ((DealProductDetailsActivity) activity).getProduct();
                            else ((ProductDetailsActivity) activity).getProduct();

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }


                }));

    }

    /**
     * Follows the same flow as setOptionsColor, but with the generic variant adapter, and its tap
     * handler also logs each entry's id pair as it compares them.
     */
    private void setOptions(final OptionName data, RecyclerView recyclerView, String optionVarId) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);

        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ProductOptionVariantAdapter mAdapter = new ProductOptionVariantAdapter(activity, data.getOptionVarriant(),optionVarId);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        replaceItemTouchListener(recyclerView,
                new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        try{

                            ProductDetailsActivity.selected_option = data.getOptionVarriant().get(position).getVarId();

                            int i = 0;
                            for(ArrayList<String> a:ProductDetailsActivity.options){
                                Log.i("dfgd",a.get(0)+" "+data.getOptionId());
                                if(a.get(0).equals(data.getOptionId())){
                                    Log.i("dfgd",data.getOptionVarriant().get(position).getVarId());

                                    ProductDetailsActivity.options.get(i).set(1,data.getOptionVarriant().get(position).getVarId());

                                }
                                i++;
                            }

                            if (activity instanceof DealProductDetailsActivity) ((DealProductDetailsActivity) activity).getProduct();
                            else ((ProductDetailsActivity) activity).getProduct();

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }


                }));

    }

    /**
     * Keeps the current listener as a tag under the rc_option id and removes whichever listener
     * that tag held before. Otherwise each rebind of a recycled row would add one more listener,
     * and a single tap would fire the handler and the product request once per past bind. For
     * example, a row bound three times still has exactly one listener.
     */
    public static void replaceItemTouchListener(RecyclerView recyclerView, RecyclerView.OnItemTouchListener listener) {
        Object old = recyclerView.getTag(R.id.rc_option);
        if (old instanceof RecyclerView.OnItemTouchListener) recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) old);
        recyclerView.setTag(R.id.rc_option, listener);
        recyclerView.addOnItemTouchListener(listener);
    }

    @Override
    public int getItemCount() {

        try {
            // A null itemList counts as zero rows, and the preselection check in onBindViewHolder
            // compares against this count.
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public RecyclerView rc_option;

        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.optionhead);
            rc_option = (RecyclerView) view.findViewById(R.id.rc_option);

        }

    }
}
