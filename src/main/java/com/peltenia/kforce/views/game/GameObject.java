package com.peltenia.kforce.views.game;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Basic game object, you could enhance this class to create animations and support surfaces
 */
public abstract class GameObject<GameViewType extends GameView> {

    /**
     * Bounds in view pixels. Subclasses move this rectangle in place, and getBounds returns this
     * same instance.
     */
    protected final RectF position;
    protected final GameViewType gameView;

    /**
     * Set by subclasses and zero until then.
     */
    protected float width;
    protected float height;

    /**
     * Copy of the previous X position
     */
    protected float lastX;

    /**
     * Copy of the previous Y position
     */
    protected float lastY;


    /**
     * Constructor needed to connect our object to the GameView to allow
     * On the use of on it's variables and methods
     *
     * @param gameView Instance of the GameView that handle the game updates
     */
    protected GameObject(GameViewType gameView) {
        this.gameView = gameView;
        this.position = new RectF();
    }

    /**
     * @return Boundaries of the object
     */
    public RectF getBounds() {
        return position;
    }

    /**
     * Overlap test on the two bounding rectangles. RectF.intersects uses strict comparisons, so
     * rectangles that only share an edge don't collide.
     */
    public boolean collidesWith(GameObject anotherObj) {
        return RectF.intersects(getBounds(), anotherObj.getBounds());
    }

    /**
     * It logic goes all here don't forget to set the lastX and lastY if you need them
     */
    public abstract void update();

    /**
     * @param canvas        Canvas to draw the object
     * @param interpolation A value from 0-1 (used to interpolate/extrapolate between
     *                      frames which are rendered at different intervals.)
     */
    public abstract void draw(Canvas canvas, float interpolation);


}
