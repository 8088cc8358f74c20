/*
 * On detach, unregisters itself and removes the view's key from the owner's lazily built view map;
 * once that map is empty it resets the shared id counter.
 */
package app.render;

import android.view.View;

import kotlin.Lazy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewCacheDetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final ViewRegistryOwner owner;
    public final int key;

    public ViewCacheDetachListener(View view, ViewRegistryOwner owner, int key) {
        this.view = view;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        Lazy lazyValue = owner.registry.views;
        Map map = (Map) lazyValue.getValue();
        map.remove(Integer.valueOf(key));
        Map activeColumns = (Map) lazyValue.getValue();
        // Resetting to 10 when no views remain means the next IdGenerator.nextId returns 11 again.
        if (activeColumns.isEmpty()) {
            ((AtomicInteger) IdGenerator.idCounter.getValue()).set(10);
        }
    }
}
