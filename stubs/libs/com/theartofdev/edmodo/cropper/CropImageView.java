// Stand-in for CropImageView (Android-Image-Cropper, com.theartofdev.edmodo), which no registry serves
// for the support library: an ImageView holding a bitmap, outlining the crop area, and cutting that
// area out (crop rect within the bitmap, shrunk round its centre to the aspect ratio when fixed).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropShape { RECTANGLE }

    public enum ScaleType { FIT_CENTER }

    private final Paint paint = new Paint();
    private Bitmap bitmap;
    private Rect cropRect;
    private int aspectX = 1, aspectY = 1;
    private boolean fixedAspectRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    /** Only rectangular crops exist here. */
    public void setCropShape(CropShape cropShape) {
    }

    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ImageView.ScaleType.valueOf(scaleType.name()));
    }

    /** The image is not zoomed here. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    }

    /** Cropping is done at once here, so there is no progress to show. */
    public void setShowProgressBar(boolean showProgressBar) {
    }

    /** The crop area in bitmap pixels. */
    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = cropArea();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    private Rect cropArea() {
        Rect r = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (cropRect != null) {
            r.intersect(cropRect);
        }
        if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
            int w = r.width(), h = r.height();
            if ((long) w * aspectY > (long) h * aspectX) {
                w = Math.max(1, h * aspectX / aspectY);
            } else {
                h = Math.max(1, w * aspectY / aspectX);
            }
            int left = r.centerX() - w / 2, top = r.centerY() - h / 2;
            r.set(left, top, left + w, top + h);
        }
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF area = new RectF(cropArea());
            getImageMatrix().mapRect(area);
            area.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(area, paint);
        }
    }
}
