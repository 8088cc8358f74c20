/*
 * Exposes the session component factory and the top-level Player of the application graph.
 */
package app.di;

import app.player.Player;

public interface AppComponent2 {
    SessionComponentFactory getSessionFactory();

    Player getEventBus();
}
