/*
 * Static wrappers over Android MediaFormat lookups and a few platform calls. Each getter reads one
 * key and returns a default when the key is absent, mostly -1 to mark an unknown value, and 0 or
 * 1.0 where that is the neutral value.
 */
package app.render;

public abstract class MediaFormatUtil {
    public static int getColorTransfer(android.media.MediaFormat format) {
        return format.getInteger("color-transfer", -1);
    }

    public static int getColorRange(android.media.MediaFormat format) {
        return format.getInteger("color-range", -1);
    }

    public static int getColorStandard(android.media.MediaFormat format) {
        return format.getInteger("color-standard", -1);
    }

    /**
     * Rotation defaults to 0, so a format without the key reads as unrotated.
     */
    public static int getRotationDegrees(android.media.MediaFormat format) {
        return format.getInteger("rotation-degrees", 0);
    }

    public static float getFrameRate(android.media.MediaFormat format) {
        return format.getFloat("frame-rate", -1.0F);
    }

    public static int getBitrate(android.media.MediaFormat format) {
        return format.getInteger("bitrate", -1);
    }

    /**
     * Unlike most named getters, an absent key here yields 0, not -1.
     */
    public static int getIntegerByKey(android.media.MediaFormat format, String key) {
        return format.getInteger(key, 0);
    }

    public static long getSubsampleOffsetUs(android.media.MediaFormat format) {
        // An absent key returns Long.MAX_VALUE, far outside any real offset in microseconds.
        return format.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    /**
     * Builds insets with only the bottom edge set; left, top and right are 0.
     */
    public static android.graphics.Insets insetsOfBottom(int bottom) {
        return android.graphics.Insets.of(0, 0, 0, bottom);
    }

    public static void setAllowedCapturePolicy(android.media.AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static boolean bindService(android.content.Context context, android.content.Intent service, android.content.ServiceConnection conn, int flags, java.util.concurrent.Executor executor) {
        // The platform overload takes flags and executor before the connection, so the arguments
        // are reordered here.
        return context.bindService(service, flags, executor, conn);
    }

    public static float getPixelAspectRatio(android.media.MediaFormat format) {
        // A default of 1.0 means square pixels when the ratio is absent.
        return format.getFloat("pixel-width-height-ratio-float", 1.0F);
    }

    public static int getChannelCount(android.media.MediaFormat format) {
        return format.getInteger("channel-count", -1);
    }

    public static int getSampleRate(android.media.MediaFormat format) {
        return format.getInteger("sample-rate", -1);
    }

    public static int getEncoderDelay(android.media.MediaFormat format) {
        // Encoder delay and padding default to 0, meaning no samples to trim.
        return format.getInteger("encoder-delay", 0);
    }

    public static int getEncoderPadding(android.media.MediaFormat format) {
        return format.getInteger("encoder-padding", 0);
    }

    public static int getCaptionServiceNumber(android.media.MediaFormat format) {
        return format.getInteger("caption-service-number", -1);
    }

    public static int getWidth(android.media.MediaFormat format) {
        return format.getInteger("width", -1);
    }

    public static int getHeight(android.media.MediaFormat format) {
        return format.getInteger("height", -1);
    }

    public static int getMaxInputSize(android.media.MediaFormat format) {
        return format.getInteger("max-input-size", -1);
    }

    public static int getPcmEncoding(android.media.MediaFormat format) {
        return format.getInteger("exo-pcm-encoding", -1);
    }
}
