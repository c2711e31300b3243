/*
 * Shows one news item fetched by id. onCreate sets up the window, binds the views in initialise
 * and passes the "id" intent extra to getNews. On a response whose status is "true" and whose
 * result list is not empty, getNews stores the parsed NewsDetailMain in data_home and calls
 * setValues. setValues fills the header from the first result entry, loads its two images, wires
 * the share button and then calls setListNewses to list that entry's related news. data_home is
 * the only state these steps share, so nothing is filled until a successful response arrives.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsListAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.NewsDetailMain;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NewsDetailsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView caption, details, shop, time;
    ImageView main_image, share;
    CircleImageView image;
    /**
     * Null until getNews stores a successful response; setValues, the share click and
     * setListNewses all read its first result entry.
     */
    private NewsDetailMain data_home;
    /**
     * Key under which onCreate reads the news id extra; a missing extra passes null to getNews.
     */
    public static String id = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the request
        // throws.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_news_details);

        // lets the layout extend under the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // initialise must run before getNews, because setValues writes into the views it looks up.
        initialise();
        getNews(getIntent().getStringExtra(id));
    }

    private void initialise() {
        recyclerView = findViewById(R.id.listrc);
        caption = findViewById(R.id.caption);
        details = findViewById(R.id.details);
        shop = findViewById(R.id.shop);
        time = findViewById(R.id.time);
        main_image = findViewById(R.id.main_Image);
        share = findViewById(R.id.share);
        image = findViewById(R.id.image);

    }


    private void setValues() {
        // Caption and description are set outside any try, so a failure here throws out of
        // setValues. The fields below are each guarded, so one failure does not stop the rest.
        caption.setText(data_home.getResult().get(0).getCaption());
        details.setText(data_home.getResult().get(0).getDescription());
        try {
            shop.setText(data_home.getResult().get(0).getBusName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            time.setText(data_home.getResult().get(0).getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The image URL is news_image_url followed by the image name; the circular image
            // shows the business's own picture.
            Glide.with(getApplicationContext()).load(Retrofit_Helper.news_image_url+data_home.getResult().get(0).getImage()).into(main_image);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            Glide.with(getApplicationContext()).load(Retrofit_Helper.image_url_prof+data_home.getResult().get(0).getSellerImage()).into(image);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The listener reads data_home at tap time, so it shares whatever response was stored
        // last.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareProduct(data_home.getResult().get(0).getBusName(),data_home.getResult().get(0).getShareLink());

            }
        });
        setListNewses();


    }

    private void setListNewses() {
        try {
            // The Thread is used only as a Runnable and is never started, so run executes on the
            // main thread through runOnUiThread.
            runOnUiThread(new Thread() {
                public void run() {
                    super.run();

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

                    mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(mLayoutManager);
                    NewsListAdapter productsSellerAdapter1 = new NewsListAdapter(NewsDetailsActivity.this, NewsDetailsActivity.this, data_home.getResult().get(0).getList());
                    recyclerView.setAdapter(productsSellerAdapter1);

                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Builds a plain-text share with a fixed subject and a body of the business name, then the
     * link, padded by newlines. For bus_name "Cafe" and link "L" the body is "\nCafe\n\nL \n\n". A
     * null value appears as "null", and any exception is ignored.
     */
    public void shareProduct(String bus_name, String shareLink) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String sub = "Alsavia";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub);


            String stringEmailThis = "\n" + bus_name + "\n\n";
            String shareBody = stringEmailThis + shareLink + " \n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }

    }
    /**
     * Takes a View so it can act as a click handler; it only delegates to onBackPressed.
     */
    public void goBack(View view){
        onBackPressed();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }
    public void getNews(String id) {
        try {

            // The log prints location and radius values, but the request sends only the static
            // key, this id and the seller id.
            Log.i("ads333", Utility.user_id + " " + id + " " + Utility.lat + " "  + Utility.lon + " " + Utility.radius + " " + "" + "0");


            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getNewsByid(Utility.static_key, id, Utility.seller_id);
            ResponseHandler responseHandler = new ResponseHandler(NewsDetailsActivity.this, new ResponseCallback() {
                @Override
                public void getResponse(int code, JsonObject response) {
                    Log.i("qwerty1", response + "");


                    try {
                        JSONObject object = new JSONObject(String.valueOf(response));
                        // getString throws JSONException when status is absent; the catch below
                        // then leaves the screen unfilled.
                        String status = object.getString("status").trim();

                        if (status.equals("true")) {
                            data_home = new NewsDetailMain();
                            data_home = new GsonBuilder().create().fromJson(response, NewsDetailMain.class);
                            // Checked first because an empty result list would make every get(0)
                            // in setValues throw.
                            if(data_home !=null && !data_home.getResult().isEmpty()) {
                                setValues();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {

                }
            }, call);
            // The clone is what gets executed; the original call object handed to ResponseHandler
            // is never enqueued itself.
            call.clone().enqueue(responseHandler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
