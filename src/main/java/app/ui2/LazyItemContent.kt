/*
 * Emits one item of a lazy list from the element of dataList at the requested position, as either
 * a tab entry or a DownloadItemEpisode row. Each invoke adds the item scope and position to the
 * change flags, skips when both are unchanged and the composer is skipping, and otherwise emits
 * its content inside a replaceable group. The constructor fields are untyped, and each branch
 * casts them to different function types, so a wrong kind fails with ClassCastException during
 * composition.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.di.factory.ActionHandler
import app.download.ui.MediaActionCallback
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.ui.util.DownloadItemRow
import callbacks.FourArgCallback
import callback.ValueCallback2
import components.CommonComponents
import functions.FourArgFunction

/**
 * index selects the branch: 0 emits a tab, any other value emits an episode row.
 */
class LazyItemContent(
    val dataList: List<*>,
    val itemContent: Function<*>,
    val selectedKey: Any?,
    val callback: Function<*>,
    val index: Int,
) : FourArgCallback {

    /**
     * The index parameter is the item position; the branch comes from this.index, the field it
     * shadows.
     */
    override fun invoke(scope: Any, index: Any, composer: Any, changed: Any): Any? {
        when (this.index) {
            0 -> {
                val itemScope = scope as LazyItemScope
                val intValue = index as Int
                val composer2 = composer as Composer
                val changed2 = changed as Int
                var valueCompose = changed2
                // Scope bits become 4 if changed or 2 if not, asked only when the caller left bits
                // 6 empty; position bits under 48 become 32 or 16 in the same way.
                if ((changed2 and 6) == 0) {
                    valueCompose = changed2 or if (composer2.changed(itemScope)) 4 else 2
                }
                if ((valueCompose and 48) == 0) {
                    valueCompose = valueCompose or if (composer2.changed(intValue)) 32 else 16
                }
                // Skipping needs 146 after masking: scope unchanged (2), position unchanged (16)
                // and bit 128 from the caller.
                if ((valueCompose and 147) == 146 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // Throws IndexOutOfBoundsException when the position is outside dataList.
                    val data = dataList[intValue]
                    composer2.startReplaceableGroup(-1860340876)
                    // The shift moves the position's flags into the first-argument slot: with 146,
                    // 146 and 126 is 18, shifted by 3 gives 2, and 2 and 14 is 2. The result must
                    // be a String.
                    val label = (itemContent as FourArgFunction).invoke(intValue, data, composer2, (valueCompose and 126 shr 3) and 14) as String
                    CommonComponents.TabItem(
                        label,
                        if (selectedKey is Int) selectedKey == intValue else selectedKey == data,
                        null,
                        "content_type_tab_$intValue",
                        LazyValueThunk(
                            callback as Function2<*, *, *>,
                            intValue,
                            data,
                            0,
                        ),
                        composer2,
                        0,
                    )
                    composer2.endReplaceableGroup()
                }
                return Unit
            }
            else -> {
                val itemScope = scope as LazyItemScope
                val intValue = index as Int
                val composer2 = composer as Composer
                var valueCompose = changed as Int
                if ((valueCompose and 6) == 0) {
                    valueCompose = valueCompose or if (composer2.changed(itemScope)) 4 else 2
                }
                if ((valueCompose and 48) == 0) {
                    valueCompose = valueCompose or if (composer2.changed(intValue)) 32 else 16
                }
                if ((valueCompose and 147) == 146 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // Every element in this branch must be a DownloadItemEpisode, or the cast
                    // throws.
                    val downloadItemEpisode = dataList[intValue] as DownloadItemEpisode
                    composer2.startReplaceableGroup(-1023085369)
                    // The same episode goes to the row and to its MediaActionCallback, and
                    // selectedKey is cast to a second ValueCallback2.
                    DownloadItemRow(
                        downloadItemEpisode,
                        100,
                        itemContent as ValueCallback2,
                        MediaActionCallback(
                            0,
                            callback as ActionHandler,
                            downloadItemEpisode,
                        ),
                        selectedKey as ValueCallback2,
                        composer2,
                        0 or 0x30,
                    )
                    composer2.endReplaceableGroup()
                }
                return Unit
            }
        }
    }
}
