/*
 * Tests FullImageActivity, opened with the extra "id" set to 5. touch builds multi-finger
 * MotionEvents and sends them through dispatchTouchEvent, and press feeds key events straight to
 * onKeyDown. In the first test each gesture step depends on the zoom, centre and pointer count
 * that the step before it left.
 */
package fenrolio.icin.hayvanciz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    private static FullImageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class).putExtra("id", 5);
        return Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
    }

    // One finger or two, at the given x, y pairs.
    private static void touch(TouchImageView view, int action, float... xy) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[coords.length];
        for (int i = 0; i < coords.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Pointer ids run 0, 1 in argument order, so TouchImageView's getX(0) and getX(1) are the
        // first and second pairs. Times, device, source and flags are zero.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, coords.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static boolean press(FullImageActivity activity, int action, int keyCode) {
        return activity.onKeyDown(keyCode, new KeyEvent(action, keyCode));
    }

    @Test
    public void pinchZoomsWithinRangeAndDragMovesOnlyWhenZoomed() {
        TouchImageView image = open().findViewById(R.id.img);
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        int[] moves = {0};
        image.setOnTouchImageViewListener(() -> moves[0]++);
        PointF start = image.getScrollPosition();
        touch(image, MotionEvent.ACTION_DOWN, x, y);
        // At zoom 1 the drag is re-centred away, yet it still fires onMove once.
        touch(image, MotionEvent.ACTION_MOVE, x + 50, y + 50);
        assertEquals(start, image.getScrollPosition());

        // POINTER_DOWN is not a move, so it only records the spread of 40. The next move to 80
        // zooms to 2 and is the second onMove.
        touch(image, MotionEvent.ACTION_POINTER_DOWN, x - 20, y, x + 20, y);
        touch(image, MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
        assertEquals(2, image.getCurrentZoom(), 0.001);
        assertTrue(image.isZoomed());
        RectF rect = image.getZoomedRect();
        assertTrue(rect.width() < 1 && rect.height() < 1);
        assertEquals(2, moves[0]);
        // A fresh one-finger DOWN resets the pointer count, so the following move pans.
        touch(image, MotionEvent.ACTION_DOWN, x, y);
        // The picture moves right and down with the finger, so the view's centre lands nearer the
        // picture's top-left.
        touch(image, MotionEvent.ACTION_MOVE, x + 30, y + 30);
        PointF moved = image.getScrollPosition();
        assertTrue(moved.x < start.x && moved.y < start.y);

        touch(image, MotionEvent.ACTION_POINTER_DOWN, x - 10, y, x + 10, y);
        // 2 × 200 / 20 = 20, clamped to MAX_ZOOM.
        touch(image, MotionEvent.ACTION_MOVE, x - 100, y, x + 100, y);
        assertEquals(TouchImageView.MAX_ZOOM, image.getCurrentZoom(), 0);
        // 3 × 2 / 200 = 0.03, clamped to 1.
        touch(image, MotionEvent.ACTION_MOVE, x - 1, y, x + 1, y);
        assertFalse(image.isZoomed());
    }

    @Test
    public void onlyBackPressClosesScreenWithOrWithoutAd() {
        FullImageActivity full = open();
        // A back key with ACTION_UP and any other key must return false and leave the screen open.
        assertFalse(press(full, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(press(full, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(full.isFinishing());

        assertTrue(press(full, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(full.isFinishing());
        // onDestroy runs by hand after the finish, and no message with what 0 may still wait on
        // handler.
        full.onDestroy();
        assertFalse(full.handler.hasMessages(0));

        FullImageActivity late = open();
        // This advances the main looper by 4 s of virtual time, running whatever setup scheduled
        // in that window before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(press(late, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(late.isFinishing());
    }
}
