// Stands in for an R8-renamed Compose size modifier (the icon's 24 dp square).
package components

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ImaAdsComponents {
    fun decorate(modifier: Modifier): Modifier = modifier.size(24.dp)
}
