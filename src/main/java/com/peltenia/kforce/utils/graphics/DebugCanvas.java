/*
 * Debug overlay that draws the game loop's frame rate, then the toString of each tracked object,
 * one monospace line each. track registers single objects or live collections, and draw walks them
 * under the same list lock. setThread must be called before draw, because draw reads the fps from
 * that thread.
 */
package com.peltenia.kforce.utils.graphics;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.peltenia.kforce.views.game.GameLoopThread;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DebugCanvas {

    /**
     * Holds live collections; single objects are wrapped in a one-element list, so draw treats
     * every entry alike.
     */
    private final List<Collection> objectCollections = Collections.synchronizedList(new ArrayList<>());

    private final static float CELL_HEIGHT = 23.0f;

    private GameLoopThread thread;

    private final TextPaint textPaint = new TextPaint();

    public DebugCanvas() {
        textPaint.setTextSize(24.0f);
        textPaint.setTypeface(Typeface.MONOSPACE);
    }

    public void draw(Canvas canvas, Point topLeft) {
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(topLeft.x, topLeft.y);
        synchronized (objectCollections) {
            canvas.drawText(String.format(Locale.US, "%1$dfps", thread.getFps()), 0.0f, CELL_HEIGHT, textPaint);
            float y = 2*CELL_HEIGHT;
            for (Collection<Object> collection : objectCollections) {
                List<Object> copy = new ArrayList<>(collection);
                for (Object item : copy) {
                    canvas.drawText(item.toString(), 0.0f, y, textPaint);
                    y += CELL_HEIGHT;
                }
                // Leaves a blank row between groups; for example, two single-item groups draw at
                // y=46 and y=92.
                y += CELL_HEIGHT;
            }
        }
        canvas.restore();
    }

    public void track(Object object) {
        synchronized (objectCollections) {
            if (object instanceof Collection) {
                objectCollections.add((Collection) object);
            } else {
                objectCollections.add(Collections.singletonList(object));
            }
        }
    }

    public void setThread(GameLoopThread thread) {
        this.thread = thread;
    }

}
