/*
 * Serves two unrelated jobs, chosen by whichever constructor built the instance. Mode 0 sends the
 * user either to the subscription screen or to an external ISP URL, then reports completion
 * through navigateTo. Mode 1 refreshes the fields of an e0.a_2 holder. Each constructor fills only
 * its own mode's lateinit fields and invoke reads only those, so the other mode's fields stay
 * unset. Both modes return Unit.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import app.activation.ActivationEvent
import app.main.ContentNavigator
import app1001.common.domain.model.subscription.IspSubscriptionState

/**
 * Mode 0 is the ISP dialog's confirm action; mode 1 pushes new arguments into a
 * saveable holder and re-registers its entry when the registry or key changed.
 */
class IspRedirectLambda : () -> Any? {
    /**
     * Set only by the constructors and never changed afterwards.
     */
    private var mode: Int = 0
    private lateinit var navigator: ContentNavigator
    private lateinit var navigateTo: (ActivationEvent) -> Unit
    private lateinit var context: Context
    private lateinit var isImaAdsComponents: State<*>
    private lateinit var cmsData: MutableState<*>
    private lateinit var ispState: MutableState<*>
    private lateinit var holder: e0.a_2
    private lateinit var saver: Saver<*, *>
    private var registry: SaveableStateRegistry? = null
    private lateinit var key: String
    private var value: Any? = null
    private lateinit var inputs: Array<Any?>

    /**
     * MainScreenContent passes its ispSubscriptionState, cachedIspState and userState in the last
     * three slots, so they become ispState, isImaAdsComponents and cmsData.
     */
    constructor(
        navigator: ContentNavigator,
        navigateTo: (ActivationEvent) -> Unit,
        context: Context,
        ispState: MutableState<*>,
        isImaAdsComponents: State<*>,
        cmsData: MutableState<*>
    ) {
        this.mode = 0
        this.navigator = navigator
        this.navigateTo = navigateTo
        this.context = context
        this.isImaAdsComponents = isImaAdsComponents
        this.cmsData = cmsData
        this.ispState = ispState
    }

    constructor(
        holder: e0.a_2,
        saver: Saver<*, *>,
        registry: SaveableStateRegistry?,
        key: String,
        value: Any?,
        inputs: Array<Any?>
    ) {
        this.mode = 1
        this.holder = holder
        this.saver = saver
        this.registry = registry
        this.key = key
        this.value = value
        this.inputs = inputs
    }

    override fun invoke(): Any? {
        val unit = kotlin.Unit
        when (mode) {
            0 -> {
                val ispState = (ispState.value as IspSubscriptionState)
                if (ispState.isEligibleIspPremium) {
                    navigator.navigateToSubscription(
                        ImaAdsComponents.pageOf(this.cmsData),
                        ImaAdsComponents.isEnabled(this.isImaAdsComponents)
                    )
                } else {
                    this.navigateTo(ActivationEvent.Redirected)
                    // Redirected is sent before startActivity and Done after it, so a listener
                    // sees Redirected and then Done on this path, but only Done on the eligible
                    // path.
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            ispState.ispRedirectorUrl
                        )
                    )
                    this.context.startActivity(intent)
                }
                this.navigateTo(ActivationEvent.Done)
                return unit
            }

            else -> {
                val holder = this.holder
                var entryIsOutdated = false
                // The registry is compared by reference and the key by string equality; a change
                // to either marks the registered entry as outdated, for example the same key under
                // a new registry instance.
                if (holder.b !== registry) {
                    holder.b = registry
                    entryIsOutdated = true
                }
                if (holder.c != key) {
                    holder.c = key
                    entryIsOutdated = true
                }
                // saver, value and inputs are overwritten on every call, and a change to them
                // never marks the entry as outdated on its own.
                holder.a = saver
                holder.d = value
                holder.e = inputs
                val entry = holder.f
                // With no registered entry yet, nothing is unregistered even if the registry or
                // key changed; otherwise the old entry is dropped and f is cleared before
                // holder.a() runs.
                if (entry != null && entryIsOutdated) {
                    entry.unregister()
                    holder.f = null
                    holder.a()
                }
                return unit
            }
        }
    }
}
