/*
 * Collects one education entry (type, school, optional subject and a from/to date range) and sends
 * it to a web service, either as a new record or as an update of selected_data. The static
 * isforupdate and selected_data are meant to be set before the screen opens, and onCreate uses
 * them to prefill the form after initialize has set the defaults. The two date pickers share
 * startingdate and endingdate, so each chosen date limits the other picker's range. goNext posts
 * the form, and a status containing "true" returns to PersonalDetailsActivity.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import java.util.Calendar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.Login.DataClass.EduDatum;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddEducationActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    TextView tx_education, fr_date, to_date;
    EditText ed_subject, ed_school;
    // this is to get the fromdate so as to set the mindate of ending date
    private long startingdate, endingdate = -1;
    RelativeLayout progresslayout;
    /**
     * This class only reads these statics. They keep their values across instances until something
     * outside this class changes them.
     */
    public static boolean isforupdate = false;
    public static EduDatum selected_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_education);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initialize();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            // Do something for lollipop and above versions
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        }
        tx_education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_education, null);
                final Dialog mBottomSheetDialog = new Dialog(AddEducationActivity.this, R.style.MaterialDialogSheet);
                final TextView dl_male, dl_female;
                dl_male = (TextView) view.findViewById(R.id.dl_male);
                dl_female = (TextView) view.findViewById(R.id.dl_female);
                mBottomSheetDialog.setContentView(view);
                mBottomSheetDialog.setCancelable(true);
                mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                mBottomSheetDialog.show();
                dl_male.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first sheet option means a school entry, so the subject field is
                        // hidden. The second option means higher education and shows it.
                        tx_education.setText("School");
                        ed_subject.setVisibility(View.GONE);
                        mBottomSheetDialog.dismiss();
                    }
                });

                dl_female.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tx_education.setText("Higher Education");
                        ed_subject.setVisibility(View.VISIBLE);
                        mBottomSheetDialog.dismiss();
                    }
                });

            }
        });
        // This runs after initialize, so saved dates replace the default of today.
        if(isforupdate){
            settextvalues();
        }
    }

    /**
     * Uses a case-insensitive "school" match on the stored type to decide whether the subject is
     * shown, so "High School" hides it. Any exception, such as a null type, is printed, and the
     * fields already set stay filled.
     */
    private void settextvalues() {
        if(selected_data!=null){
                try {
                    tx_education.setText(selected_data.getEducationType());
                    fr_date.setText(selected_data.getFromDate());
                    to_date.setText(selected_data.getToDate());
                    ed_school.setText(selected_data.getSchoolName());
                    if(selected_data.getEducationType().toLowerCase().contains("school")){
                        ed_subject.setVisibility(View.GONE);
                    }
                    else{
                        ed_subject.setVisibility(View.VISIBLE);
                        ed_subject.setText(selected_data.getSubject());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
        }
    }

    /**
     * Binds the views and sets both date fields to today. startingdate and endingdate are not set
     * from these defaults, so the pickers only limit each other after the user actually picks a
     * date.
     */
    private void initialize() {
        progresslayout=(RelativeLayout) findViewById(R.id.progresslayout);
        progresslayout.setVisibility(View.GONE);
        tx_education = (TextView) findViewById(R.id.education_type);
        fr_date = (TextView) findViewById(R.id.fr_date);
        to_date = (TextView) findViewById(R.id.todate);
        ed_school = (EditText) findViewById(R.id.name_of_school);
        ed_subject = (EditText) findViewById(R.id.subject);
         // here we are doing this to set the current date in and out date
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence +1. This default is not zero-padded: day 5 of
        // month index 2 shows "5-3-<year>". The pickers write "05-03-<year>".
        fr_date.setText(day +"-"+ (month + 1) +"-"+ year);
        to_date.setText((day)+ "-"  + (month + 1) + "-" + year);

        fr_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              setDate(fr_date);
            }
        });

        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEndingDate(to_date);
            }
        });

    }


    /**
     * Opens a picker at today and caps it at the current time. Once an end date has been picked,
     * that end date becomes the cap. The chosen date is shown as dd-MM-yyyy and kept in
     * milliseconds in startingdate.
     */
    public void setDate(final TextView text){
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        long maxdate=c.getTime().getTime();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String month_str,date_str;
                        // The picker's month counts from zero. It is raised by one for display and
                        // lowered again when the Calendar is set below.
                        monthOfYear+=1;
                        // Pads single digits so the text keeps two-digit fields: month 3 becomes
                        // "03", while 12 stays "12".
                        if (monthOfYear < 10) {
                            month_str= "0" + monthOfYear;
                        }else
                            month_str=monthOfYear+"";
                        if (dayOfMonth < 10) {
                            date_str="0" + dayOfMonth;
                        }
                        else
                            date_str=dayOfMonth+"";
                        String datr=date_str+"-"+month_str+"-"+year;
                        text.setText(datr );
                        // Calendar.getInstance keeps the current time of day, and only year, month
                        // and day are replaced, so startingdate carries today's clock time.
                        Calendar calender= Calendar.getInstance();
                        calender.set(year,monthOfYear-1,dayOfMonth);
                        // setEndingDate reads this value as the earliest date allowed in the end
                        // picker.
                        startingdate=calender.getTime().getTime();
                    }
                }, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(maxdate);
        // The check is true only after an end date has been picked, because endingdate stays -1
        // until then.
        if(endingdate>-1){
            datePickerDialog.getDatePicker().setMaxDate(endingdate);
        }
        datePickerDialog.show();
    }


    /**
     * Works like setDate for the end field: the earliest allowed day is startingdate once a start
     * has been picked, the latest is now, and the choice is kept in endingdate for setDate's cap.
     */
    public void setEndingDate(final TextView text){
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        long maxdate=c.getTime().getTime();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String month_str,date_str;
                        monthOfYear+=1;
                        if (monthOfYear < 10) {
                            month_str= "0" + monthOfYear;
                        }else
                            month_str=monthOfYear+"";
                        if (dayOfMonth < 10) {
                            date_str="0" + dayOfMonth;
                        }
                        else
                            date_str=dayOfMonth+"";
                        String datr=date_str+"-"+month_str+"-"+year;
                        text.setText(datr );
                        Calendar calender= Calendar.getInstance();
                        calender.set(year,monthOfYear-1,dayOfMonth);
                        // From here on, later start pickers cannot go past this day.
                        endingdate=calender.getTime().getTime();
                    }
                }, year, month, day);
        if(startingdate>0){
            datePickerDialog.getDatePicker().setMinDate(startingdate);
        }
        datePickerDialog.show();
        datePickerDialog.getDatePicker().setMaxDate(maxdate);
    }



    /**
     * Sends whatever the fields show. For a school entry the subject comes from the hidden field's
     * current text. isUpdate is "1" or "0", and educationaId stays empty for a new record.
     */
    public void goNext(View view) {
        String educationType=tx_education.getText().toString();
        String schoolname=ed_school.getText().toString();
        String subject=ed_subject.getText().toString();
        String fromdate=fr_date.getText().toString();
        String todate=to_date.getText().toString();
        String educationaId = "";
        if(isforupdate && selected_data != null){
            educationaId = selected_data.getId();
        }
        String isUpdate = isforupdate == true ? "1":"0";
        if(TextUtils.isEmpty(schoolname)){
           schoolname = ed_school.getText().toString();
        }
        if(TextUtils.isEmpty(subject)){
            subject = ed_subject.getText().toString();
        }
        // The progress overlay is hidden again in both getResponse and getError, so it does not
        // stay on screen after a reply or a failure.
        progresslayout.setVisibility(View.VISIBLE);
        // This runs before Utility.static_key, user_id and seller_id are read into the request
        // below.
        Utility.setValues(getApplicationContext());
        Retrofit_Helper retrofit_helper=new Retrofit_Helper();
        Call<JsonObject> call=retrofit_helper.getRetrofitBuilder().setEducation(Utility.static_key,Utility.user_id,
                educationType,schoolname,fromdate,subject,todate,isUpdate,educationaId,Utility.seller_id);
        // A Retrofit Call can run only once, so a clone is enqueued and the original is handed to
        // ResponseHandler.
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int i, JsonObject jsonObject) {
                Log.i("qwerty",""+jsonObject);
                progresslayout.setVisibility(View.GONE);
                try {
                    // The Gson object is re-parsed as org.json through its string form.
                    // getString("message") throws if the key is absent, and that throw leads to
                    // the toast. A status such as "True" passes the case-insensitive check. Any
                    // other status only hides the overlay.
                    JSONObject jsonObject1=new JSONObject(String.valueOf(jsonObject));
                    jsonObject1.getString("message");
                    String status=jsonObject1.getString("status");
                    if(status.toLowerCase().contains("true")){
                        // isNew is cleared before the details screen starts. CLEAR_TOP closes the
                        // activities above an existing PersonalDetailsActivity in the task, this
                        // one included.
                        PersonalDetailsActivity.isNew=false;
                        Intent i_personal =new Intent(getApplicationContext(), PersonalDetailsActivity.class);
                        i_personal.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i_personal);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(AddEducationActivity.this, "Unable to save details", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void getError(Call<JsonObject> call) {
                progresslayout.setVisibility(View.GONE);
            }
        },call));
    }

    /**
     * An open drawer is closed first, and back only leaves the screen when the drawer is already
     * shut.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every item is handled the same way: the item id is read but unused, the drawer closes, and
     * true marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Goes through onBackPressed so the drawer rule above also applies to this button.
     */
    public void goBack(View view) {
        onBackPressed();
    }
}
