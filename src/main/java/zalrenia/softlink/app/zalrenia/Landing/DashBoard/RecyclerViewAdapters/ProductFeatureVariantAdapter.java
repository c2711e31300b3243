/*
 * Shows specification rows from two parallel string lists, title and name. The i-th entry of each
 * goes into the title and value views of spec_varient_raw. The row count and the binding use only
 * title and name, and only the three-argument constructor sets them. An adapter built with the
 * four-argument constructor therefore reports zero rows.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FeatureVarriant;
import zalrenia.softlink.app.zalrenia.Landing.Login.DataClass.FeatureTxt;
import zalrenia.softlink.app.zalrenia.R;

public class ProductFeatureVariantAdapter extends RecyclerView.Adapter<ProductFeatureVariantAdapter.MyViewHolder> {

    List<FeatureVarriant> itemList=new ArrayList<>();
    List<FeatureTxt> featurelist;
    ArrayList<String>title,name;
    Integer selected_positions=0;
    String head;
    private Context mContext;

    /**
     * Both lists are stored by reference and must line up index for index.
     */
    public ProductFeatureVariantAdapter(Context context, ArrayList<String>title, ArrayList<String>name) {
        this.mContext = context;
        this.title=title;
        this.name=name;
    }

    public ProductFeatureVariantAdapter(Context mContext,
                                        List<FeatureVarriant> item, String head, List<FeatureTxt> featurelist) {
        this.mContext = mContext;
        this.itemList=item;
        this.featurelist=featurelist;
        this.head=head;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  title,value;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            value = view.findViewById(R.id.value);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spec_varient_raw, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // With 3 titles and 2 names, the third row gets its title, but name.get(2) throws. The
            // exception is caught, and the value keeps the recycled holder's earlier text.
            holder.title.setText(title.get(position));
            holder.value.setText(name.get(position));
        } catch (Exception e) {e.printStackTrace();}
    }



    /**
     * One row per title; none when the titles are unset.
     */
    public int getItemCount() {return title == null ? 0 : title.size();
    }

}
