// Stands in for Compose ui-text's ellipsis padding helpers (IndentationFixSpan), under the name the app's code gives them.
package textlayout;

import android.graphics.Paint;
import android.text.Layout;
import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

public final class UrlEncoder {
    private UrlEncoder() {
    }

    public static float leadingEllipsisPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
    }

    public static float trailingEllipsisPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
    }
}
