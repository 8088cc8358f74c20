/*
 * Wraps the container-row composable in the plain three-argument function a lazy list calls for
 * each item, and keeps the row's state and callbacks as fields until that call comes.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.catalog.ModuleViewState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.StateFlow

/** The lazy-list item lambda that shows one container row through [ContainerGridItemContent]. */
@Suppress("UNCHECKED_CAST")
internal class ContainerGridItemContent(
    val state: StateFlow<ModuleViewState>,
    val onClickOpenFolder: Function1<*, *>,
    val onClickCancelDownload: Function1<*, *>,
    val onCopyFront: Function1<*, *>,
    val onCopyBack: Function0<*>,
    val selectedContainerSourceId: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The untyped callbacks get back their Asset, Container and no-argument types here, as the row
     * composable needs them.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        ContainerGridItemContent(
            state,
            onClickOpenFolder as (Asset) -> Unit,
            onClickCancelDownload as (Asset) -> Unit,
            onCopyFront as (Container) -> Unit,
            onCopyBack as () -> Unit,
            selectedContainerSourceId,
        )
    }

    /**
     * Calls the composable lambda in its compiled shape, passing on the caller's scope, composer
     * and changed flags as they came.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as (LazyItemScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }
}
