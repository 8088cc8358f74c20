/*
 * Video-track flavour of SessionBase. It turns media3 Format values into VideoQuality labels,
 * recognises video MIME types, and reports filtered formats as source warnings. On dispose it
 * tears down its listeners and quality list. The constructor passes every input to the base
 * unchanged, and clearState does nothing here.
 */
package player.video;

import adsloader.AdsLoaderFactory;
import ads.AdEvents;
import androidx.media3.common.Format;
import app.player2.ExoPlayerWrapper;
import app.playback.ActiveSourceResolver;
import app.playback.ConfigService;
import app.playback.MediaItem;
import app.playback.SourceBundle;
import app.playback.PlayerSource;
import app.quality.VideoQuality;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import model.label.Labeled;
import session.EventCallback;
import session.SessionBase;
import util.CloudinaryUrls;
import subscription2.EventEmitter;
import eventbus.Subscriptions;

import java.util.UUID;

public final class VideoPlaybackSession extends SessionBase implements PlaybackConfig2 {

    @Override
    public final void clearState() {
    }

    @Override
    public Labeled copyWithLabel(Labeled labeled, String label) {
        // Rebuilds the quality with only the label replaced; the id and every other field are
        // copied from the original. Input that is not a VideoQuality throws ClassCastException.
        VideoQuality videoQuality = (VideoQuality) labeled;
        return new VideoQuality(videoQuality.id, label, videoQuality.bitrate, videoQuality.averageBitrate, videoQuality.peakBitrate, videoQuality.codec, videoQuality.frameRate, videoQuality.width, videoQuality.height);
    }

    @Override
    public Labeled createTrackInfo(Format format) {
        // The label reads width x height, then kbps by integer division. For example, 1280, 720
        // and bitrate 2500000 give "1280x720, 2500kbps". A bitrate of 999, or media3's unset value
        // of -1, shows as 0kbps.
        String label = format.width + "x" + format.height + ", " + (format.bitrate / 1000) + "kbps";
        String id = format.id;
        // A format without an id gets a random UUID string, so two calls on the same id-less
        // format produce different ids.
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return new VideoQuality(id, label, format.bitrate, format.averageBitrate, format.peakBitrate, format.codecs, format.frameRate, format.width, format.height);
    }

    @Override
    public boolean isVideoMime(String str) {
        // Plain substring test: null gives false, "video/avc" gives true and "audio/mp4a-latm"
        // gives false.
        return str != null && str.contains("video");
    }

    @Override
    public void onVideoFiltered(MediaItem mediaItem, Format format) {
        // With no media item there is no source to warn, so the filtered format is dropped without
        // any event.
        if (mediaItem == null) {
            return;
        }
        SourceWarningCode eventType = SourceWarningCode.MediaFiltered;
        StringBuilder sb = new StringBuilder("The video quality with ID ");
        sb.append(format.id);
        sb.append(", codecs ");
        sb.append(format.codecs);
        sb.append(", width ");
        sb.append(format.width);
        sb.append(", height ");
        sb.append(format.height);
        sb.append(" and bitrate ");
        // CloudinaryUrls.buildWithInt finishes the message with the bitrate and the "was filtered
        // out" suffix. The message is then wrapped as a MediaFiltered warning.
        SourceEvent.Warning event = new SourceEvent.Warning(eventType, CloudinaryUrls.buildWithInt(sb, format.bitrate, " was filtered out of the playback session"));
        // The item is cast to PlayerSource. A source with no bundle is not attached to a player,
        // so the warning cannot be dispatched and IllegalStateException is thrown instead.
        SourceBundle bundle = ((PlayerSource) mediaItem).bundle;
        if (bundle == null) {
            throw new IllegalStateException("The source is not attached to any player");
        }
        bundle.eventBus.dispatcher.dispatch(event);
    }

    @Override
    public final void dispose() {
        // Teardown runs in this order: tracker listener, callback registry, emitter subscription,
        // then local selection and qualities. disposed is set only after all of these succeed, so
        // an exception part-way leaves it false.
        this.tracker.selectionListener = null;

        EventCallback event = this.callback;
        this.callbackRegistry.removeListener(event);

        AdEvents ad = this.adEvents;
        EventEmitter emitter = this.emitter;
        // getClass null-checks emitter; a null emitter throws NullPointerException here, before ad
        // events are unsubscribed and before the selection and qualities are cleared.
        emitter.getClass();

        Subscriptions.unsubscribe(emitter, ad);

        this.selection = null;
        this.qualities.clear();

        this.disposed = true;
    }

    /**
     * All seven arguments go straight to SessionBase; this class adds no state of its own.
     */
    public VideoPlaybackSession(int index, Labeled defaultQuality, EventEmitter emitter, ActiveSourceResolver resolver, ConfigService config, ExoPlayerWrapper playerWrapper, AdsLoaderFactory adsLoaderFactory) {
        super(index, defaultQuality, emitter, resolver, config, playerWrapper, adsLoaderFactory);
    }
}
