// Compose's compiled group and node ends (Composer.endReplaceGroup / endNode), under an invented name
package app.groups

import androidx.compose.runtime.Composer

object ComposerGroups {
    /** Ends, in order, a group (false) or a node (true) for each flag. */
    fun endGroups(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
