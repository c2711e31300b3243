// Stand-in for LongPressPopup (rm.com), which no registry serves for the support library: once
// registered, a long press on the target inflates the popup layout and shows it centred over the
// window; moving the pressed finger over it reports hovered views, releasing reports the view under
// the finger and (if so built) dismisses it; outside touch / back dismiss it as built.
package rm.com.longpresspopup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class LongPressPopup implements View.OnTouchListener {

    private final LongPressPopupBuilder b;
    private PopupWindow window;
    private View hovered;
    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            show();
        }
    };

    LongPressPopup(LongPressPopupBuilder builder) {
        b = builder;
    }

    public void register() {
        b.target.setOnTouchListener(this);
    }

    public void dismissNow() {
        b.target.removeCallbacks(show);
        if (window != null) {
            window.dismiss();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.removeCallbacks(show);
                v.postDelayed(show, b.longPressDuration);
                // Keep getting this gesture even when the target itself would not take it.
                return !v.isClickable() && !v.isLongClickable();
            case MotionEvent.ACTION_MOVE:
                if (window != null) {
                    hover(findView(window.getContentView(), (int) event.getRawX(), (int) event.getRawY()));
                    return true;
                }
                if (b.cancelTouchOnDragOutsideView && (event.getX() < 0 || event.getY() < 0
                        || event.getX() > v.getWidth() || event.getY() > v.getHeight())) {
                    v.removeCallbacks(show);
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.removeCallbacks(show);
                if (window == null) {
                    return false;
                }
                View released = hovered;
                hover(null);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && released != null && b.releaseListener != null) {
                    b.releaseListener.onClick(released);
                }
                if (b.dismissOnLongPressStop) {
                    dismissNow();
                }
                return true;
            default:
                return window != null;
        }
    }

    private void show() {
        if (window != null) {
            return;
        }
        View root = LayoutInflater.from(b.activity).inflate(b.layoutRes, null);
        if (b.inflaterListener != null) {
            b.inflaterListener.onViewInflated(b.tag, root);
        }
        window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, b.dismissOnBackPressed);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(b.dismissOnTouchOutside);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window = null;
                hovered = null;
                if (b.stateListener != null) {
                    b.stateListener.onPopupDismiss(b.tag);
                }
            }
        });
        // The press now belongs to the popup: end the target's own press/click handling.
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        b.target.onTouchEvent(cancel);
        cancel.recycle();
        if (b.target.getParent() != null) {
            b.target.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The popup appears centred at once, with no animation, whatever animation type was passed
        // to the builder. The library animates its popup in and out.
        window.showAtLocation(b.target.getRootView(), Gravity.CENTER, 0, 0);
        if (b.stateListener != null) {
            b.stateListener.onPopupShow(b.tag);
        }
    }

    private void hover(View view) {
        if (view == hovered) {
            return;
        }
        if (hovered != null && b.hoverListener != null) {
            b.hoverListener.onHoverChanged(hovered, false);
        }
        hovered = view;
        if (view != null && b.hoverListener != null) {
            b.hoverListener.onHoverChanged(view, true);
        }
    }

    /** The deepest visible view of the popup under the screen point, or null. */
    private static View findView(View v, int x, int y) {
        int[] p = new int[2];
        v.getLocationOnScreen(p);
        if (v.getVisibility() != View.VISIBLE || x < p[0] || y < p[1] || x >= p[0] + v.getWidth() || y >= p[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = findView(group.getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        return v;
    }
}
