/*
 * Callback contract invoked when a back press is reported.
 */
package zalrenia.softlink.app.zalrenia.Landing.Search;

public interface OnKeyPreImeListener {
    void onBackPressed();
}
