/*
 * The player sprite: a bitmap scaled to a square of playerSize pixels. Outside code sets a ratio
 * through updatePositionRatio. Each update maps that ratio onto the view height in horizontal
 * mode, or onto the view width in vertical mode, and then clamps the square inside the view. draw
 * translates to the current top-left corner and draws the bitmap, ignoring interpolation.
 */
package com.peltenia.kforce.views.game.kinesthesia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.peltenia.kforce.models.OrientationType;
import com.peltenia.kforce.utils.DrawableUtils;
import com.peltenia.kforce.views.game.GameObject;

import java.util.Locale;

public class KinesthesiaGamePlayer extends GameObject<KinesthesiaGameView> {

    private static final String TAG = "KinesthesiaGamePlayer";

    private Bitmap bitmap; // the actual bitmap
    private Rect origRect;
    private Rect scaledRect;
    private Paint bitmapPaint;

    /**
     * Expected from 0 to 1. It stays 0 until first set, so in horizontal mode the first update
     * moves the player to the top.
     */
    private float ratio;

    public KinesthesiaGamePlayer(KinesthesiaGameView gameView, Drawable playerDrawable, int playerSize) {
        super(gameView);
        initGamePlayer(playerDrawable, playerSize);
    }

    private void initGamePlayer(Drawable playerDrawable, int playerSize) {
        this.bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        this.bitmap = DrawableUtils.drawableToBitmap(playerDrawable);
        this.origRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.scaledRect = new Rect(0, 0, playerSize, playerSize);
        this.width = playerSize;
        this.height = playerSize;
        // The start point sits 5% of the view width from the left and 3% of the width above the
        // bottom. One axis is then replaced below.
        float x = gameView.getWidth() * 0.05f;
        float y = gameView.getHeight() - height - gameView.getWidth() * 0.03f;
        position.left = x;
        position.top = y;
        position.right = x + playerSize;
        position.bottom = y + playerSize;
        // Horizontal mode keeps the bottom edge flush with the view's bottom. Vertical mode
        // centres the player horizontally and keeps its top.
        if (gameView.is(OrientationType.HORIZONTAL)) {
            position.offsetTo(position.left, gameView.getHeight() - height);
        } else {
            position.offsetTo((gameView.getWidth() - position.width()) / 2, position.top);
        }
    }

    @Override
    public void update() {
        if (gameView.is(OrientationType.HORIZONTAL)) {
            // The ratio sets the top edge over the free height. For example, height 1000, size 100
            // and ratio 0.5 give top 450.
            position.offsetTo(position.left, (gameView.getHeight() - height) * ratio);
            if (position.bottom > gameView.getHeight()) {
                position.offsetTo(position.left, gameView.getHeight() - height);
            } else {
                if (position.top < 0) {
                    position.offsetTo(position.left, 0);
                }
            }
        } else {
            // The ratio sets the player's centre. For example, width 1080, ratio 0.5 and size 100
            // give left 490.
            position.offsetTo((gameView.getWidth() * ratio) - (position.width() / 2), position.top);

            if (position.left > gameView.getWidth() - width) {
                position.offsetTo(gameView.getWidth() - width, position.top);
            } else {
                if (position.left < 0) {
                    position.offsetTo(0, position.top);
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas, float interpolation) {
        canvas.save();
        canvas.translate(position.left, position.top);
        // Scales the whole bitmap (origRect) into the playerSize square (scaledRect), filtered by
        // FILTER_BITMAP_FLAG.
        canvas.drawBitmap(bitmap, origRect, scaledRect, bitmapPaint);
        canvas.restore();
    }


    public void updatePositionRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "Player pos: %1$.1f,%2$.1f,%3$.1f,%4$.1f", position.left, position.top, position.right, position.bottom);
    }
}
