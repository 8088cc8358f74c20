package app.player.holder;

/**
 * Wraps one player handle that is fixed at construction.
 */
public final class PlayerHolder {
    public final PlayerHandle player;

    public PlayerHolder(PlayerHandle player) {
        this.player = player;
    }

    /** Holds no player; app.result.ServiceFactory (type 24) builds it so. */
    public PlayerHolder() {
        this(null);
    }
}
