package app.player.holder;

/**
 * A handle to one player, as a PlayerHolder keeps it.
 */
public interface PlayerHandle {
}
