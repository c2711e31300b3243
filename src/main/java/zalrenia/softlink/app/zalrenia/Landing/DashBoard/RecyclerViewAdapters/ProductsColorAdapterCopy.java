/*
 * Binds a list of option variants to RecyclerView rows. Each row shows the variant's colour name
 * as text and paints a swatch from the variant's type name, parsed as a colour string. Variants
 * whose status is "0" get the disabled colour on both the swatch and the text. onCreateViewHolder
 * inflates the row, MyViewHolder looks up its two views, and onBindViewHolder fills them for each
 * position.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.OptionVarriant;
import zalrenia.softlink.app.zalrenia.R;

public class ProductsColorAdapterCopy extends RecyclerView.Adapter<ProductsColorAdapterCopy.MyViewHolder> {

    List<OptionVarriant> itemList = new ArrayList<>();
    private Context mContext;
    Integer selected_positions = 0;


    public ProductsColorAdapterCopy(Context mContext, List<OptionVarriant> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_new_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            OptionVarriant item = itemList.get(position);
            holder.img.setText(item.getColor_name());

            // Color.parseColor throws on a type name that is not a colour string such as
            // "#RRGGBB". This inner catch skips only the swatch, so the name set above stays.
            try{
                holder.imagest.setBackgroundColor(Color.parseColor(item.getTypeName()));
            }catch (Exception e){
                e.printStackTrace();
            }

            try{

                // This runs after the swatch colour is set, so a status of "0" replaces that
                // colour with the disabled one. A null status throws here and is caught, and the
                // row keeps its normal style.
                if(item.getStatus().equals("0")){
                    holder.imagest.setBackground(ContextCompat.getDrawable(mContext,R.color.disabled_color));
                    holder.img.setTextColor(mContext.getResources().getColor(R.color.disabled_color));
                }

            }catch (Exception e){
                e.printStackTrace();
            }



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        try {

            // If itemList is null, size() throws and the catch reports zero rows instead.
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView img;
        RelativeLayout imagest;

        public MyViewHolder(View view) {
            super(view);

            img = (TextView) view.findViewById(R.id.size);
            imagest=(RelativeLayout) view.findViewById(R.id.imagest);

        }

    }
}
