/*
 * Creates a KeyProvider for a live source from a string, an ErrorEmitter and a SourceLiveConfig.
 */
package app.di;

import com.bitmovin.player.api.live.SourceLiveConfig;

import subscription2.ErrorEmitter;

public interface LiveSourceFactory {
    KeyProvider createLiveSource(String str, ErrorEmitter errorEmitter, SourceLiveConfig sourceLiveConfig);
}
