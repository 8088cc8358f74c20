// Stands in for foundation's internal lazy-layout prefetch members that R8's merged lambdas call, reached through their public bytecode names.
package E;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.ui.layout.SubcomposeLayoutState;

public final class LazyPrefetchAccess {
    private LazyPrefetchAccess() {
    }

    /** new PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, executor) */
    public static Object handleProvider(Object itemContentFactory, SubcomposeLayoutState subcomposeLayoutState, PrefetchScheduler executor) {
        return new PrefetchHandleProvider((LazyLayoutItemContentFactory) itemContentFactory, subcomposeLayoutState, executor);
    }

    /** LazyLayoutPrefetchState.prefetchHandleProvider's internal setter */
    public static void setHandleProvider(LazyLayoutPrefetchState state, Object provider) {
        state.setPrefetchHandleProvider$foundation_release((PrefetchHandleProvider) provider);
    }
}
