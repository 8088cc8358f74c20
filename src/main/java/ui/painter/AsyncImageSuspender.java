/*
 * Adapts an AsyncImagePainter to h_2. a() wraps the painter's draw-size source in a MappedFlow and
 * returns what d0_2.q gives for that flow and the caller's continuation.
 */
package ui.painter;

import I5.h_2;
import app.flow.cont.MappedFlow;
import coil.compose.AsyncImagePainter;
import fe.d0_2;

public final class AsyncImageSuspender implements h_2 {
    public final AsyncImagePainter painter;

    public AsyncImageSuspender(AsyncImagePainter painter) {
        this.painter = painter;
    }

    @Override
    public Object a(kotlin.coroutines.Continuation continuation) {
        return d0_2.q(new MappedFlow(lowered.CoilInternals.drawSize(this.painter), 17), continuation);
    }
}
