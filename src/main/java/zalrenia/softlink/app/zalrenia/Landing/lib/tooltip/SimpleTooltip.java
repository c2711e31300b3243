/*
 * Builds a PopupWindow from a layout resource, fills one TextView in it with a string resource,
 * and places it beside an anchor view. Builder only collects settings. build runs the constructor,
 * which inflates the layout and sets up touch dismissal at once, so contentView must be set before
 * build. show measures the content and reads the anchor's screen position on each call, then picks
 * coordinates from the gravity.
 */
package zalrenia.softlink.app.zalrenia.Landing.lib.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup that shows a content layout next to an anchor view, on the side given by gravity.
 */
public class SimpleTooltip {

    private final Builder builder;
    private final PopupWindow popupWindow;
    private final View contentView;

    private SimpleTooltip(final Builder builder) {
        this.builder = builder;
        // Inflating with a null parent drops the root's XML layout params, and the popup then
        // sizes it by WRAP_CONTENT. textViewId must name a TextView inside that layout, or the
        // cast fails.
        contentView = LayoutInflater.from(builder.context).inflate(builder.contentLayout, null);
        ((TextView) contentView.findViewById(builder.textViewId)).setText(builder.text);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for outside touches to reach the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        // With inside dismissal on, touches that reach the root of the content are consumed. The
        // popup closes when the finger lifts, not when it presses.
        if (builder.dismissOnInsideTouch) {
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        popupWindow.dismiss();
                    }
                    return true;
                }
            });
        }
    }

    public void show() {
        View anchor = builder.anchorView;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The default is below the anchor, centred on it with integer division. An anchor at x 100
        // that is 200 wide, with 120-wide content, gives x = 100 + 40 = 140.
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int y = location[1] + anchor.getHeight();
        // START and END become LEFT or RIGHT according to the anchor's layout direction. The
        // checks below compare whole values, so only a plain TOP, LEFT or RIGHT moves the popup.
        // Any other value, combined flags included, keeps the default below the anchor.
        int gravity = Gravity.getAbsoluteGravity(builder.gravity, anchor.getLayoutDirection());
        if (gravity == Gravity.TOP) {
            y = location[1] - height;
        } else if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            // LEFT puts the content's right edge at the anchor's left edge, and RIGHT starts it at
            // the anchor's right edge. Both centre it vertically on the anchor.
            x = gravity == Gravity.LEFT ? location[0] - width : location[0] + anchor.getWidth();
            y = location[1] + (anchor.getHeight() - height) / 2;
        }
        // NO_GRAVITY makes x and y absolute screen offsets, and the anchor only supplies the
        // window to attach to.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public static class Builder {

        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private int contentLayout;
        private int textViewId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(int textRes) {
            this.text = context.getString(textRes);
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        /**
         * The layout to show, and the id of the TextView in it that gets the text.
         */
        public Builder contentView(int layoutRes, int textViewId) {
            this.contentLayout = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
