/*
 * Lets the user post a quotation request: choose a category through a drill-down dialog, enter
 * requirement text and a minimum and maximum budget, then submit them to a web service. onCreate
 * binds the inputs and calls getCat(), which loads the category tree into catMain asynchronously.
 * getCat(View) opens a full-screen dialog that walks from top-level categories into nested
 * subcategories. It tracks the level on screen in the static sub_cat_data and the chosen ids in
 * cat_id and sub_cat_id. postQutation validates the inputs in a fixed order. If all checks pass,
 * it sends the deepest chosen id with the budget and the Utility location values, and it leaves
 * the screen on a "true" status.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Category1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataCatMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataSub;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.Adapters.CategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.Adapters.SubCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QutationPostingActivity extends AppCompatActivity {
    /**
     * Shows the chosen top-level category. postQutation treats no category as chosen while this
     * text is exactly "Select your category".
     */
    TextView mTitle;
    EditText startprice,endprice;
    private BottomSheetBehavior mBottomSheetBehaviorgender;
    private ImageView btm_back;
    private TextView btm_category_title;
    /**
     * Holds the category tree from the getCat() reply. It is null until the reply arrives, and
     * getCat(View) opens no dialog while it is null or has no category list.
     */
    private DataCatMain catMain;
    /**
     * Id of the tapped top-level category, which is sent when no subcategory was picked.
     */
    private String cat_id;
    /**
     * Current level of the category dialog: null means the top-level list is shown, otherwise it
     * is the subcategory list on screen. It is static, so all instances share it.
     */
    public static ArrayList<DataSub> sub_cat_data;
    private RecyclerView rccategory;
    /**
     * Id of the deepest subcategory tapped. It is cleared whenever a new top-level category is
     * chosen, so an old subcategory is never sent with it.
     */
    private String sub_cat_id;
    private int id_length=0;
    boolean firstcome=true;
    EditText qttext;
    public static String mobilenumber=" ",name=" ";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qutation_posting);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getResources().getString(R.string.post_qut));
            ab.setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().show();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        startprice=(EditText)findViewById(R.id.startprice);
        endprice=(EditText)findViewById(R.id.endprice);
        mTitle=(TextView)findViewById(R.id.category_select);
        qttext=(EditText)findViewById(R.id.qttext);
        getCat();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Take appropriate action for each action item click
        if (item.getItemId() == android.R.id.home) {


            onBackPressed();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    private void getCat() {
        Utility.setValues(getApplicationContext());
        Retrofit_Helper helper = new Retrofit_Helper();
        Call<JsonObject> getCategory = helper.getRetrofitBuilder().getCategories(Utility.static_key,Utility.user_id
        ,Utility.seller_id);
        getCategory.clone().enqueue(new ResponseHandler(QutationPostingActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int taskcode, JsonObject user) {
                try {

                    Log.i("qwerty", String.valueOf(user));
                    // If org.json cannot parse the body, it throws before Gson runs and catMain
                    // keeps its previous value. Otherwise catMain is filled from the whole body
                    // without looking at "status".
                    JSONObject jsonObject = new JSONObject(String.valueOf(user));
                    catMain = new GsonBuilder().create().fromJson(user, DataCatMain.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void getError(Call<JsonObject> user) {
            }
        }, getCategory));

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private LinearLayoutManager llm;
    public void getCat(View v) {

        // Each opening starts again at the top level, even if a previous dialog was left partway
        // down.
        sub_cat_data = null;
        View view = getLayoutInflater().inflate(R.layout.categorylistbottosheet, null);
        final Dialog mBottomSheetDialog = new Dialog(QutationPostingActivity.this, R.style.MaterialDialogSheet);
        rccategory = (RecyclerView) view.findViewById(R.id.catlist);
        btm_back = (ImageView) view.findViewById(R.id.back);
        btm_category_title = (TextView) view.findViewById(R.id.head);
        // Kept in a field so the same layout manager is reused when the list swaps to a
        // subcategory adapter.
        llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // categories may not have been loaded yet
        if (catMain != null && catMain.getCategory() != null) {
            adapter = new CategoryAdapter(getApplicationContext(), catMain.getCategory());
            rccategory.setLayoutManager(llm);
            rccategory.setAdapter(adapter);
            // One listener serves every level. The tapped position is read against whichever list
            // sub_cat_data says is on screen.
            rccategory.addOnItemTouchListener(
                    new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Top level: record the category, then descend into its subcategories,
                            // or close the dialog if it has none. Trace: picking A with
                            // subcategories [B, C] sets cat_id to A's id and shows [B, C]. Tapping
                            // index 1 then sets sub_cat_id to C's id and shows C's own
                            // subcategories, or closes the dialog if C has none. The id sent is
                            // therefore the last one tapped.
                            if (sub_cat_data == null) {

                                mTitle.setText(catMain.getCategory().get(position).getCategoryName());
                                cat_id = catMain.getCategory().get(position).getId();
                                sub_cat_id = null;
                                btm_category_title.setText(catMain.getCategory().get(position).getCategoryName());
                                // getDataSub is expected to return a list, empty when the category
                                // has no children, since isEmpty is called on it next.
                                sub_cat_data = catMain.getCategory().get(position).getDataSub();
                                if (!sub_cat_data.isEmpty()) {
                                    SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getApplicationContext(), catMain.getCategory().get(position).getDataSub());
                                    rccategory.setLayoutManager(llm);
                                    rccategory.setAdapter(subCategoryAdapter);
                                } else {
                                    mBottomSheetDialog.dismiss();
                                    // Reset to null so the next tap, or the next opening, treats
                                    // the list as the top level.
                                    sub_cat_data = null;
                                }
                            } else {
                                if (sub_cat_data != null) {
                                    // Only the dialog header follows the subcategory; mTitle keeps
                                    // the top-level name.
                                    btm_category_title.setText(sub_cat_data.get(position).getSubCategory());
                                    sub_cat_id = sub_cat_data.get(position).getId();
                                    sub_cat_data = sub_cat_data.get(position).getSub();
                                    if (!sub_cat_data.isEmpty()) {
                                        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getApplicationContext(), sub_cat_data);
                                        rccategory.setLayoutManager(llm);
                                        rccategory.setAdapter(subCategoryAdapter);
                                    } else {
                                        mBottomSheetDialog.dismiss();
                                        sub_cat_data = null;
                                    }

                                } else {
                                    mBottomSheetDialog.dismiss();
                                    sub_cat_data = null;
                                }

                            }
                        }
                    })
            );

            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            // The dialog fills the screen and is anchored at the bottom, using the
            // MaterialDialogSheet style set when it was built.
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();

            // Cancelling by back or an outside tap only resets the level. cat_id and sub_cat_id
            // keep what was tapped before the cancel.
            mBottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    sub_cat_data = null;
                }

            });
        }
    }
    CategoryAdapter adapter;

    /**
     * Returns true when Double.parseDouble accepts the text, which includes forms such as "-5",
     * "1e3" or digits with surrounding spaces.
     */
    private boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void postQutation(View view) {
        // Checks run in a fixed order and stop at the first failure: requirement text, category,
        // minimum, maximum, both values numeric, then minimum not above maximum.
        if (TextUtils.isEmpty(qttext.getText().toString())) {
            Toast.makeText(this, "Add your Requirements", Toast.LENGTH_SHORT).show();
        } else if (!(mTitle.getText().toString().equals("Select your category"))) {
            if (TextUtils.isEmpty(startprice.getText().toString())) {
                Toast.makeText(this, "Add your budget minimum", Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(endprice.getText().toString())){
                Toast.makeText(this, "Add your budget maximum", Toast.LENGTH_SHORT).show();
            }else if(!isNumber(startprice.getText().toString()) || !isNumber(endprice.getText().toString())){
                Toast.makeText(this, "Invalid budget credentials", Toast.LENGTH_SHORT).show();
            } else {
                // Compared as doubles: start "500" and end "200" gives 500 > 200 and is rejected,
                // while equal values pass.
                if(Double.parseDouble(startprice.getText().toString())>Double.parseDouble(endprice.getText().toString()))
                {
                    Toast.makeText(this, "Invalid budget credentials", Toast.LENGTH_SHORT).show();
                }else
                {
                    Utility.setValues(getApplicationContext());
                    Retrofit_Helper helper = new Retrofit_Helper();
                    // The picked subcategory is sent where there is one, else cat_id. The argument
                    // order (start price, text, end price) follows the service method's parameter list.
                    Call<JsonObject> qutation = helper.getRetrofitBuilder().postQutation(Utility.static_key,Utility.user_id,
                            sub_cat_id != null ? sub_cat_id : cat_id,startprice.getText().toString(),qttext.getText().toString(),endprice.getText().toString(),
                            Utility.lat,Utility.lon, Utility.radius,Utility.seller_id);
                    // A clone of the call is enqueued, as elsewhere. The budget goes out as the
                    // strings typed, not as the parsed doubles.
                    qutation.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
                        @Override
                        public void getResponse(int taskcode, JsonObject user) {
                            try {
                                JSONObject jsonObject=new JSONObject(String.valueOf(user));
                                String status=jsonObject.getString("status");
                                // On success a toast is shown and onBackPressed leaves the screen.
                                // Any other status, or any failure, keeps the form open with no
                                // message.
                                if(status.equals("true")){
                                   Toast.makeText(QutationPostingActivity.this,"Enquiry has been Successfully posted",Toast.LENGTH_SHORT).show();
                                    onBackPressed();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getError(Call<JsonObject> user) {
                        }
                    }, qutation));
                }

            }
        } else {
            Toast.makeText(this, "Set a category", Toast.LENGTH_SHORT).show();
        }
    }


}
