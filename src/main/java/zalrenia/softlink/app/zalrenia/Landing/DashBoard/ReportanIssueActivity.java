/*
 * Supplies the title string, hint string and network call that FeedBackActivity's screen asks for
 * through these three overrides.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.R;

import retrofit2.Call;

/**
 * The feedback screen sending an issue report (postIssue) instead.
 */
public class ReportanIssueActivity extends FeedBackActivity {

    @Override
    protected int getTitleId() {
        return R.string.Report_an_Issue;
    }

    @Override
    protected int getHintId() {
        return R.string.issue_hint;
    }

    @Override
    protected Call<JsonObject> getCall(String text) {
        // A new Retrofit_Helper is built on each call, and the Utility statics are read at that
        // moment, so their current values are the ones sent.
        return new Retrofit_Helper().getRetrofitBuilder().postIssue(Utility.static_key, Utility.user_id, text, Utility.seller_id);
    }
}
