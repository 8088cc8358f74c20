/*
 * Contract for a player that can pause, reset, and report whether it is playing or ready.
 */
package app.player.control;

public interface PlayerControls {
    void pause();
    void reset();
    boolean isPlaying();
    boolean isReady();
}
