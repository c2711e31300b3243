/*
 * Shows one row per feature, and each row holds a nested horizontal RecyclerView listing that
 * feature's variants. onBindViewHolder takes the feature at the position, and setFeature gives the
 * row's inner list a fresh LinearLayoutManager and ProductFeatureVariantAdapter. That adapter gets
 * the feature's variants, its name and featurelist. The same featurelist object goes to every
 * inner adapter, so all rows work on one shared list.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FeatureName;
import zalrenia.softlink.app.zalrenia.Landing.Login.DataClass.FeatureTxt;
import zalrenia.softlink.app.zalrenia.R;

public class ProductsFeatureAdapter extends RecyclerView.Adapter<ProductsFeatureAdapter.MyViewHolder> {

    Activity activity;

    List<FeatureName> itemList = new ArrayList<>();
    public List<FeatureTxt> featurelist = new ArrayList<>();

    private Context mContext;
    Integer selected_positions;


    /**
     * The lists are kept by reference, so later changes to itemList or featurelist show up on the
     * next bind.
     */
    public ProductsFeatureAdapter(Context mContext, Activity activity, List<FeatureName> itemList, List<FeatureTxt> featurelist) {
        this.mContext = mContext;
        this.activity = activity;
        this.itemList = itemList;
        this.featurelist = featurelist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spec_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            FeatureName item = itemList.get(position);

            setFeature(item, holder.rc_ft_var);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * This runs on every bind. A recycled row's inner RecyclerView therefore gets a new layout
     * manager and adapter each time, replacing whatever the previous feature left there.
     */
    private void setFeature(FeatureName data, RecyclerView recyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);

        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ProductFeatureVariantAdapter mAdapter = new ProductFeatureVariantAdapter(activity, data.getFeatureVarriant(),data.getName(),featurelist);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);


    }

    @Override
    public int getItemCount() {

        try {
            // The count is the itemList size, one row per feature, whether or not featurelist is
            // null.
            return itemList.size();

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public RecyclerView rc_ft_var;

        public MyViewHolder(View view) {
            super(view);

            // setFeature fills this inner list. If the row layout lacks this id, rc_ft_var is
            // null, and binding throws inside the try in onBindViewHolder, which logs it.
            rc_ft_var = (RecyclerView) view.findViewById(R.id.rc_ft_var);

        }

    }
}
