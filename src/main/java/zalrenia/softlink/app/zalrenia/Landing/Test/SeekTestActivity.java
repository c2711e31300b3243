/*
 * Shows the supermarket_enquirey layout and nothing else; it holds no state and has no handlers.
 */
package zalrenia.softlink.app.zalrenia.Landing.Test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import zalrenia.softlink.app.zalrenia.R;

public class SeekTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supermarket_enquirey);
    }
}
