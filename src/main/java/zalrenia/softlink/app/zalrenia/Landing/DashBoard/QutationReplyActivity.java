/*
 * Lists replies to the user's quotations and opens the chat inbox for the replier when a row is
 * tapped. onCreate binds the list, styles the bars and calls getQutationData. On a "true" status,
 * getQutationData maps the body into QutationMain with Gson and hands its quotation results to
 * setRc_qut. A row tap writes that row's reg id into the static Indbox.sellerid before starting
 * Indbox.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Chat.Indbox;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.QuotationResult;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.QutationMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.QutationReplyAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONObject;

import retrofit2.Call;

public class QutationReplyActivity extends AppCompatActivity {
    RecyclerView rc_qut;
    private QutationMain qutdata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qutation_fragment);
        // In this layout the list uses the id rc_notifi.
        rc_qut = (RecyclerView) findViewById(R.id.rc_notifi);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getResources().getString(R.string.Replies));
            ab.setDisplayHomeAsUpEnabled(true);
        }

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
        // Called after the list view is bound, so the reply can fill it.
        getQutationData();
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
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getQutationData() {
        Utility.setValues(getApplicationContext());

        // Sends the same key, user and seller triple as the other screens, read after
        // Utility.setValues.
        Call<JsonObject> getHeading = new Retrofit_Helper().getRetrofitBuilder().getQutationReplay(Utility.static_key, Utility.user_id, Utility.seller_id);
        getHeading.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int taskcode, JsonObject user) {
                Log.i("qwerty1", "" + user);
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(user));
                    // The status is trimmed and must equal "true". Any other value, a missing key
                    // or an unparsable body leaves the list empty, since the catch only prints the
                    // error.
                    String status=jsonObject.getString("status").trim();
                    if(status.equals("true")) {
                        qutdata = new QutationMain();
                        // Replaces the placeholder made on the line before with Gson's mapping of
                        // the full body.
                        qutdata = new GsonBuilder().create().fromJson(user, QutationMain.class);
                        if(qutdata!=null)
                        {
                            setRc_qut();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> user) {

            }
        }, getHeading));
    }
    /**
     * Builds the adapter from qutdata's quotation results, so qutdata must be set first. It also
     * adds the tap handler for the rows.
     */
    private void setRc_qut(){
        LinearLayoutManager llm = new LinearLayoutManager(
                getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        QutationReplyAdapter adapter = new QutationReplyAdapter(QutationReplyActivity.this,this,qutdata.getQuotationResult());
        rc_qut.setLayoutManager(llm);
        rc_qut.setAdapter(adapter);
        rc_qut.addOnItemTouchListener(
                new RecyclerItemClickListener(QutationReplyActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {

                        // position indexes the same result list the adapter was built from. Any
                        // exception, such as an index out of range, is printed and the tap does
                        // nothing.
                        try{
                            // The seller reaches Indbox only through this static field, set before
                            // the activity starts; the intent carries no extras.
                            Indbox.sellerid=qutdata.getQuotationResult().get(position).getReg_id();
                                Intent intent=new Intent(getApplicationContext(),Indbox.class);
                                startActivity(intent);

                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    }
                })
        );
    }
}
