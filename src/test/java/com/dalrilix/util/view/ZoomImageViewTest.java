package com.dalrilix.util.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {

    private ZoomImageView view;
    private long time;

    /** A 2000x1000 picture in a 1000x1000 view: it fits as 1000x500, 250 from the top. */
    @Before
    public void setUp() {
        view = new ZoomImageView(ApplicationProvider.getApplicationContext(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        view.setImageBitmap(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888));
        settle();
        time = SystemClock.uptimeMillis();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void assertShown(float left, float top, float right, float bottom) {
        RectF shown = ZoomImageView.displayRectOf(view);
        float[] expected = {left, top, right, bottom}, actual = {shown.left, shown.top, shown.right, shown.bottom};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], actual[i], 0.01f);
        }
    }

    /** Sends one event; each x,y pair of xy is a finger. */
    private void touch(int action, int later, float... xy) {
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
            at[i].pressure = at[i].size = 1;
        }
        time += later;
        view.onTouchEvent(MotionEvent.obtain(time, time, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void doubleTap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, 0, x, y);
        touch(MotionEvent.ACTION_UP, 50, x, y);
        touch(MotionEvent.ACTION_DOWN, 100, x, y);
        touch(MotionEvent.ACTION_UP, 50, x, y);
        settle();
    }

    private void pinch(float... spans) {
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(MotionEvent.ACTION_DOWN, 400, 500 - spans[0] / 2, 500);
        touch(second, 10, 500 - spans[0] / 2, 500, 500 + spans[0] / 2, 500);
        for (float span : spans) {
            touch(MotionEvent.ACTION_MOVE, 10, 500 - span / 2, 500, 500 + span / 2, 500);
        }
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 0, 500, 1000, 500);
        touch(MotionEvent.ACTION_UP, 10, 0, 500);
    }

    @Test
    public void doubleTapZoomsInAndBackAndPanStopsAtTheEdges() {
        assertShown(0, 250, 1000, 750);
        doubleTap(500, 500);
        assertEquals(3f, view.currentScale, 0f);
        assertShown(-1000, -250, 2000, 1250);

        touch(MotionEvent.ACTION_DOWN, 400, 500, 500);
        touch(MotionEvent.ACTION_MOVE, 20, 700, 300);
        touch(MotionEvent.ACTION_MOVE, 20, 1500, -1500);
        touch(MotionEvent.ACTION_UP, 20, 1500, -1500);
        assertShown(0, -500, 3000, 1000);

        doubleTap(500, 500);
        assertEquals(1f, view.currentScale, 0f);
        assertShown(0, 250, 1000, 750);
    }

    @Test
    public void aSourceGivenInTheLayoutIsFittedOnLayout() {
        view = new ZoomImageView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@drawable/ic_home_info").build());
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        settle();
        assertEquals(1000f, ZoomImageView.displayRectOf(view).width(), 0.01f);
    }

    @Test
    public void pinchZoomStaysBetweenOneAndThree() {
        pinch(400, 800, 1600, 3200, 6400);
        assertEquals(3f, view.currentScale, 0f);
        assertShown(-1000, -250, 2000, 1250);
        pinch(6400, 1600, 400);
        assertEquals(1f, view.currentScale, 0f);
        assertShown(0, 250, 1000, 750);
    }
}
