package com.melvitra.player;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import app.util.common.CommonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Touch handling only lets a drag through when it starts near the scrubber's right edge or moves
 * far enough sideways; other touches are consumed.
 */
public class CustomDefaultTimeBar extends DefaultTimeBar {

    public Rect scrubberBounds;
    public boolean isScrubbing;
    public int downX;

    public CustomDefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, attrs, 0);
        try {
            // Reads DefaultTimeBar's private field "scrubberBar" by name; if it is absent, scrubberBounds stays null and
            // every event goes straight to super.
            Field field = DefaultTimeBar.class.getDeclaredField("scrubberBar");
            field.setAccessible(true);
            scrubberBounds = (Rect) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN && scrubberBounds!=null) {
            isScrubbing=false;
            downX = (int) event.getX();
            // Ignore touches that start away from the scrubber's right edge
            if (Math.abs(scrubberBounds.right - downX) > CommonUtils.dpToPx(24)) {
                return true;
            }
            // Set before super sees ACTION_DOWN, so the MOVE branch below is skipped for this
            // gesture.
            isScrubbing = true;
        }
        if (!isScrubbing && event.getAction() == MotionEvent.ACTION_MOVE && scrubberBounds!=null) {
            int currentX = (int) event.getX();
            // A sideways drag beyond 6 dp of the down point starts scrubbing; smaller moves are
            // swallowed.
            if (Math.abs(currentX - downX) > CommonUtils.dpToPx(6)) {
                isScrubbing = true;
                try {
                    Method method = DefaultTimeBar.class.getDeclaredMethod("startScrubbing", long.class);
                    method.setAccessible(true);
                    // Calls DefaultTimeBar's private "startScrubbing" with 0 once the drag threshold is crossed, before
                    // super handles this MOVE.
                    method.invoke(this, 0L);
                } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }else {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

}
