/*
 * Forwards every scroll change to the one listener set through setScrollViewListener, passing
 * itself along with the new and old offsets.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its ScrollViewListener.
 */
public class ScrollViewExt extends ScrollView {

    private ScrollViewListener scrollViewListener;

    /**
     * Only the (Context, AttributeSet) constructor exists, the one used when the view is inflated
     * from XML.
     */
    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the ScrollView's own handling is done; l and t are the new offsets,
        // oldl and oldt the previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
