/*
 * Exposes the shared autoFormat quality as defaultFormat for static access.
 */
package player.video;

import app.quality.VideoQuality;

public abstract class PlaybackConstants {

    public static final VideoQuality defaultFormat = PlaybackConfig2.autoFormat;
}
