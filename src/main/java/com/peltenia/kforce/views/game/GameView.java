/*
 * Abstract SurfaceView that owns the game loop thread and the shared list of GameObjects. On each
 * tick the loop thread calls update(), which runs every object's update and then the subclass's
 * checkCollisions. It then calls draw(), which paints a white background, draws each object with
 * the latest interpolation and finishes with the subclass HUD. surfaceCreated starts the thread
 * and surfaceDestroyed stops and joins it. Every iteration and change of the list here holds the
 * list's lock, so objects can be added from other threads without breaking an iteration.
 */
package com.peltenia.kforce.views.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.peltenia.kforce.utils.graphics.DebugCanvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of SurfaceView class to handle the game. May provide some basic implementations that
 * may depend on solely on the structure of the class
 */
public abstract class GameView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * synchronizedList guards single calls only. Iterating must happen inside
     * synchronized(gameObjects), as update and draw do.
     */
    protected final List<GameObject> gameObjects;
    protected final DebugCanvas debugCanvas;
    protected float interpolation;
    private GameLoopThread thread;
    private List<GameObject> toRemove;

    public GameView(Context context) {
        this(context, null);
    }

    public GameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        getHolder().addCallback(this);

        thread = new GameLoopThread(getHolder(), this);
        gameObjects = Collections.synchronizedList(new ArrayList<>());
        toRemove = new ArrayList<>();

        setFocusable(true);
        debugCanvas = new DebugCanvas();

        debugCanvas.setThread(thread);
        debugCanvas.track(gameObjects);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Thread cannot be started twice. After surfaceDestroyed has joined the old one, it is
        // TERMINATED, so a new instance is made and handed to debugCanvas.
        if (thread.getState() == Thread.State.TERMINATED) {
            thread = new GameLoopThread(getHolder(), this);
            debugCanvas.setThread(thread);
        }
        // running must be true before start, or run() would see false and exit at once.
        thread.setRunning(true);
        thread.start();
        onSurfaceCreated();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    protected abstract void onSurfaceCreated();

    protected abstract void onSurfaceDestroyed();

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        // The body runs only once, because retry is set false every time. An interrupted join is
        // logged, not retried, and onSurfaceDestroyed is still called.
        while (retry) {
            try {
                thread.setRunning(false);
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            onSurfaceDestroyed();
            retry = false;
        }
    }

    /**
     * Runs on the loop thread. Collisions are checked only after every object has moved for this
     * tick.
     */
    public void update() {
        synchronized (gameObjects) {
            for (GameObject gameObject : gameObjects) {
                gameObject.update();
            }
        }
        checkCollisions();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Clears the last frame. Objects are then drawn in list order, so later-added objects
        // appear on top.
        canvas.drawColor(Color.WHITE);
        synchronized (gameObjects) {
            for (GameObject gameObject : gameObjects) {
                gameObject.draw(canvas, interpolation);
            }
        }

        drawHud(canvas);
    }

    protected abstract void checkCollisions();

    protected abstract void drawHud(Canvas canvas);

    public void addGameObject(GameObject gameObject) {
        synchronized (gameObjects) {
            gameObjects.add(gameObject);
        }
    }

    public void removeGameObject(GameObject gameObject) {
        synchronized (gameObjects) {
            gameObjects.remove(gameObject);
        }
    }

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
    }

    protected void log(String message) {
        Log.i(getClass().getSimpleName(), message);
    }

}
