// Stands in for the R8-merged base class of kotlinx-serialization's descriptor kinds (SerialKind); the int is the merged class id. Its statics: a is kotlinx.coroutines' Channel(capacity, onBufferOverflow, onUndeliveredElement) with its default mask, C formats a byte count, c is material3's LinearProgressIndicator(progress, ...).
package Ic;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** Channel(capacity, onBufferOverflow, onUndeliveredElement); bit 1 and bit 2 of mask leave the last two at their defaults. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.channels.Channel a(int capacity, int mask, Object onUndeliveredElement) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND,
                (mask & 4) != 0 ? null : (kotlin.jvm.functions.Function1) onUndeliveredElement);
    }

    /** A byte count as the app shows a download's size: "850 KB", "12.4 MB", "1.2 GB". */
    public static String C(long bytes) {
        if (bytes < 1024L * 1024L) return String.format(java.util.Locale.ROOT, "%d KB", bytes / 1024L);
        if (bytes < 1024L * 1024L * 1024L) return String.format(java.util.Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0));
        return String.format(java.util.Locale.ROOT, "%.1f GB", bytes / (1024.0 * 1024.0 * 1024.0));
    }

    /** material3 LinearProgressIndicator(progress, modifier, color, trackColor) in compiled form; the stroke cap is the default. */
    public static void c(float progress, androidx.compose.ui.Modifier modifier, long color, long trackColor, float gap, Object stopIndicator,
                         androidx.compose.runtime.Composer composer, int changed, int defaults) {
        lowered.Lowered.INSTANCE.call("androidx.compose.material3.ProgressIndicatorKt", "LinearProgressIndicator-_5eSR-E",
                progress, modifier, color, trackColor, 0, composer, changed & 0x3FF, 16);
    }

    /** TextStyle's resolveDefaults(style, direction). */
    public static androidx.compose.ui.text.TextStyle U(androidx.compose.ui.text.TextStyle style, androidx.compose.ui.unit.LayoutDirection direction) {
        return androidx.compose.ui.text.TextStyleKt.resolveDefaults(style, direction);
    }
}
