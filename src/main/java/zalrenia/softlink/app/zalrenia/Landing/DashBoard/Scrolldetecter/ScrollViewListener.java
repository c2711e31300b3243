/*
 * Callback interface that receives a ScrollViewExt's new and previous scroll offsets.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter;

public interface ScrollViewListener {

    void onScrollChanged(ScrollViewExt scrollView,
                         int x, int y, int oldx, int oldy);

}
