/*
 * Remembers where a touch went down and compares the vertical travel on release with the system
 * touch slop. It then calls one of three hooks that subclasses override; the base hooks do
 * nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Tells a vertical swipe or a tap on a view: a move past the touch slop is a swipe up or down,
 * a release without one is a tap.
 */
public class TouchListener implements View.OnTouchListener {

    private float downY;

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onTap() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Returning true for the down event makes the view deliver the later up event to this
            // listener.
            downY = event.getY();
            return true;
        case MotionEvent.ACTION_UP:
            // y grows downward, so a negative delta is an upward move: with a slop of 16, -40 is a
            // swipe up, 40 a swipe down and 10 a tap.
            float delta = event.getY() - downY;
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            // Only vertical travel is measured, so a sideways swipe counts as a tap.
            if (delta < -slop) {
                onSwipeUp();
            } else if (delta > slop) {
                onSwipeDown();
            } else {
                onTap();
            }
            return true;
        default:
            // Consuming every other event keeps the view's own touch handling from running.
            return true;
        }
    }
}
