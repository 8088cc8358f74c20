package app.player.holder;

/**
 * Wraps one player handle that is fixed at construction.
 */
public final class PlayerHolder {
    public final PlayerHandle player;

    public PlayerHolder(PlayerHandle player) {
        this.player = player;
    }
}
