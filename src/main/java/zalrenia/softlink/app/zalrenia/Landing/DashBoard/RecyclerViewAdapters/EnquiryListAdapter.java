/*
 * Shows enquiry items as rows with name, size plus unit, and quantity, each with a delete button.
 * The list comes from the constructor or from addDatatoList as the caller's own reference, and
 * removals change it in place, so the caller sees them. Deleting an item, through the button or
 * removeAt, is followed by a full refresh. The name, size and quantity views have listeners that
 * do nothing.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.EnquiryTemp;
import zalrenia.softlink.app.zalrenia.R;

public class EnquiryListAdapter extends RecyclerView.Adapter <EnquiryListAdapter.MyViewHolder>{
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView qty, size, name,button_delete;

        public MyViewHolder(View view) {
            super(view);

            button_delete = (TextView)view.findViewById(R.id.button_delete);

            qty =(TextView)view.findViewById(R.id.qty);
            size = (TextView) view.findViewById(R.id.size);
            name = (TextView)view.findViewById(R.id.name);

        }

    }
    List<EnquiryTemp> itemList = new ArrayList<>();
    private Context mContext;
    Activity activity;

    private int row_index = 0;

    // constructor
    public EnquiryListAdapter(Context mContext, Activity activity, List<EnquiryTemp> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=activity;
    }

    /**
     * The reference is replaced, not copied, and the refresh rebinds every row from the new list.
     */
    public void addDatatoList(List<EnquiryTemp> itemList1) {

        this.itemList = itemList1;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.enquiry_list_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

       try{


           EnquiryTemp temp= itemList.get(position);

           holder.name.setText(temp.getName());
           // A size of "500" with unit "g" shows "500 g". A null on either side is concatenated as
           // the text "null".
           holder.size.setText(temp.getSize()+" " + temp.getUnit());
           holder.qty.setText(temp.getQty());



           holder.button_delete.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {


                   // Removes from the shared list at the holder's current position. The full
                   // refresh then rebinds all rows.
                   int pos = holder.getAdapterPosition();
                   // getAdapterPosition returns NO_POSITION (-1) while the holder is detached or
                   // pending removal. Returning here keeps remove() from being called with an
                   // index that is out of range.
                   if (pos == RecyclerView.NO_POSITION || pos >= itemList.size()) {
                       return;
                   }
                   itemList.remove(pos);

                   notifyDataSetChanged();


               }
           });

           // Setting a listener makes the view clickable, so taps on name, size and quantity are
           // consumed here and do nothing.
           holder.name.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

               }
           });

           holder.size.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

               }
           });

           holder.qty.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

               }
           });




        }catch (Exception e){

            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        // A null itemList throws here; the exception is caught and the count is 0.
        try {
            return itemList.size();

        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * The position must lie in 0 up to size minus 1, or remove throws IndexOutOfBoundsException.
     * The closing full refresh rebinds every row, so the button listeners match the shortened
     * list.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
}
