/*
 * onCreate fixes the mode once: editid copies the static addressid only while isforedit is set,
 * and an empty editid means add. In edit mode getAddress fetches the full delivery address list
 * and fills the fields from the entry matching editid; saveAddress checks the required fields and
 * sends one save whose reply either closes the screen or re-enables the button. Both statics are
 * shared with other screens, so they must be set before this activity starts.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.DeliverAddress;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.DeliveryAddressMain;
import zalrenia.softlink.app.zalrenia.R;

import retrofit2.Call;

/**
 * Form to add a delivery address, or to edit the one in addressid when isforedit is set
 * (DeliveryAddressAdapter's edit). Saving sends saveDeliveryAddress with an empty address_id for
 * a new address and closes on a "true" status; DeliverAddressListActivity reloads on resume.
 */
public class DeliveryAddressActivity extends AppCompatActivity {
    /**
     * The chosen address that checkOut, checkOutDeal and putEnquiry send; "" when none.
     */
    public static String addressid = "";
    /**
     * Set by the caller before launching; onCreate reads it once and onDestroy clears it when the
     * activity finishes.
     */
    public static boolean isforedit;
    EditText name, address, landmark, pincode, phone;
    View save;
    /**
     * Id of the address being edited, "" when adding one.
     */
    String editid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        // Null-checked because addressid is a public static; if either test fails editid stays ""
        // and the form opens in add mode.
        if (isforedit && addressid != null) {
            editid = addressid;
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Chosen from editid, not isforedit, so an edit request with a null addressid still
            // shows the add title.
            ab.setTitle(editid.isEmpty() ? R.string.Add_Address : R.string.Edit_Address);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        name = findViewById(R.id.ad_name);
        address = findViewById(R.id.ad_address);
        landmark = findViewById(R.id.ad_landmark);
        pincode = findViewById(R.id.ad_pincode);
        phone = findViewById(R.id.ad_phone);
        save = findViewById(R.id.ad_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        // Only edit mode fetches; the request is asynchronous, so text typed before it returns is
        // overwritten by the loaded values.
        if (!editid.isEmpty()) {
            getAddress();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The edit is over once the form closes; a rotation keeps it. DeliverAddressListActivity
        // may clear addressid again on its exit.
        if (isFinishing()) isforedit = false;
    }

    /**
     * Fills the form from the saved address with id editid.
     */
    private void getAddress() {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getDeliveryAddressList(Utility.static_key, Utility.user_id, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // A parse failure or a null list throws into the catch and leaves the form
                    // empty, with no message shown.
                    DeliveryAddressMain data = new Gson().fromJson(response, DeliveryAddressMain.class);
                    for (DeliverAddress a : data.getDeliverAddress()) {
                        // Compares by string id; if several entries share editid the last one's
                        // values stay in the fields, and with no match nothing is filled.
                        if (editid.equals(a.getId())) {
                            name.setText(a.getName());
                            address.setText(a.getAddress());
                            landmark.setText(a.getLandMark());
                            pincode.setText(a.getPincode());
                            phone.setText(a.getPhone());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed load leaves the form blank but editable, and saving still sends editid with
            // whatever was typed.
            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, call));
    }

    private void saveAddress() {
        String n = name.getText().toString().trim(), ad = address.getText().toString().trim();
        String pin = pincode.getText().toString().trim(), ph = phone.getText().toString().trim();
        // Landmark is the only optional field: it is trimmed and sent but not checked for
        // emptiness.
        if (n.isEmpty() || ad.isEmpty() || pin.isEmpty() || ph.isEmpty()) {
            Toast.makeText(this, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so repeated taps cannot send duplicate saves; only getError turns it back on,
        // since success closes the screen.
        save.setEnabled(false);
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().saveDeliveryAddress(Utility.static_key, Utility.user_id, editid,
                n, ad, landmark.getText().toString().trim(), pin, ph, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // Only the exact text "true" after trimming counts; any other status, or a
                    // missing status key that throws, falls through to getError, which re-enables
                    // save and shows the failure toast.
                    if (response.get("status").getAsString().trim().equals("true")) {
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getError(null);
            }

            @Override
            public void getError(Call<JsonObject> call) {
                save.setEnabled(true);
                Toast.makeText(DeliveryAddressActivity.this, R.string.message_failed, Toast.LENGTH_SHORT).show();
            }
        }, call));
    }
}
