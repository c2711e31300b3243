// Stand-in for LongPressPopupBuilder (LongPressPopup, rm.com), which no registry serves for the support
// library: collects the target view, popup layout, timing, dismiss rules and listeners of a LongPressPopup.
package rm.com.longpresspopup;

import android.app.Activity;
import android.view.View;
import android.view.ViewConfiguration;

public class LongPressPopupBuilder {

    final Activity activity;
    View target;
    int layoutRes;
    PopupInflaterListener inflaterListener;
    int longPressDuration = ViewConfiguration.getLongPressTimeout();
    boolean dismissOnLongPressStop = true;
    boolean dismissOnTouchOutside = true;
    boolean dismissOnBackPressed = true;
    boolean cancelTouchOnDragOutsideView = true;
    View.OnClickListener releaseListener;
    PopupOnHoverListener hoverListener;
    PopupStateListener stateListener;
    String tag;

    public LongPressPopupBuilder(Activity activity) {
        this.activity = activity;
    }

    public LongPressPopupBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    public LongPressPopupBuilder setPopupView(int layoutRes, PopupInflaterListener listener) {
        this.layoutRes = layoutRes;
        this.inflaterListener = listener;
        return this;
    }

    public LongPressPopupBuilder setLongPressDuration(int millis) {
        longPressDuration = millis;
        return this;
    }

    public LongPressPopupBuilder setDismissOnLongPressStop(boolean dismiss) {
        dismissOnLongPressStop = dismiss;
        return this;
    }

    public LongPressPopupBuilder setDismissOnTouchOutside(boolean dismiss) {
        dismissOnTouchOutside = dismiss;
        return this;
    }

    public LongPressPopupBuilder setDismissOnBackPressed(boolean dismiss) {
        dismissOnBackPressed = dismiss;
        return this;
    }

    /** When set, moving off the target before the popup shows cancels the long press. */
    public LongPressPopupBuilder setCancelTouchOnDragOutsideView(boolean cancel) {
        cancelTouchOnDragOutsideView = cancel;
        return this;
    }

    /** Gets the popup view under the finger when the long press is released over it. */
    public LongPressPopupBuilder setLongPressReleaseListener(View.OnClickListener listener) {
        releaseListener = listener;
        return this;
    }

    public LongPressPopupBuilder setOnHoverListener(PopupOnHoverListener listener) {
        hoverListener = listener;
        return this;
    }

    public LongPressPopupBuilder setPopupListener(PopupStateListener listener) {
        stateListener = listener;
        return this;
    }

    /** Handed back to every listener call. */
    public LongPressPopupBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /** The popup appears without animation here, so the type is not used. */
    public LongPressPopupBuilder setAnimationType(int animationType) {
        return this;
    }

    public LongPressPopup build() {
        return new LongPressPopup(this);
    }
}
