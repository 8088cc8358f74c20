package app.source;

import androidx.media3.common.a_2;

import app.playback.ActiveSourceResolver;
import app.playback.ConfigService;
import app.playback.MediaItem;
import app.playback.Player;
import app.playback.PlayerSource;

import eventbus.Subscriptions;

import java.util.UUID;

import loaders.AdsLoaderFactory;

import model.label.Labeled;

import playerevents.WarningEvent;

import quality.AudioQuality;

import settings.PlaybackSettings;

import subscription2.EventEmitter;

import tracks.MediaTrackSource;

import warnings.WarningCode;

public final class AudioTrackSource extends MediaTrackSource implements TrackSource {
    public final Labeled createTrack(a_2 language) {
        // Integer division truncates: 128500 becomes "128kbps".
        int i = language.j / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append("kbps");
        String sb2 = sb.toString();
        String str = language.a;
        // Without an id, a random UUID is used, so repeated calls give different ids.
        if (str == null) {
            str = UUID.randomUUID().toString();
        }
        return new AudioQuality(str, sb2, language.j, language.h, language.i, language.k);
    }

    /**
     * minBuffer takes the slot that createTrack fills with the kbps text; the id, bitrates and
     * codecs carry over.
     */
    public final Labeled withId(Labeled labeled, String minBuffer) {
        AudioQuality audioQuality = (AudioQuality) labeled;
        int i = audioQuality.bitrate;
        int i2 = audioQuality.averageBitrate;
        return new AudioQuality(audioQuality.id, minBuffer, i, i2, audioQuality.peakBitrate, audioQuality.codecs);
    }

    public final void onTrackFiltered(MediaItem nexMediaData, a_2 language) {
        // Without a media item, the warning is dropped silently.
        if (nexMediaData == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("The audio quality with ID ");
        sb.append(language.a);
        sb.append(", language ");
        sb.append(language.d);
        sb.append(", codecs ");
        sb.append(language.k);
        sb.append(" and bitrate ");
        sb.append(language.j);
        sb.append(" was filtered out of the playback session");
        WarningEvent event = new WarningEvent(WarningCode.MediaFiltered, sb.toString());
        // The cast assumes a PlayerSource; a source attached to no player throws instead of
        // warning.
        Player player = ((PlayerSource) nexMediaData).player;
        if (player == null) {
            throw new IllegalStateException("The source is not attached to any player");
        }
        player.eventContext.emitter.emit(event);
    }

    /**
     * Substring match, so "audio/mp4" passes; null gives false.
     */
    public final boolean isAudioMime(String mimeType) {
        return mimeType != null && mimeType.contains("audio");
    }

    /**
     * Unregisters listeners before clearing the track state, and sets disposed last.
     */
    public final void dispose() {
        trackRegistry.remove(this.trackListener);
        Subscriptions.unsubscribe(this.eventEmitter, this.sourceListener);
        selectedTrack = null;
        availableTracks.clear();
        disposed = true;
    }

    public AudioTrackSource(int i, Labeled labeled, EventEmitter eventEmitter, ConfigService configService, ActiveSourceResolver resolver, PlaybackSettings settings, AdsLoaderFactory adsLoaderFactory) {
        super(i, labeled, eventEmitter, configService, resolver, settings, adsLoaderFactory);
    }
}
