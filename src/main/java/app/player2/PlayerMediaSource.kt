/*
 * Builds on o0_2 so that each created media period is a SourceMediaPeriod built from this source's
 * fields and q(mediaPeriodId), with null passed last.
 */
package app.player2

import N5.p
import P2.D_2
import P2.F_2
import P2.o0_2
import T2.b_2
import n2.u_2
import player.factories.SourceMediaPeriod
import t2.h_2

internal class PlayerMediaSource(
    mediaItem: u_2,
    sourceFactory: h_2,
    adSupport: p,
) : o0_2(mediaItem, sourceFactory, adSupport) {

    // The allocator is not handed on to the created period.
    override fun b(
        mediaPeriodId: F_2,
        allocator: b_2,
        startPositionUs: Long,
    ): D_2 {
        return SourceMediaPeriod(
            this.h,
            this.i,
            this.p,
            this.j,
            this.k,
            this.l,
            q(mediaPeriodId),
            this.m,
            null,
        )
    }
}
