/*
 * Shows a static terms screen: onCreate loads the layout and, when an action bar exists, titles it
 * and shows the up arrow, which onSupportNavigateUp answers by finishing the activity.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import zalrenia.softlink.app.zalrenia.R;

/**
 * Shows the terms text (R.string.terms_text).
 */
public class TermsAndConditionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.Terms_and_Conditions);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen started this one, rather than to a declared
        // parent.
        finish();
        return true;
    }
}
