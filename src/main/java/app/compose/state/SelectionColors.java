/*
 * Holds a handle colour and a background colour as packed longs, and builds equality, hashing and
 * text from both.
 */
package app.compose.state;

import lowered.Colors;

import w.o0_2;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        // Both colours are compared with Colors.equal rather than ==.
        return Colors.equal(this.selectionHandleColor, selectionColors.selectionHandleColor) && Colors.equal(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }

    public final int hashCode() {
        int colorConstant = Colors.stable;
        // Computes the handle's hash times 31 plus the background's hash. For hashes 2 and 5 that
        // gives 67, so swapping the two colours usually changes the result.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // o0_2.e writes the handle value and the separator. The background is then appended as
        // Colors.text renders it, and a closing parenthesis ends the text.
        o0_2.e(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) Colors.text(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
