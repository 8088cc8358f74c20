/*
 * Creates a session-scoped component for a given playlist configuration.
 */
package app.di;

import app.playlist.PlaylistConfig;

public interface SessionComponentFactory {
    SessionComponent createSessionComponent(PlaylistConfig playlistConfig);
}
