/*
 * Moves one game target along a single axis and draws it as a scaled bitmap. Construction places
 * it just off-screen: past the right edge when the view is horizontal, above the top edge
 * otherwise. Each update() first records the current position in lastX/lastY and then advances by
 * the model speed times speedModifier. draw() places the bitmap between that recorded position and
 * the new one, using timeFraction, so rendering can run more often than updates. The orientation
 * is read from gameView on every call, so all methods assume it stays fixed for the target's
 * lifetime.
 */
package com.peltenia.kforce.views.game.kinesthesia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.services.KinesthesiaTargetModel;
import com.peltenia.kforce.utils.DrawableUtils;
import com.peltenia.kforce.views.game.GameObject;

import java.util.Locale;

public class KinesthesiaTarget extends GameObject<KinesthesiaGameView> {
    private static final String TAG = "KinesthesiaTarget";

    private KinesthesiaTargetModel targetModel;
    private Paint bitmapPaint;
    private float xVel;
    private float yVel;
    private Rect originalRect;
    private Rect scaledRect;
    private Bitmap bitmap;
    private float speedModifier = 1f;

    public KinesthesiaTarget(KinesthesiaGameView gameView, KinesthesiaTargetModel targetModel, Drawable targetDrawable, int targetSize) {
        super(gameView);
        this.targetModel = targetModel;
        initTarget(targetDrawable, targetSize);
    }

    /**
     * The bitmap is always drawn from its full size into a targetSize square at the canvas origin;
     * positionTarget's translation supplies the on-screen placement.
     */
    private void initTarget(Drawable targetDrawable, int targetSize) {

        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        bitmap = DrawableUtils.drawableToBitmap(targetDrawable);
        originalRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        scaledRect = new Rect(0, 0, targetSize, targetSize);

        width = height = targetSize;
        float top = 0;
        float left = 0;
        if(gameView.is(OrientationType.HORIZONTAL)){
            xVel = targetModel.getSpeed();
            // Seeding lastX with the spawn point makes the first interpolated draw start where the
            // target spawns instead of at zero. KinesthesiaTargetModelFactory gives horizontal
            // targets a negative speed, so they travel leftward from here.
            lastX = gameView.getWidth();
            left = lastX;
            float wantedY = targetModel.getPositionRatio()*(gameView.getHeight()-height);
            // Clamped to [0, viewHeight - size]. With view height 1000, size 100 and ratio 0.5,
            // top is 450; a ratio of 1.2 would give 1080, which is clamped to 900.
            top = wantedY > gameView.getHeight()-height ? gameView.getHeight()-height : wantedY < 0 ? 0 : wantedY ;

        }else{
            yVel = targetModel.getSpeed();
            // Starting at -height puts the whole square above the top edge, and lastY matches it
            // so the first frame does not jump.
            top = -height;
            lastY = top;
            float wantedX = targetModel.getPositionRatio()*(gameView.getWidth()-width);
            left = wantedX > gameView.getWidth()-width ? gameView.getWidth()-width : wantedX < 0 ? 0 : wantedX;
        }

        position.left = left;
        position.top = top;
        position.right = left + width;
        position.bottom = top + height;
    }

    public void update() {
        // The old position must be stored before moving; otherwise draw() would have nothing to
        // interpolate from.
        lastX = position.left;
        lastY = position.top;
        updateTarget();
    }

    private void updateTarget() {
        if (gameView.is(OrientationType.HORIZONTAL)) {
            // Each update moves the target by speed times modifier. For example, xVel -5 with
            // modifier 2 moves it 10 px left per update.
            position.offsetTo(position.left + xVel * speedModifier, position.top);
        } else {
            position.offsetTo(position.left, position.top + yVel * speedModifier);
        }
    }

    public boolean hasLeftScreen() {
        // A horizontal target is gone once its right edge passes 0. A vertical one is gone once
        // its top passes below the view height.
        return gameView.is(OrientationType.HORIZONTAL) ? position.right < 0 : position.top > gameView.getHeight();
    }

    public void draw(Canvas canvas, float timeFraction) {

        // save/restore keeps this target's translation from affecting later drawing on the same
        // canvas.
        canvas.save();
        positionTarget(canvas, timeFraction);
        canvas.drawBitmap(bitmap, originalRect, scaledRect, bitmapPaint);
        canvas.restore();
    }

    private void positionTarget(Canvas canvas, float timeFraction) {
        if (gameView.is(OrientationType.HORIZONTAL)) {
            // A timeFraction of 0 draws at the previous position and 1 at the current one. With
            // lastX 200, left 190 and fraction 0.5, the target is drawn at 195.
            canvas.translate(lastX + (position.left-lastX) * timeFraction,position.top);
        } else {
            float draw = lastY + (position.top - lastY) * timeFraction;
            canvas.translate(position.left,draw);
        }
    }

    public KinesthesiaTargetModel getTargetModel() {
        return targetModel;
    }

    /**
     * The multiplier takes effect on the next update; the default of 1 leaves the model speed
     * unchanged.
     */
    public void setSpeedModifier(float speedModifier) {
        this.speedModifier = speedModifier;
    }

    @Override
    public String toString() {
        return String.format(Locale.US,"Target@%1$s pos: %2$.1f,%3$.1f,%4$.1f,%5$.1f %6$s ",
                Integer.toHexString(System.identityHashCode(this)), position.left,position.top,position.right,position.bottom,
                targetModel
                );
    }
}
