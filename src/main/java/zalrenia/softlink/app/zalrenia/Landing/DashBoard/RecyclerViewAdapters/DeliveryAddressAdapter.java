/*
 * Lists the user's delivery addresses with a tick on the selected row and keeps
 * DeliveryAddressActivity.addressid matching that selection. The selected index pos starts at 0.
 * Tapping a row's layout sets addressid and pos and redraws all rows, and binding the selected row
 * writes addressid again. Edit stores the id and isforedit in DeliveryAddressActivity statics and
 * starts that activity. Delete calls the delete endpoint through Retrofit_Helper; when the
 * response has an address list, the list is replaced in reversed order and the selection returns
 * to the first row.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DeliveryAddressActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.DeliverAddress;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.DeliveryAddressMain;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONObject;

import retrofit2.Call;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, address,addrespos, landmark,pin,phone,edit;
        public CircleImageView image;
        ImageView delete,tick;
        LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.name);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            address = (TextView) view.findViewById(R.id.address);
            addrespos = (TextView) view.findViewById(R.id.addrespos);
            landmark = view.findViewById(R.id.landmark);
            pin = view.findViewById(R.id.pin);
            phone = (TextView) view.findViewById(R.id.phone);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);
            tick = view.findViewById(R.id.tick);

        }



    }
    /**
     * This is replaced by the caller's list in the constructor and by the parsed list after a
     * delete response.
     */
    List<DeliverAddress> itemList = new ArrayList<>();
    private Context mContext;
    Activity activity;
    private int row_index = 0;

    // constructor
    public DeliveryAddressAdapter(Context mContext, Activity activity, List<DeliverAddress> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=activity;
        // Preselects the first address, if any; an empty list leaves the screen's nodata showing.
        if (!this.itemList.isEmpty()) DeliveryAddressActivity.addressid=this.itemList.get(0).getId();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_address_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * A null field is shown as an empty string, so a recycled row does not keep the previous
     * address's text.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {

            final DeliverAddress temp = itemList.get(position);

            if (temp != null) {

                if (temp.getName() != null) {
                    holder.name.setText(temp.getName());

                } else {
                    holder.name.setText("");
                }
                if (temp.getAddress() != null) {
                    holder.address.setText(temp.getAddress());

                } else {
                    holder.address.setText("");
                }
                if (temp.getPhone() != null) {
                    holder.phone.setText(temp.getPhone());

                } else {
                    holder.phone.setText("");
                }
                if (temp.getLandMark() != null) {
                    holder.landmark.setText(temp.getLandMark());

                } else {
                    holder.landmark.setText("");
                }
                if (temp.getPincode() != null) {
                    holder.pin.setText(temp.getPincode());

                } else {
                    holder.pin.setText("");
                }

                // Binding the selected row writes its id to addressid. After a delete resets
                // addressid to "", the next bind of row 0 sets it again to row 0's id.
                if(position==pos){

                    DeliveryAddressActivity.addressid=itemList.get(position).getId();
                    holder.tick.setBackground(activity.getResources().getDrawable(R.drawable.ic_tick_active));

                }
                else{

                    holder.tick.setBackground(activity.getResources().getDrawable(R.drawable.ic_tick_disabled));

                }

                // The label is 1-based, so position 0 shows "Address 1".
                holder.addrespos.setText("Address " + (position+1));

            }


            // The delete, edit and row listeners capture the bind-time position and read itemList
            // when clicked, so they act on whatever list the field holds then.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    deleteAddress(itemList.get(position).getId());
                }
            });

            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editAddress(itemList.get(position).getId());

                }
            });
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DeliveryAddressActivity.addressid=itemList.get(position).getId();
                    // Updating pos before the full refresh moves the active tick to this row and
                    // the disabled tick to all others.
                    pos=position;

                    notifyDataSetChanged();

                }
            });

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void selectAddress(String id) {

    }
    /**
     * This is shared by onBindViewHolder, the row click and the delete response, and is the only
     * record of which row is selected.
     */
    int pos=0;
    private void editAddress(String id) {


        // The id and the edit flag go through static fields, and the intent carries no extras, so
        // both are set before startActivity.
        DeliveryAddressActivity.addressid=id;
        DeliveryAddressActivity.isforedit=true;
        Intent intent=new Intent(activity, DeliveryAddressActivity.class);
        activity.startActivity(intent);

    }



    private void deleteAddress(String id) {
        // This runs before Utility's static key, user id and seller id are read into the request
        // arguments below.
        Utility.setValues(mContext);
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();

        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().deleteDeliveryAddressList(
                Utility.static_key,
                Utility.user_id,
                id,
                Utility.seller_id
        );
        // A clone is enqueued because a Retrofit Call can run only once. The original call is also
        // handed to ResponseHandler.
        call.clone().enqueue(new ResponseHandler(activity, new ResponseCallback() {
            @Override
            public void getResponse(int responseType, JsonObject responseObject) {

                Log.i("qwerty1", "" + responseObject);

                try {
                    // The Gson JsonObject is turned into an org.json object only to check for a
                    // "status" key. The status value is read but does not affect what follows.
                    JSONObject mainJson = new JSONObject(String.valueOf(responseObject));

                    if (mainJson.has("status")) {

                        String status = mainJson.getString("status");
                        DeliveryAddressMain temp = new DeliveryAddressMain();

                        Gson gson = new GsonBuilder().create();


                        // Gson maps the same response onto DeliveryAddressMain, whose
                        // getDeliverAddress() supplies the new list.
                        temp = gson.fromJson(responseObject, DeliveryAddressMain.class);

                        // If the response holds no address list, the current list and selection
                        // stay as they are. Otherwise it shows in the screen's order and the first
                        // row is selected again, as on a reload, so a deleted id is never sent.
                        if(temp!=null && temp.getDeliverAddress()!=null) {
                            itemList = temp.getDeliverAddress();
                            // The reverse is done in place, so server order A, B, C shows as C, B,
                            // A.
                            Collections.reverse(itemList);
                            pos = 0;
                            DeliveryAddressActivity.addressid = "";
                            notifyDataSetChanged();

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));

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
}
