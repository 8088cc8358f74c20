/*
 * Turns audio formats into AudioQuality tracks labelled by bitrate and reports formats filtered
 * out of playback as source warnings. On dispose it detaches its listeners and clears its track
 * lists. The track registry, the listeners and the track lists come from MediaTrackSource, and
 * this class fills in the audio-specific parts.
 */
package app.source;

import androidx.media3.common.Format;

import app.playback.ActiveSourceResolver;
import app.playback.ConfigService;
import app.playback.MediaItem;
import app.playback.SourceBundle;
import app.playback.PlayerSource;

import eventbus.Subscriptions;

import java.util.UUID;

import adsloader.AdsLoaderFactory;

import model.label.Labeled;

import com.bitmovin.player.api.event.SourceEvent;

import quality.AudioQuality;

import app.player2.ExoPlayerWrapper;

import subscription2.EventEmitter;

import tracks.MediaTrackSource;

import com.bitmovin.player.api.deficiency.SourceWarningCode;

public final class AudioTrackSource extends MediaTrackSource implements TrackSource {
    public final Labeled createTrack(Format language) {
        // Integer division truncates, so 128000 gives 128kbps and 127999 gives 127kbps, while
        // Format.NO_VALUE (-1) gives 0kbps.
        int i = language.bitrate / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append("kbps");
        String sb2 = sb.toString();
        String str = language.id;
        // A format with no id gets a random UUID, so two calls on the same id-less format give
        // tracks with different ids.
        if (str == null) {
            str = UUID.randomUUID().toString();
        }
        // Bitrate, average bitrate, peak bitrate and codecs are copied from the format unchanged.
        return new AudioQuality(str, sb2, language.bitrate, language.averageBitrate, language.peakBitrate, language.codecs);
    }

    /**
     * Copies the quality, putting the given string where createTrack puts the kbps label and
     * keeping the id, bitrates and codecs. The argument must be an AudioQuality, or the cast
     * throws.
     */
    public final Labeled withId(Labeled labeled, String minBuffer) {
        AudioQuality audioQuality = (AudioQuality) labeled;
        int i = audioQuality.bitrate;
        int i2 = audioQuality.averageBitrate;
        return new AudioQuality(audioQuality.id, minBuffer, i, i2, audioQuality.peakBitrate, audioQuality.codecs);
    }

    public final void onTrackFiltered(MediaItem nexMediaData, Format language) {
        // With no media item, no warning is sent.
        if (nexMediaData == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("The audio quality with ID ");
        sb.append(language.id);
        sb.append(", language ");
        sb.append(language.language);
        sb.append(", codecs ");
        sb.append(language.codecs);
        sb.append(" and bitrate ");
        sb.append(language.bitrate);
        sb.append(" was filtered out of the playback session");
        // Gives text such as: The audio quality with ID a1, language en, codecs mp4a.40.2 and
        // bitrate 128000 was filtered out of the playback session.
        SourceEvent.Warning event = new SourceEvent.Warning(SourceWarningCode.MediaFiltered, sb.toString());
        // The item must be a PlayerSource. A source with no bundle counts as detached and raises
        // IllegalStateException rather than dropping the warning.
        SourceBundle player = ((PlayerSource) nexMediaData).bundle;
        if (player == null) {
            throw new IllegalStateException("The source is not attached to any player");
        }
        // The warning is emitted on the event bus of the source's own bundle.
        player.eventBus.dispatcher.emit(event);
    }

    public final boolean isAudioMime(String mimeType) {
        // Case-sensitive substring test, so audio/mp4 passes while video/mp4 and null do not.
        return mimeType != null && mimeType.contains("audio");
    }

    public final void dispose() {
        // Listeners are detached first, so later track and source events no longer reach this
        // object while its state is cleared.
        trackRegistry.removeListener(this.trackListener);
        Subscriptions.unsubscribe(this.eventEmitter, this.sourceListener);
        selectedTrack = null;
        availableTracks.clear();
        // disposed is set last, after the listeners and tracks are gone.
        disposed = true;
    }

    public AudioTrackSource(int i, Labeled labeled, EventEmitter eventEmitter, ConfigService configService, ActiveSourceResolver resolver, ExoPlayerWrapper settings, AdsLoaderFactory adsLoaderFactory) {
        // Every argument is passed straight on to MediaTrackSource.
        super(i, labeled, eventEmitter, configService, resolver, settings, adsLoaderFactory);
    }
}
