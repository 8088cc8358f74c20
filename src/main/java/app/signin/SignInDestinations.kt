package app.signin

import android.net.Uri
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.login.phone.PhoneLoginViewModel
import app.main.ContentNavigator
import app.navigation.auth.CreatePasswordRoute
import app.navigation.auth.OtpResetPasswordRoute
import app.navigation.auth.OtpValidationRoute
import app.navigation.auth.PasswordScreenRoute
import app.navigation.auth.ResetPasswordRoute
import app.navigation.auth.ResetPasswordSuccessRoute
import app.navigation.auth.RouteArgs
import app.navigation.auth.RouteConstants
import app.navigation2.ScreenLambda
import app.navigation2.SignInNavigation
import app.navigation2.SignInNavigatorAction
import app.ui.box.ComposeLambda
import app.ui.compose.UiLambda
import androidx.hilt.navigation.compose.hiltViewModel

object SignInDestination {
    val arguments = listOf(
        navArgument("proceed_to_subscription", RouteArgs.CREATE_PASSWORD_PROCEED_TO_SUBSCRIPTION),
        navArgument("back_to_content_details", RouteArgs.CREATE_PASSWORD_BACK_TO_CONTENT_DETAILS),
        navArgument("asset_id", RouteArgs.CREATE_PASSWORD_ASSET_ID),
    )
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/sign-in" })
}

object MagicSignInDestination {
    val arguments = listOf(navArgument("code") { type = NavType.StringType; nullable = true; defaultValue = null })
    val deepLinks = listOf(navDeepLink { uriPattern = "https://media.example/auto-login?code={code}" })
}

/** The sign-in screens' routes, filled with a phone number, the asset to return to and the two flags. */
object SignInRoutes {
    /** The phone sign-in; the code has no route of its own for it, so it takes the landing's arguments. */
    const val PHONE_LOGIN =
        "phone-login?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"

    fun signIn(assetId: String, proceed: Boolean, back: Boolean) = fill(RouteConstants.SIGN_IN, "", assetId, proceed, back)

    fun phoneLogin(assetId: String, proceed: Boolean, back: Boolean) = fill(PHONE_LOGIN, "", assetId, proceed, back)

    fun otpResetPassword(phone: String, assetId: String, proceed: Boolean, back: Boolean) =
        fill(OtpResetPasswordRoute.PATTERN, phone, assetId, proceed, back)

    fun createPassword(assetId: String, proceed: Boolean, back: Boolean) = fill(CreatePasswordRoute.PATTERN, "", assetId, proceed, back)

    fun resetPassword(assetId: String, proceed: Boolean, back: Boolean) = fill(ResetPasswordRoute.PATTERN, "", assetId, proceed, back)

    fun resetPasswordSuccess(assetId: String, proceed: Boolean, back: Boolean) =
        fill(ResetPasswordSuccessRoute.PATTERN, "", assetId, proceed, back)

    /** The next sign-in step's [pattern] for [phone], with the asset and flags of the sign-in screen on top of [navigator]. */
    fun next(pattern: String, phone: String, navigator: ContentNavigator): String {
        val args = navigator.navigationKey.currentBackStackEntry?.arguments
        return fill(pattern, phone, args?.getString("asset_id").orEmpty(), args?.getBoolean("proceed_to_subscription") == true, args?.getBoolean("back_to_content_details") == true)
    }

    private fun fill(pattern: String, phone: String, assetId: String, proceed: Boolean, back: Boolean) = pattern
        .replace("{phone_number}", Uri.encode(phone))
        .replace("{proceed_to_subscription}", proceed.toString())
        .replace("{back_to_content_details}", back.toString())
        .replace("&asset_id={asset_id}", if (assetId.isEmpty()) "" else "&asset_id=" + Uri.encode(assetId))
}

/**
 * The sign-in graph's destinations, bound to the twelve callbacks AppNavGraph hands it: the
 * landing ([ScreenLambda] kind 4: [page], log in, sign up, back, terms, privacy), the phone
 * sign-in (its other kind), the code entry ([UiLambda] kind 13, over the navigator), the password
 * sign-in and the code check of a password reset (app1001's ScreenLambda 8 and 9), and creating,
 * resetting and having reset a password ([ComposeLambda] kinds 14 to 16).
 */
