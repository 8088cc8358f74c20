/*
 * Turns each value from the source flows into screen state. Kind 0 stores the image-resizer URL
 * and decodes the CMS plan JSON into subscriptionOptionsState. It then awaits the ISP lookup and
 * builds a one-option ISP plan. Eligible ISP users see that plan and everyone else sees the CMS
 * plans, with the default option selected. Any other kind maps payment statuses to screen state,
 * and a purchase is handed to a PurchaseHandler in its own coroutine.
 */
package subscription

import androidx.lifecycle.viewModelScope
import app.serialization.appJson
import app1001.common.domain.model.cms.ActionButton
import app1001.common.domain.model.cms.CloseButton
import app1001.common.domain.model.cms.Header
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.OptionType
import app1001.common.domain.model.cms.PeriodType
import app1001.common.domain.model.cms.Plans
import app1001.common.domain.model.cms.Price
import app1001.common.domain.model.cms.PriceUnit
import app1001.common.domain.model.cms.SubscriptionOptions
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import timber.log.Timber

/**
 * Collects the view model's source flows. Kind 0 handles Mika configuration updates,
 * any other kind handles payment status updates. Emits [Unit] downstream after each value.
 */
public class SubscriptionFlowCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: SubscriptionViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val config: MikaConfigurationResponse = value as MikaConfigurationResponse
                val viewModel: SubscriptionViewModel = this.viewModel
                val s0: MutableStateFlow<EditCommand> = viewModel._uiState
                val s1: MutableStateFlow<SubscriptionOptions> = viewModel.subscriptionOptionsState
                // The resizer URL is stored first, whether or not the plan JSON below parses.
                s0.update { current ->
                    current.copy(imageResizerServiceUrl = config.services.imageResizerServiceUrl)
                }
                val json: String = config.platforms.android.subscriptionPlansScreen
                // A parse or decode failure is only logged. subscriptionOptionsState then keeps
                // its earlier value, either the plans from a previous emission or the empty
                // default, and the code below uses that value.
                try {
                    val element: JsonElement = appJson.parseToJsonElement(json)
                    val decoded: SubscriptionOptions =
                        appJson.decodeFromJsonElement(SubscriptionOptions.serializer(), element)
                    s1.update { decoded }
                } catch (ex: Throwable) {
                    // The log call is itself inside runCatching, so a failure while logging cannot
                    // escape emit.
                    runCatching { Timber.tag("runCatchingWithLog").e(ex, "Error: %s", ex.message) }
                }
                // This suspends until the ISP lookup finishes. It must come before the reads of
                // ispSubscriptionState and ispPlanName below, because it may update both.
                viewModel.readIspState(config.subscription.ispNamesList)
                val subOptions: SubscriptionOptions = s1.value
                val paymentMethod: String = s0.value.ispSubscriptionState.ispName
                val period: PeriodType = PeriodType.monthly
                // The ISP plan is priced at zero in each of its three units.
                val price4: Price = Price(
                    PriceUnit(0.0, "IQD", "0.00"),
                    PriceUnit(0.0, "$", "0.00"),
                    PriceUnit(0.0, "$", "0.00"),
                )
                val tariffType: Int = s0.value.ispSubscriptionState.ispSubscriptionPackageCode
                // The package code picks the icon name. Any other code, including the 0 that
                // readIspState stores when the plan's code does not parse, falls to
                // subscription_isp.
                val icon: String = when (tariffType) {
                    1 -> "entertainmentPackage"
                    2 -> "sportsPackage"
                    3, 7 -> "ultimatePackage"
                    else -> "subscription_isp"
                }
                val otherQuality: OptionType = OptionType.subscription
                // The single ISP option takes its name from ispPlanName. It borrows the tags of
                // the first CMS option, or null when the CMS list is missing or empty.
                val opt: Option = Option(
                    null,
                    period,
                    viewModel.ispPlanName,
                    price4,
                    icon,
                    otherQuality,
                    true,
                    subOptions.subscriptionOptions?.options?.firstOrNull()?.tags,
                )
                // The payment method here is the ISP name taken from the state.
                val plans: Plans = Plans(listOf(opt), paymentMethod)
                val actionButton: ActionButton? = subOptions.actionButton
                val closeButton: CloseButton? = subOptions.closeButton
                val header: Header? = subOptions.header
                // The new header keeps the CMS subtitle and description, with empty strings when
                // the CMS header is missing.
                val headerName: String = header?.subtitle ?: ""
                val headerPicture: Header? = subOptions.header
                val headerTitle: String = headerPicture?.description ?: ""
                val header2: Header = Header("subscription_isp", headerName, headerTitle)
                val options: SubscriptionOptions = SubscriptionOptions(
                    actionButton = actionButton,
                    closeButton = closeButton,
                    header = header2,
                    subscriptionOptions = plans,
                )
                // The state is read again after readIspState, so a provider found eligible during
                // this emission already counts.
                val storedState: IspSubscriptionState = viewModel._uiState.value.ispSubscriptionState
                // Eligible ISP users get the ISP plan, everyone else the CMS plans.
                val selectedOptions: SubscriptionOptions =
                    if (storedState.ispUserName.length <= 0 || storedState.ispUserState != "ELIGIBLE") {
                        s1.value
                    } else {
                        options
                    }
                // This picks the first option whose isDefault is true. For example,
                // [default, plain] gives 0.
                var selectedIndex: Int? =
                    selectedOptions.subscriptionOptions?.options?.indexOfFirst { it.isDefault == true }
                // If no option is marked default, indexOfFirst returns -1 and the first option
                // is selected. A null or empty list leaves selected null.
                if (selectedIndex != null && selectedIndex == -1) {
                    selectedIndex = null
                }
                val idx: Int = selectedIndex ?: 0
                val selected: Option? = selectedOptions.subscriptionOptions?.options?.getOrNull(idx)
                // A single update clears loading and sets the plan list together with its selected
                // option.
                s0.update { current ->
                    current.copy(
                        isLoading = false,
                        subscriptionOptions = selectedOptions,
                        selectedOption = selected,
                    )
                }
            }
            else -> {
                // Every kind other than 0 expects a payment status.
                val status: SubscriptionPaymentStatus = value as SubscriptionPaymentStatus
                val viewModel: SubscriptionViewModel = this.viewModel
                Timber.tag("SubscriptionPaymentStatus").d(status.toString())
                if (status is SubscriptionPaymentStatus.Purchased) {
                    val purchases = status.purchases
                    // The purchase runs in a new coroutine in viewModelScope, so emit does not
                    // wait for it. The screen state is not changed here, and Unit goes downstream
                    // before the handling ends.
                    viewModel.viewModelScope.launch {
                        PurchaseHandler(purchases, viewModel).handle()
                    }
                } else {
                    val s0: MutableStateFlow<EditCommand> = viewModel._uiState
                    // Idle clears and hides the status. Every other non-purchase status is stored
                    // and shown as it is.
                    if (status == SubscriptionPaymentStatus.Idle) {
                        s0.update { current ->
                            current.copy(isLoading = false, paymentStatus = null, showPaymentStatus = false)
                        }
                    } else {
                        s0.update { current ->
                            current.copy(isLoading = false, paymentStatus = status, showPaymentStatus = true)
                        }
                    }
                }
            }
        }
        // This runs after either branch, including after a caught parse error. An exception thrown
        // elsewhere in emit skips it.
        this.downstream.emit(Unit)
    }
}
