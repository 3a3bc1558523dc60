/*
 * Turns touches into one Matrix for the picture. The first touch copies the fitted FIT_CENTER
 * matrix and switches to MATRIX. Each move then scales about the fingers' centre or translates by
 * that centre's change, and clamps the result inside the view. The last centre, finger spread and
 * pointer count carry from one event to the next, and currentZoom tracks the scale against the
 * fitted picture. getZoomedRect reads the shown matrix back as fractions of the picture.
 */
package fenrolio.icin.hayvanciz;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView whose picture, fitted and centred at zoom 1, zooms with two fingers (pinch) and
 * moves with one, never leaving a gap at its edges.
 */
public class TouchImageView extends ImageView {

    public interface OnTouchImageViewListener {
        void onMove();
    }

    static final float MAX_ZOOM = 3;

    private final Matrix matrix = new Matrix();
    private OnTouchImageViewListener touchImageViewListener;
    private float currentZoom = 1, lastX, lastY, lastSpan;
    private int lastPointerCount;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchImageViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScaleType() != ScaleType.MATRIX) {
            // Goes on from the fitted picture that FIT_CENTER drew.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            // The centroid of all fingers, so one finger gives its own position.
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        // Only the first two fingers set the spread; with one finger it is 0.
        float span = count > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        // A finger put down or lifted only starts a new gesture from here.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastPointerCount) {
            if (count > 1) {
                // The zoom scales by the spread's ratio and is clamped to 1..MAX_ZOOM. From zoom
                // 1, a spread going from 40 to 80 gives 2. At 2, a spread going from 20 to 200
                // gives 20, capped at 3. The floor of 1 on lastSpan avoids dividing by a previous
                // spread of 0.
                float zoom = Math.max(1, Math.min(MAX_ZOOM, currentZoom * span / Math.max(lastSpan, 1)));
                // Scaling by the ratio keeps the matrix at currentZoom times the fitted size, and
                // the pivot keeps the point under the fingers still.
                matrix.postScale(zoom / currentZoom, zoom / currentZoom, x, y);
                currentZoom = zoom;
            } else {
                // At zoom 1 the fitted picture is no larger than the view, so edgeShift below
                // re-centres it and undoes the drag.
                matrix.postTranslate(x - lastX, y - lastY);
            }
            // The picture's current bounds in view pixels, from its intrinsic size through the
            // matrix.
            RectF picture = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            matrix.mapRect(picture);
            matrix.postTranslate(edgeShift(picture.left, picture.right, getWidth()),
                    edgeShift(picture.top, picture.bottom, getHeight()));
            setImageMatrix(matrix);
            if (touchImageViewListener != null) {
                touchImageViewListener.onMove();
            }
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastPointerCount = count;
        return true;
    }

    /** The shift that centres a picture narrower than the view, else closes a gap at one edge. */
    private static float edgeShift(float start, float end, float size) {
        // If the picture fits, it is centred: a 200-wide picture at 30 in a 300 view shifts by
        // (300-30-230)/2 = 20.
        if (end - start <= size) {
            return (size - start - end) / 2;
        }
        // A wider picture that starts at 10 moves back by 10; one that ends at 250 in a 300 view
        // moves by 50.
        return start > 0 ? -start : Math.max(0, size - end);
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public boolean isZoomed() {
        // An exact compare works because the clamp yields exactly 1.
        return currentZoom != 1;
    }

    /** The part of the picture in view, as fractions of its width and height. */
    public RectF getZoomedRect() {
        Matrix inverse = new Matrix();
        // The inverse maps the view's corners back to drawable pixels. The intersect clips away
        // any empty band beside a picture smaller than the view.
        getImageMatrix().invert(inverse);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        inverse.mapRect(rect);
        float width = getDrawable().getIntrinsicWidth(), height = getDrawable().getIntrinsicHeight();
        rect.set(rect.left / width, rect.top / height, rect.right / width, rect.bottom / height);
        rect.intersect(0, 0, 1, 1);
        return rect;
    }

    /** The point of the picture at the view's centre, as fractions of its width and height. */
    public PointF getScrollPosition() {
        RectF rect = getZoomedRect();
        return new PointF(rect.centerX(), rect.centerY());
    }
}
