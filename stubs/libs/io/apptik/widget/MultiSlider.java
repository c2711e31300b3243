// Stand-in for MultiSlider (io.apptik.widget), which no registry serves for the support library in a
// version with getMin/getMax: a range slider with two thumbs (index 0 low, 1 high) kept in
// [min, max] and in order; touch or the arrow keys move a thumb and the listener hears each change.
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {

        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            int i = this == thumbs[0] ? 0 : 1;
            int lo = i == 0 ? min : Math.max(min, thumbs[0].value);
            int hi = i == 0 ? Math.min(max, thumbs[1].value) : max;
            value = Math.max(lo, Math.min(hi, value));
            if (value != this.value) {
                this.value = value;
                invalidate();
                if (listener != null) {
                    listener.onValueChanged(MultiSlider.this, this, i, value);
                }
            }
        }
    }

    /**
     * This stub always has exactly two thumbs. The library's MultiSlider can be given any number
     * of thumbs, for example through its thumbNumber attribute.
     */
    private final Thumb[] thumbs = {new Thumb(), new Thumb()};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 10 * getResources().getDisplayMetrics().density;
    private int min = 0, max = 100, step = 1, keyIncrement = 1, active;
    private OnThumbValueChangeListener listener;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        // The attributes here go only to View. The stub ignores scaleMin, scaleMax and the
        // library's other MultiSlider attributes, so the range stays 0 to 100 until setMin and
        // setMax are called.
        super(context, attrs);
        thumbs[1].value = max;
        setFocusable(true);
        paint.setStrokeWidth(radius / 3);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /** A thumb sitting at the old minimum stays at the minimum. */
    public void setMin(int min) {
        boolean atMin = thumbs[0].value == this.min;
        this.min = min;
        max = Math.max(max, min);
        clampThumbs();
        if (atMin) {
            thumbs[0].setValue(min);
        }
    }

    /** A thumb sitting at the old maximum stays at the maximum. */
    public void setMax(int max) {
        boolean atMax = thumbs[1].value == this.max;
        this.max = max;
        min = Math.min(min, max);
        clampThumbs();
        if (atMax) {
            thumbs[1].setValue(max);
        }
    }

    private void clampThumbs() {
        thumbs[0].setValue(thumbs[0].value);
        thumbs[1].setValue(thumbs[1].value);
        invalidate();
    }

    public Thumb getThumb(int index) {
        return thumbs[index];
    }

    /** Touch moves thumbs in steps of this size from min; a step below 1 counts as 1. */
    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public void setKeyProgressIncrement(int increment) {
        keyIncrement = increment;
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    private float left() {
        return getPaddingLeft() + radius;
    }

    private float track() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius);
    }

    private float xOf(int value) {
        return max == min ? left() : left() + track() * (value - min) / (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || max == min) {
            return false;
        }
        float fraction = Math.max(0, Math.min(1, (event.getX() - left()) / track()));
        int value = Math.min(max, min + Math.round(fraction * (max - min) / step) * step);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int d0 = Math.abs(value - thumbs[0].value), d1 = Math.abs(value - thumbs[1].value);
            active = d0 < d1 || (d0 == d1 && value < thumbs[0].value) ? 0 : 1;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        thumbs[active].setValue(value);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            int sign = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
            thumbs[active].setValue(thumbs[active].value + sign * keyIncrement);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + radius;
        float x0 = xOf(thumbs[0].value), x1 = xOf(thumbs[1].value);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(left(), y, left() + track(), y, paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawLine(x0, y, x1, y, paint);
        canvas.drawCircle(x0, y, radius, paint);
        canvas.drawCircle(x1, y, radius, paint);
    }
}
