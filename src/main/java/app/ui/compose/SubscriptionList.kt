package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.player.compose.CastPayloadFactory
import app1001.common.domain.model.isp.SubscriptionValidityState
import lowered.composeIn

/** The subscription screen's plan list and details, as compiled code calls them. */
object SubscriptionList {
    /**
     * The listed plan: its label and price, then its validity notice ([cardTitle] over
     * [statusInfo]), which [state] may hide.
     */
    fun show(
        state: SubscriptionValidityState, planLabel: String, cardTitle: String, statusInfo: String, price: String,
        composer: Composer, changed: Int,
    ) = composeIn(composer, changed) {
        Column(Modifier.fillMaxWidth()) {
            Text(planLabel)
            Text(price)
            CastPayloadFactory.SubscriptionValidity(state, cardTitle, statusInfo)
        }
    }

    /** The plan's details, one line each. */
    fun showDetails(details: List<*>, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Column(Modifier.fillMaxWidth()) {
            details.forEach { detail -> Text(detail.toString()) }
        }
    }
}
