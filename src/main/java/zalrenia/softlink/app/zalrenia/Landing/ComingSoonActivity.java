/*
 * Shows the coming-soon screen, where tapping the invite text opens a share chooser holding a
 * promotional message.
 */
package zalrenia.softlink.app.zalrenia.Landing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import zalrenia.softlink.app.zalrenia.R;

public class ComingSoonActivity extends AppCompatActivity {
    TextView inviteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coming_soon_new);
        inviteText=(TextView)findViewById(R.id.inviteText);
        inviteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLink();

            }
        });
    }
    /**
     * Builds a plain-text ACTION_SEND intent with a subject and body. It is wrapped in a chooser
     * titled "choose one", so the user picks the sharing app each time. Any exception is
     * swallowed, so a failed share does nothing visible.
     */
    public void shareLink(){
        try
        {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSubText = "Alsavia";
            String  shareBodyText = "\n" +
                    "Find Best Deals Near You\n\n"+"https://play.google.com/store/apps/details?id=com.example.dealsapp \n\n";
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubText);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        }
        catch(Exception e)
        {

        }
    }
}
