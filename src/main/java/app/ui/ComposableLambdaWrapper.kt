/*
 * Bundles a target object, a key, a parameter and a flag value into one (Composer, Int) -> Unit,
 * so a composable call can be run again later with the same arguments. The _kind field chooses
 * which of nine calls invoke makes and how the stored fields are cast. LazyListItemProvider.Item,
 * for example, builds one with kind 0 and hands it to updateScope after its restart group ends.
 * The stored values must therefore match what the original call received.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.player.compose.PlayerUtils
import app.player3.PlayerViewState
import app.runtime.updateChangedFlags
import app.ui.actions.ActionSpec
import app.ui.actions.GenericProgressingActionButton
import app.ui.components.SpecContent
import app.ui.controls.ActionContent
import app.ui.density.BoxKt
import app.ui.items.PopupMessageContent
import app.ui.state.ItemsStateContent
import app.ui.state.ListStateContent
import kotlin.jvm.internal.Lambda

class ComposableLambdaWrapper(
    @JvmField val _target: Any?, @JvmField val _key: Int, @JvmField val _param: Any?, @JvmField val _slots: Int, @JvmField val _kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * This form always sets _kind to 5, so invoke calls ActionContent with modifier as the target
     * and action as the parameter.
     */
    constructor(modifier: Modifier, key: Int, action: () -> Any?, slots: Int) : this(modifier, key, action, slots, 5)

    /**
     * This takes the parameter before the key and swaps them into the primary constructor. Only
     * the argument order differs.
     */
    constructor(target: Any?, param: Any?, key: Int, slots: Int, kind: Int) : this(target, key, param, slots, kind)

    // Re-runs the composable picked by _kind when its restart scope is invalidated.
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (_kind) {
            // For kinds 0, 1 and 3 to 7, _slots holds the caller's original changed flags, and or
            // 1 sets bit 0 before updateChangedFlags. The received changedFlags argument is
            // ignored.
            0 -> (_target as LazyListItemProvider).Item(_key, _param, composer, updateChangedFlags(_slots or 1))
            1 -> (_target as PopupMessageContent).Content(_key, _param, composer, updateChangedFlags(_slots or 1))
            // Kind 2 and the default branch swap roles: _key carries the flags and _slots goes
            // through unchanged as the trailing argument.
            2 -> BoxKt.Box(_target as Modifier, _param as (Composer, Int) -> Unit, composer, updateChangedFlags(_key or 1), _slots)
            3 -> (_target as GenericProgressingActionButton).Content(_key, _param, composer, updateChangedFlags(_slots or 1))
            4 -> SpecContent(_target as Modifier, _key, _param as ActionSpec, composer, updateChangedFlags(_slots or 1))
            5 -> ActionContent(_target as Modifier, _key, _param as () -> Any?, composer, updateChangedFlags(_slots or 1))
            6 -> ListStateContent(_target as ListState, _key, _param as () -> Any?, composer, updateChangedFlags(_slots or 1))
            7 -> ItemsStateContent(_target as LazyGridState, _key, _param as () -> Any?, composer, updateChangedFlags(_slots or 1))
            else -> PlayerUtils.PlayerControls(_target as PlayerViewState, _param as Modifier, composer, updateChangedFlags(_key or 1), _slots)
        }
    }
}
