/*
 * Computes a placement offset by adding three parts: the rect's top-left corner, the rounded value
 * from offsetSource, and the offset flingSpec gives for the passed size and layout direction.
 */
package app.compose.state;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

import g1.u_2;

import lowered.IntOffsets;

import k6.a_2;


public final class AnimatedOffset implements u_2 {

    public final Alignment flingSpec;

    public final ValueSource offsetSource;
    /**
     * Last value that passed a_2.D. It starts at 0, so a rejected first read adds no shift.
     */
    public long lastOffset = 0;

    public AnimatedOffset(Alignment flingSpec, ValueSource offsetSource) {
        this.flingSpec = flingSpec;
        this.offsetSource = offsetSource;
    }

    @Override
    public final long a(IntRect layoutSize, long contentSize, LayoutDirection density, long velocity) {
        long currentValue = this.offsetSource.currentValue();
        // A value failing a_2.D is replaced by the previously accepted one, which is then stored
        // again.
        if (!a_2.D(currentValue)) {
            currentValue = this.lastOffset;
        }
        this.lastOffset = currentValue;
        return IntOffsets.plus(IntOffsets.plus(IntOffsets.of(layoutSize.getLeft(), layoutSize.getTop()), IntOffsets.round(currentValue)), IntOffsets.align(this.flingSpec, velocity, 0L, density));
    }
}
