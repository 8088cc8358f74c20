// Stands in for R8's "J.q0_2" (foundation TextFieldDelegate): b is computeSizeForDefaultText with its default text and one line.
package J;

import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

public final class q0_2 {
    private q0_2() {}

    /** The packed size of the default text in style: width in the upper 32 bits, height in the lower. */
    public static long b(TextStyle style, Density density, FontFamily.Resolver resolver) {
        return TextFieldDelegateKt.computeSizeForDefaultText(style, density, resolver, TextFieldDelegateKt.getEmptyTextReplacement(), 1);
    }
}
