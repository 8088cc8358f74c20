package app.badge

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import lowered.composeIn

/** The badges of content that needs a package or a provider's subscription. */
object TierBadges {
    /** The badge drawable [icon] on [modifier], in compiled form (the changed flags before the composer). */
    @Suppress("UNUSED_PARAMETER")
    fun tierBadge(icon: Int, changed: Int, composer: Composer, modifier: Modifier) = composeIn(composer) {
        Image(painterResource(icon), contentDescription = null, modifier = modifier)
    }
}
