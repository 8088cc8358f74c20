package subscription

import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.StoreMediaHelper
import context.AppContext
import app.continuation.ServiceHolder
import app.continuation.ContentFacade
import app.continuation.StreamResolver
import app.ui.common.getAnalyticsTracker
import app.ui.date.MovieFlow
import analytics.AnalyticsSink
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.SubscriptionOptions
import app1001.common.domain.model.subscription.IspSubscriptionState
import app.account.session.UserRepository
import app.account.session.fetchIspStateSuspend
import datasource.UserAuthDataSource
import app.ui.compose.TransformFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

public class SubscriptionViewModel(
    userAuthDataSource: UserAuthDataSource,
    public val subscriptionRepository: StreamResolver,
    public val activeSubscriptionSource: ContentFacade,
    storeMediaHelper: StoreMediaHelper,
    applicationContext: AppContext,
    apiConfig: ServiceHolder,
    /** The account calls (the user's state at the internet providers), as the app's DI builds them. */
    private val users: UserRepository? = null,
) : MovieFlow() {

    /**
     * The BillingManager is constructed while holding BillingManager.lock.
     */
    public val ispStateStore: BillingManager = synchronized(BillingManager.lock) {
        BillingManager(applicationContext)
    }

    public val _uiState: MutableStateFlow<EditCommand> = MutableStateFlow(EditCommand.Initial)

    public val subscriptionOptionsState: MutableStateFlow<SubscriptionOptions> =
        MutableStateFlow(SubscriptionOptions())

    init {
        // Both source flows are collected in viewModelScope and stop when the scope is cancelled.
        TransformFlow(apiConfig.service.mikaConfiguration, this, 3).launchIn(viewModelScope)
        (getAnalyticsTracker() as AnalyticsSink).a(SubscriptionCallbacks.onCreate)
        TransformFlow(ispStateStore.paymentStatusFlow, this, 4).launchIn(viewModelScope)
    }

    /**
     * The billing store is disposed on release; the launched collectors do not stop it themselves.
     */
    override fun onCleared() {
        ispStateStore.dispose()
    }

    /**
     * The mutable flow is exposed read-only.
     */
    val uiState: StateFlow<EditCommand> get() = _uiState

    /** The server's side of the store's purchases (their verification), as the app's DI builds it. */
    var purchaseVerification: app.ui.compose.SubscriptionViewModel2? = null

    /** The name of the internet provider's plan the ISP state offers; null for none. */
    var ispPlanName: String? = null

    /**
     * The first of [ispNames] that bills the signed-in user and lets them take its plan ("ELIGIBLE")
     * becomes the ISP state, with the provider's plan; otherwise the state stays.
     */
    suspend fun readIspState(ispNames: List<String>) {
        val users = users?.takeIf { ispNames.isNotEmpty() } ?: return
        val subscriberId = runCatching { users.getApiService().loadUserCredentials().userId }.getOrNull() ?: return
        for (ispName in ispNames) {
            val state = users.fetchIspStateSuspend(subscriberId, ispName).getOrNull()
            if (state?.state != "ELIGIBLE") continue
            val plan = runCatching { users.getApiService().fetchISPSubscriptionPlans() }.getOrNull()?.firstOrNull()
            ispPlanName = plan?.name
            _uiState.update {
                it.copy(ispNames = ispNames, ispSubscriptionState = IspSubscriptionState(ispName = ispName,
                    ispSubscriptionPackageCode = plan?.packageCode?.toIntOrNull() ?: 0, ispUserName = state.subscriberId, ispUserState = state.state))
            }
            return
        }
    }

    /** A plan chosen on the screen becomes the selected one; Subscribe buys the selected plan from the store. */
    fun processEvent(event: Any) {
        when (event) {
            is Option -> _uiState.update { it.copy(selectedOption = event) }
            SubscribeClicked -> _uiState.value.selectedOption?.id?.let(ispStateStore::launchBillingFlow)
        }
    }
}
