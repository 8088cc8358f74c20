/*
 * One-shot cleanup tied to a view: on detach it unregisters itself, removes the pre-draw listener
 * and drops its key from the registry; attach does nothing.
 */
package app.render;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.room.s_2;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final PreDrawListener preDrawListener;
    public final s_2 registry;
    public final int key;

    public DetachCleanupListener(View view, PreDrawListener preDrawListener, s_2 registry, int key) {
        this.view = view;
        this.preDrawListener = preDrawListener;
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Unregistering first makes the cleanup run once, even if the view is later reattached and
        // detached again.
        view.removeOnAttachStateChangeListener(this);
        ViewTreeObserver observer = v.getViewTreeObserver();
        observer.removeOnPreDrawListener(preDrawListener);
        // The int key is boxed, so the removal matches an entry stored under an equal Integer.
        registry.a.remove(Integer.valueOf(key));
    }
}
