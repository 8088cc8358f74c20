/*
 * Disposable track source with one shared constant: an auto track whose id and label are auto,
 * with zero bitrates and no codecs.
 */
package app.source;

import app.lifecycle.Disposable;

import quality.AudioQuality;

public interface TrackSource extends Disposable {
    AudioQuality autoTrack = new AudioQuality("auto", "auto", 0, 0, 0, null);
}
