// Stands in for the group ends compiled code makes in a row (Composer endReplaceGroup / endNode) under the name "groups.ComposerGroups".
package groups

import androidx.compose.runtime.Composer
import runtime.endGroup

object ComposerGroups {
    /** Ends three groups, innermost first; each flag tells a node group (true) from a replace group. */
    @JvmStatic
    fun closeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.endGroup(first)
        composer.endGroup(second)
        composer.endGroup(third)
    }
}
