/*
 * Whether a kinesthesia round is running; KinesthesiaGameView hides its HUD while IDLE.
 */
package com.peltenia.kforce.views.game.kinesthesia;

public enum GameState {
    IDLE,
    PLAYING
}
