/*
 * Takes every touch itself. ACTION_DOWN records the raw touch point and the current translation.
 * ACTION_MOVE becomes a drag once the finger has moved farther than the touch slop, and ACTION_UP
 * fires a click only when no drag began. A drag moves the view by translation, not by layout
 * position, clamped so the view stays inside its parent.
 */
package com.free.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating control the user can drag inside its parent; a touch that does not move past the
 * touch slop is a click.
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch on the children is handled here, so they drag and click the whole view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during a drag, so
                // coordinates local to the view would shift under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                // The starting translation is saved so each move can be applied as an offset from
                // this point.
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // The slop is measured as a straight-line distance. With a slop of 24 px, a move
                // of dx 15 and dy 20 is 25 px and starts the drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Dropping the pressed state keeps a drag from looking like a press.
                    setPressed(false);
                }
                if (dragging) {
                    // The offset is added to the translation saved at ACTION_DOWN, not to the
                    // current one, so repeated moves do not accumulate.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    // A touch that never passed the slop counts as a tap and goes to the click
                    // listener.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends without a click.
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the view by translation, kept inside the parent's bounds.
     */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // The value −getLeft() puts the left edge on the parent's left, and parent.getWidth()
            // − getRight() puts the right edge on its right. In a parent 1080 wide, a view laid
            // out from 900 to 1000 keeps translationX within −900..80.
            translationX = clamp(translationX, -getLeft(), parent.getWidth() - getRight());
            translationY = clamp(translationY, -getTop(), parent.getHeight() - getBottom());
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
