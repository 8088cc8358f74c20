/*
 * Disposable type that also shares autoFormat, an "auto" VideoQuality whose numeric fields are -1.
 */
package player.video;

import app.quality.VideoQuality;
import app.lifecycle.Disposable;

public interface PlaybackConfig2 extends Disposable {
    VideoQuality autoFormat = new VideoQuality("auto", "auto", -1, -1, -1, (String) null, -1.0f, -1, -1);
}
