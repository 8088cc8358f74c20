package app.render;

import app.logging.Logger;

/**
 * PixelCopy listener for a texture view copy: it releases the surface, logs success or the failure
 * code, then stops the HandlerThread.
 */
public final class TextureViewCopyCallback implements android.view.PixelCopy.OnPixelCopyFinishedListener {
    public final android.view.Surface surface;
    public final DelegatingLogger listener;
    public final android.os.HandlerThread thread;

    public TextureViewCopyCallback(android.view.Surface surface, DelegatingLogger listener, android.os.HandlerThread thread) {
        this.surface = surface;
        this.listener = listener;
        this.thread = thread;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        android.view.Surface surface = this.surface;
        DelegatingLogger logger = this.listener;
        android.os.HandlerThread thread = this.thread;
        // The surface is released before logging, so it is freed on both outcomes.
        surface.release();
        if (copyResult == 0) {
            // Success is logged only when a delegate logger is set; failures go to logger.error
            // with the numeric code appended.
            Logger inner = logger.delegate;
            if (inner != null) {
                inner.debug("Successfully copied texture view to bitmap");
            }
        } else {
            logger.error("Failed to copy texture view to bitmap: " + copyResult);
        }
        thread.quitSafely();
    }
}