@Suppress("UNCHECKED_CAST")
class SignInGraph(
    private val page: Any?,
    private val onLogin: Any?,
    private val onSignUp: Any?,
    private val onExit: Any?,
    private val onTerms: Any?,
    private val onPrivacy: Any?,
    private val onCodeSent: Any?,
    @Suppress("UNUSED_PARAMETER") content: Any?,
    private val onSignedIn: Any?,
    private val loginNavigator: Any?,
    private val onForgotPassword: Any?,
    private val onResetStep: Any?,
) : app.navigation2.GraphDestinations("sign-in_destination") {

    override fun invoke(builder: NavGraphBuilder) {
        // The screens cast each callback to one function type, and Kotlin checks a function's arity
        // by the first FunctionN it implements: each is handed on as a lambda of the arity it is cast to.
        val login = onLogin as SignInNavigatorAction
        val signUp = onSignUp as SignInNavigatorAction
        val signedIn = onSignedIn as SignInNavigatorAction
        val codeSent = onCodeSent as SignInNavigation
        val navigation = loginNavigator as SignInNavigation
        val forgot = onForgotPassword as SignInNavigation
        val resetStep = onResetStep as SignInNavigation
        val onLoggedIn: Any? = { a: String, p: Boolean, b: Boolean -> login.invoke(a, p, b) }
        val onSignedUp: Any? = { a: String, p: Boolean, b: Boolean -> signUp.invoke(a, p, b) }
        val finish: Any? = { a: String, p: Boolean, b: Boolean -> signedIn.invoke(a, p, b) }
        val finishSink: Any? = { a: Any?, p: Any?, b: Any? -> signedIn.invoke(a, p, b) }
        val back: Any? = { navigation.invoke() }
        val backHandler: Any? = { _: String, _: Boolean, _: Boolean -> navigation.invoke() }
        val nextStep: Any? = { a: String, p: Boolean, b: Boolean -> resetStep.invoke(a, p, b) }
        val nextStepSink: Any? = { a: Any?, p: Any?, b: Any? -> resetStep.invoke(a, p, b) }
        val onForgot: Any? = { a: String, phone: String, p: Boolean, b: Boolean -> forgot.invoke(a, phone, p, b) }
        val onSent: Any? = { phone: Any? -> codeSent.invoke(phone) }
        val toPassword: Any? = { phone: Any? -> navigation.invoke(phone) }
        builder.composable("sign-in_destination", SignInDestination.arguments) { entry ->
            ScreenLambda(4, page, onLoggedIn, onSignedUp, onExit, onTerms, onPrivacy).invoke(entry)
        }
        builder.composable(SignInRoutes.PHONE_LOGIN, SignInDestination.arguments) { entry ->
            val viewModel = hiltViewModel<PhoneLoginViewModel>()
            ScreenLambda(5, viewModel, onSent, toPassword, back, onTerms, onPrivacy).invoke(entry)
        }
        builder.composable(OtpValidationRoute.PATTERN, OtpValidationRoute.ARGUMENTS as List<NamedNavArgument>) { entry ->
            val navigator = signedIn.args[0]
            UiLambda(13, navigator, navigator).invoke(entry, currentComposer, 0)
        }
        builder.composable(PasswordScreenRoute.PATTERN, PasswordScreenRoute.ARGUMENTS as List<NamedNavArgument>) { entry ->
            app1001.ui.screens.ScreenLambda(finish, 8, onForgot, back).invoke(entry, currentComposer, 0)
        }
        builder.composable(OtpResetPasswordRoute.PATTERN, OtpResetPasswordRoute.ARGUMENTS as List<NamedNavArgument>) { entry ->
            app1001.ui.screens.ScreenLambda(backHandler, 9, onExit, nextStep).invoke(entry, currentComposer, 0)
        }
        builder.composable(CreatePasswordRoute.PATTERN, CreatePasswordRoute.ARGUMENTS as List<NamedNavArgument>) { entry ->
            ComposeLambda(finish, 14).invoke(entry, currentComposer, 0)
        }
        builder.composable(ResetPasswordRoute.PATTERN, ResetPasswordRoute.ARGUMENTS as List<NamedNavArgument>) { entry ->
            ComposeLambda(nextStepSink, 15).invoke(entry, currentComposer, 0)
        }
        builder.composable(ResetPasswordSuccessRoute.PATTERN, ResetPasswordSuccessRoute.ARGUMENTS as List<NamedNavArgument>) { entry ->
            ComposeLambda(finishSink, 16).invoke(entry, currentComposer, 0)
        }
    }
}
