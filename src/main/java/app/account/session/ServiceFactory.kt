/*
 * Builds network services for a UserRepository, where each instance holds an owner and a variant
 * number and every invoke constructs a new service chosen by that number, typed as Any. The
 * companion chooses a service by reified type, either through variant 3 or by direct construction
 * against the gateway address, and casts the result to that type.
 */
package app.account.session

import app.coroutine.ApiGatewayService
import app.coroutine.ContinueWatchingService
import app.coroutine.FavoritesApi

class ServiceFactory(private val owner: UserRepository, private val variant: Int) : () -> Any {
    override fun invoke(): Any {
        // Only 0, 1 and 2 are named, so 3 or any other number, negative ones included, takes the
        // last branch.
        return when (variant) {
            0 -> ApiGatewayService(owner.localUserAuthDataSource, "https://api-gateway.example/")
            // The base URL comes from the owner's app config each time this branch runs.
            1 -> ContinueWatchingService(
                owner.appConfig.runBlockingConfig().continueWatchingBaseUrl,
                EmptyStringSupplier.emptySecond,
                owner.dispatchers.endpoints,
                owner.localUserAuthDataSource
            )
            2 -> FavoritesApi(owner.localUserAuthDataSource, owner.dispatchers.sessionId())
            else -> ContinueWatchingService(
                "https://api-gateway.example/",
                EmptyStringSupplier.emptyFourth,
                owner.dispatchers.endpoints,
                owner.localUserAuthDataSource
            )
        }
    }

    companion object {
        /** The api-gateway the account services call, at the address the backend setting gives. */
        const val GATEWAY = "https://api-gateway.example/"

        /** The account service of type [T] for [owner]'s user: the ContinueWatchingService as variant 3 builds it, the others over the gateway. */
        inline fun <reified T> createService(owner: UserRepository): T = when (T::class) {
            // Variant 3 falls to the else branch, giving a ContinueWatchingService at the gateway
            // address with emptyFourth.
            ContinueWatchingService::class -> ServiceFactory(owner, 3)()
            // The KClass must match exactly, so a subclass or interface type falls through to the
            // exception.
            LoginService::class -> LoginService(owner.localUserAuthDataSource, GATEWAY)
            ContentService::class -> ContentService(owner.localUserAuthDataSource, GATEWAY)
            SubscriptionService::class -> SubscriptionService(owner.localUserAuthDataSource, GATEWAY)
            else -> throw IllegalArgumentException("no account service " + T::class)
        } as T
    }
}
