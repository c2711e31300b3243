/*
 * Shows the user's enquiries in a RecyclerView. onCreate sets up the action bar and list and
 * requests getMyEnquiries once. The response's "result" array is parsed by Gson into Enquiry
 * objects, whose "data" entries become Item objects. EnquiryAdapter binds one row per enquiry,
 * with its number, date and one line per item.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.R;

import retrofit2.Call;

/**
 * The enquiries the user has sent (getMyEnquiries "result", in the server's order): number, date
 * and the requested items; an empty list, a failed status or an error shows nodata.
 */
public class MyEnquiriesActivity extends AppCompatActivity {
    RecyclerView list_rc;
    /**
     * Shown in every failure path and for an empty result, hidden only when at least one enquiry
     * arrived.
     */
    View nodata;

    /**
     * Filled by Gson through the annotated names; the adapter reads the fields directly.
     */
    static class Enquiry {
        @SerializedName("id")
        @Expose
        String id;
        @SerializedName("created")
        @Expose
        String created;
        @SerializedName("data")
        @Expose
        List<Item> data;
    }

    /**
     * One requested item, with the keys putEnquiry sends.
     */
    static class Item {
        @SerializedName("name")
        @Expose
        String name;
        @SerializedName("size")
        @Expose
        String size;
        @SerializedName("quantity")
        @Expose
        String quantity;
        @SerializedName("unit")
        @Expose
        String unit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        // The action bar can be null under a theme without one, hence the check.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.My_Enquiries);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        nodata = findViewById(R.id.nodata);
        list_rc = findViewById(R.id.list_rc);
        list_rc.setLayoutManager(new LinearLayoutManager(this));
        // Loaded once when the screen is created, so new enquiries appear only when the screen is
        // opened again.
        getEnquiries();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void getEnquiries() {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getMyEnquiries(Utility.static_key, Utility.user_id, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // A null response or missing status throws here; the catch sends that case to
                    // the nodata view below.
                    if (response.get("status").getAsString().trim().equals("true")) {
                        // Without a "result" key, Gson gets null and returns null; the adapter
                        // treats that as zero rows and nodata shows.
                        List<Enquiry> list = new Gson().fromJson(response.get("result"), new TypeToken<List<Enquiry>>() {}.getType());
                        list_rc.setAdapter(new EnquiryAdapter(list));
                        nodata.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for a status other than "true" or any parsing failure; an adapter set
                // earlier stays in place.
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void getError(Call<JsonObject> call) {
                nodata.setVisibility(View.VISIBLE);
            }
        }, call));
    }

    /**
     * An inner class, so it can call the activity's getString.
     */
    class EnquiryAdapter extends RecyclerView.Adapter<EnquiryAdapter.MyViewHolder> {
        List<Enquiry> itemList;

        EnquiryAdapter(List<Enquiry> itemList) {
            this.itemList = itemList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_enquiry_raw, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Enquiry enquiry = itemList.get(position);
            // The enquiry id goes into the enquiry_no string resource as its format argument.
            holder.name.setText(getString(R.string.enquiry_no, enquiry.id));
            holder.date.setText(enquiry.created);
            // One line per item, e.g. "Rice - 2 x 5 Kg" (the unit measures the size); a service
            // booking has no size, e.g. "AC Servicing - 1".
            StringBuilder items = new StringBuilder();
            if (enquiry.data != null) {
                for (Item item : enquiry.data) {
                    // Newlines go only between items, so the text has no trailing line break.
                    if (items.length() > 0) {
                        items.append('\n');
                    }
                    items.append(item.name).append(" - ").append(item.quantity);
                    // A size and its unit are added only when size is present.
                    if (item.size != null) items.append(" x ").append(item.size).append(' ').append(item.unit);
                }
            }
            holder.items.setText(items);
        }

        @Override
        public int getItemCount() {
            // A null list, left when "result" was missing, counts as zero rows.
            return itemList == null ? 0 : itemList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name, date, items;

            MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
                date = view.findViewById(R.id.date);
                items = view.findViewById(R.id.items);
            }
        }
    }
}
