/*
 * Value holder for a list of draw modifier nodes and a packed long offset; the offset is compared
 * with ColorValue.areEqual and printed with ColorValue.format.
 */
package app.render;

import geometry.ColorValue;

public final class DrawModifierData {
    public final java.util.ArrayList drawModifierNodes;
    public final long offset;

    public DrawModifierData(java.util.ArrayList drawModifierNodes, long offset) {
        this.drawModifierNodes = drawModifierNodes;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.render.DrawModifierData)) {
            return false;
        }
        app.render.DrawModifierData that = (app.render.DrawModifierData) other;
        if (!drawModifierNodes.equals(that.drawModifierNodes)) {
            return false;
        }
        return ColorValue.areEqual(offset, that.offset);
    }

    @Override
    public final int hashCode() {
        int hashCode = drawModifierNodes.hashCode();
        // The hash is 31 times the list hash plus Long.hashCode of the raw offset bits.
        return Long.hashCode(offset) + hashCode * 31;
    }

    @Override
    public final String toString() {
        // The offset is shown through ColorValue.format rather than as a raw long.
        return "DrawModifierData(drawModifierNodes=" + drawModifierNodes + ", offset=" + ColorValue.format(offset) + ")";
    }
}
