/*
 * Builds the no-argument lambdas that the sign-in routes fire. Nothing navigates when a lambda is
 * built; the bound target runs only when the lambda is invoked, and it receives the asset id and
 * both flags unchanged and in the same order.
 */
package authroutes

import loginnav.LoginNavigator
import navactions.NavigationHandler

// The sign-in screens' callbacks: each hands the route's asset and flags to the navigation it is bound to.

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AuthRouteAction(navigator: LoginNavigator, assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean, kind: Int): () -> Unit =
    { navigator(assetId, proceedToSubscription, backToContentDetails) }

/**
 * Captures the same three values as AuthRouteAction, but calls a NavigationHandler instead of a
 * LoginNavigator.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AuthRouteCallback(handler: NavigationHandler, assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean, kind: Int): () -> Unit =
    { handler(assetId, proceedToSubscription, backToContentDetails) }

/**
 * Builds the same lambda as AuthRouteCallback, for callers that use this name.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AuthRouteHandler(handler: NavigationHandler, assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean, kind: Int): () -> Unit =
    { handler(assetId, proceedToSubscription, backToContentDetails) }
