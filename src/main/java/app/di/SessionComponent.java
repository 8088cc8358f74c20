/*
 * Gives access to one playback session's live-source factory, source registry and playback
 * controller.
 */
package app.di;

import app.playback.PlaybackSession;
import app.playback.SourceRegistry;

public interface SessionComponent {
    LiveSourceFactory getLiveSourceFactory();

    SourceRegistry getSessionStore();

    PlaybackSession getPlaybackController();
}
