/*
 * Runs a fixed-timestep game loop on its own thread. It calls GameView.update at 30 ticks per
 * second and runs at most five catch-up ticks before each render. It then locks the surface
 * canvas, passes the view an interpolation fraction and draws the frame. Between frames it sleeps
 * in 1 ms steps until a render or an update is due. setRunning(true) must be called before
 * start(), and setRunning(false) ends the loop after the current pass.
 */
package com.peltenia.kforce.views.game;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class GameLoopThread extends Thread {

    private static final double GAME_HERTZ = 30.0;
    /**
     * 1e9 / 30 gives about 33,333,333 ns between update ticks.
     */
    private static final double TIME_BETWEEN_UPDATES = 1000000000 / GAME_HERTZ;
    /**
     * Caps how many ticks are replayed in one pass, so a long stall does not freeze rendering
     * while the backlog is worked off.
     */
    private static final int MAX_UPDATES_BEFORE_RENDER = 5;
    private static final double TARGET_FPS = 60;
    private static final double TARGET_TIME_BETWEEN_RENDERS = 1000000000 / TARGET_FPS;

    private int fps = 60;
    private int frameCount = 0;

    private double lastUpdateTime;
    private double lastRenderTime;
    private int lastSecondTime;


    /**
     * Written by another thread, such as GameView's surface callbacks, and read on this thread, so
     * it is volatile.
     */
    private volatile boolean running;
    private boolean paused = false;
    private SurfaceHolder surfaceHolder;
    private GameView gameView;


    private Canvas canvas;

    private double now;
    private int updateCount;

    public GameLoopThread(SurfaceHolder surfaceHolder, GameView gameView) {
        this.surfaceHolder = surfaceHolder;
        this.gameView = gameView;
    }

    @Override
    public void run() {

        lastUpdateTime = System.nanoTime();
        lastRenderTime = lastUpdateTime;
        lastSecondTime = (int) (lastUpdateTime / 1000000000);

        while (running) {

            now = System.nanoTime();
            updateCount = 0;

            // For example, if 100 ms have passed since lastUpdateTime, three ticks run and
            // lastUpdateTime advances by 100 ms, leaving under one tick pending.
            while (((now - lastUpdateTime) > TIME_BETWEEN_UPDATES) && (updateCount < MAX_UPDATES_BEFORE_RENDER)) {
                update();
                lastUpdateTime += TIME_BETWEEN_UPDATES;
                updateCount++;
            }
            // If still behind after five ticks, the backlog is dropped and exactly one tick is
            // left pending, so lag cannot grow without bound.
            if (now - lastUpdateTime > TIME_BETWEEN_UPDATES) {
                lastUpdateTime = now - TIME_BETWEEN_UPDATES;
            }

            try {
                canvas = surfaceHolder.lockCanvas();
                // Share of the next tick already elapsed, clamped to 1. For example, 20 ms into a
                // 33.3 ms tick gives 0.6.
                float interpolation = Math.min(1.0f, (float) ((now - lastUpdateTime) / TIME_BETWEEN_UPDATES));
                drawGame(interpolation);
                frameCount++;
                lastRenderTime = System.nanoTime();

                // Whole seconds are taken from lastUpdateTime. When the count rises, the frames
                // drawn since the last change become fps.
                int thisSecond = (int) (lastUpdateTime / 1000000000);
                if (thisSecond > lastSecondTime) {
                    fps = frameCount;
                    frameCount = 0;
                    lastSecondTime = thisSecond;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // A canvas is posted only if one was locked. An exception while drawing is logged
                // and the loop goes on.
                if (canvas != null) {
                    try {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // Waits until either a render or an update is due, re-reading the clock after each
            // short sleep.
            while ((now - lastRenderTime < TARGET_TIME_BETWEEN_RENDERS) && (now - lastUpdateTime < TIME_BETWEEN_UPDATES)) {
                Thread.yield();
                try {
                    Thread.sleep(1);
                } catch (Exception e) {

                }

                now = System.nanoTime();
            }
        }
    }

    private void update() {
        gameView.update();
    }

    private void drawGame(float interpolation) {
        gameView.setInterpolation(interpolation);
        gameView.draw(canvas);
    }

    public int getFps() {
        return fps;
    }


    public void setRunning(boolean running) {
        this.running = running;
    }


}
