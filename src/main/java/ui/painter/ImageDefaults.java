/*
 * Declares a static composition local whose default comes from ProviderHolder.INSTANCE; Compose
 * does not track reads of static locals, so a new provided value recomposes the whole subtree.
 */
package ui.painter;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ImageDefaults {
    public static final ProvidableCompositionLocal modifier;

    static {
        modifier = new StaticProvidableCompositionLocal(ProviderHolder.INSTANCE);
    }
}
