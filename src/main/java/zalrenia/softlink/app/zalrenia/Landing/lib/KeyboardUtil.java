package zalrenia.softlink.app.zalrenia.Landing.lib;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps contentView above the soft keyboard: while the keyboard covers part of the screen, the
 * view's bottom padding grows by the covered height.
 */
public class KeyboardUtil {

    private final View decorView;
    private final View contentView;
    private final int paddingBottom;

    public KeyboardUtil(Activity act, View contentView) {
        this.decorView = act.getWindow().getDecorView();
        this.contentView = contentView;
        this.paddingBottom = contentView.getPaddingBottom();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            int diff = decorView.getHeight() - r.bottom;
            // Smaller gaps are system bars, not the keyboard.
            int bottom = diff > decorView.getHeight() / 5 ? paddingBottom + diff : paddingBottom;
            if (contentView.getPaddingBottom() != bottom) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), bottom);
            }
        }
    };
}
