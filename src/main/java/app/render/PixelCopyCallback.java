package app.render;

import app.asset.grid.CopyResultMessage;
import app.logging.Logger;

/**
 * Shared PixelCopy completion listener; kind chooses how target and resource are cast and what
 * runs when the copy finishes.
 */
public final class PixelCopyCallback implements android.view.PixelCopy.OnPixelCopyFinishedListener {
    public final int kind;
    public final Object target;
    public final Object resource;

    public PixelCopyCallback(int kind, Object target, Object resource) {
        this.kind = kind;
        this.target = target;
        this.resource = resource;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // Case 0 logs the outcome through a DelegatingLogger and then stops the HandlerThread used
        // for the copy.
        switch (kind) {
            case 0:
                DelegatingLogger logger = (DelegatingLogger) target;
                android.os.HandlerThread thread = (android.os.HandlerThread) resource;
                // PixelCopy reports 0 for success; any other code goes to errorLazy wrapped in a
                // CopyResultMessage.
                if (copyResult == 0) {
                    Logger inner = logger.delegate;
                    if (inner != null) {
                        inner.debug("Successfully copied surface view to bitmap");
                    }
                } else {
                    logger.errorLazy(new CopyResultMessage(copyResult, 1));
                }
                // quitSafely runs on both branches, so the thread stops whether or not the copy
                // worked.
                thread.quitSafely();
                return;
            case 1:
                // Case 1 passes its AtomicBoolean, CountDownLatch and the result code straight to
                // ScreenshotUtils.
                io.sentry.android.core.internal.util.ScreenshotUtils.b((java.util.concurrent.atomic.AtomicBoolean) target, (java.util.concurrent.CountDownLatch) resource, copyResult);
                return;
            default:
                android.view.View view = (android.view.View) resource;
                io.sentry.android.replay.ScreenshotRecorder.c((io.sentry.android.replay.ScreenshotRecorder) target, view, copyResult);
                return;
        }
    }
}
