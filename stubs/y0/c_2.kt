// Stands in for an R8-merged class of static helpers; F = Hilt's DefaultViewModelFactories.getActivityFactory, H = material-icons' Icons.Filled.Close; v and C read the player SDK's OfflineContent from its JSON and its legacy Java-serialised form; a is coil's AsyncImage(model, contentDescription, modifier); i and j are navigation-compose's PopulateVisibleList and its file-private SaveableStateProvider (through its public synthetic accessor).
package y0

import androidx.activity.ComponentActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.ViewModelProvider
import com.bitmovin.player.offline.OfflineContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import org.json.JSONObject

object c_2 {
    @JvmStatic
    fun F(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)

    @JvmStatic
    fun H(): ImageVector = Icons.Filled.Close

    @JvmStatic
    fun v(data: ByteArray): OfflineContent {
        val json = JSONObject(String(data, Charsets.UTF_8))
        return OfflineContent(json.getString("contentId"), json.getString("rootFolder"))
    }

    @JvmStatic
    fun C(data: ByteArray): OfflineContent =
        ObjectInputStream(ByteArrayInputStream(data)).use { it.readObject() as OfflineContent }

    /** PopulateVisibleList(visibleEntries, transitionsInProgress) */
    @JvmStatic
    fun i(visibleEntries: androidx.compose.runtime.snapshots.SnapshotStateList<*>, transitionsInProgress: List<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        lowered.Lowered.call("androidx.navigation.compose.DialogHostKt", "PopulateVisibleList", visibleEntries, transitionsInProgress, composer, changed)
    }

    /** SaveableStateHolder.SaveableStateProvider(content) */
    @JvmStatic
    fun j(holder: androidx.compose.runtime.saveable.SaveableStateHolder, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) {
        lowered.Lowered.call("androidx.navigation.compose.NavBackStackEntryProviderKt", "access\$SaveableStateProvider", holder, content, composer, changed)
    }

    /** AsyncImage(model, contentDescription, modifier) in its compiled form; the other parameters are passed only as left out. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        model: Any?, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
        alpha: Float, p9: Any?, p10: Int, p11: Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = lowered.composeIn(composer, changed) {
        coil.compose.AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier ?: androidx.compose.ui.Modifier)
    }
}
