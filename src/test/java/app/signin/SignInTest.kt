package app.signin

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app1001.common.domain.model.AuthState
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Sign-in and the account, from the app's start as a user goes: the header's sign-in, the phone, then a password or the code. */
@RunWith(AndroidJUnit4::class)
class SignInTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val backend = BackendRule()

    private val auth get() = backend.appComponent.createAuthHelper()
    private val signInHint = "Log in or sign up"

    private companion object {
        /** How long a screen may take to show (the machine is shared). */
        const val WAIT = 60_000L
    }

    /** From the start: the header's sign-in, the landing's log in, the phone number (without +964), its code sent. */
    private fun toCodeEntry(localNumber: String) {
        toPhoneLogin()
        compose.onNodeWithTag("phone_login_number").performTextInput(localNumber)
        compose.onNodeWithTag("phone_login_send").performScrollTo().performClick()
        compose.waitForTag("otp_validation", WAIT)
    }

    private fun toPhoneLogin() {
        backend.launch()
        compose.waitForTag("main_header_sign_in", WAIT)
        compose.onNodeWithTag("main_header_sign_in").performClick()
        compose.waitForTag("login_button", WAIT)
        compose.onNodeWithTag("login_button").performClick()
        compose.waitForTag("phone_login_number", WAIT)
    }

    private fun toPassword(localNumber: String) {
        toCodeEntry(localNumber)
        compose.onNodeWithTag("otp_password_login").performScrollTo().performClick()
        compose.waitForTag("password_input_tf", WAIT)
    }

    private fun signInWithPassword(localNumber: String, password: String) {
        toPassword(localNumber)
        compose.onNodeWithTag("password_input_tf").performTextInput(password)
        compose.onNodeWithTag("password_login_button").performScrollTo().performClick()
    }

    private fun signedInAs(phone: String) = compose.waitUntil(WAIT) {
        // runs the main looper, where the sign-in's result lands
        compose.waitForIdle()
        (auth.authState.value as? AuthState.LoggedIn)?.user?.phoneNumber == phone
    }

    @Test
    fun aPasswordSignsInAndTheHeaderShowsTheUser() {
        signInWithPassword("7701000001", "secret-3")
        signedInAs("+9647701000001")
        compose.waitForText("+9647701000001", WAIT)
    }

    @Test
    fun aWrongPasswordShowsTheRefusal() {
        signInWithPassword("7701000001", "secret-4")
        compose.waitForText("The password is not correct.", WAIT)
        assertTrue(auth.authState.value !is AuthState.LoggedIn)
    }

    @Test
    fun theCodeSentByTextSignsIn() {
        toCodeEntry("7701000002")
        compose.onNodeWithTag("otp_code").performTextInput(backend.server.smsCode("+9647701000002")!!)
        compose.onNodeWithTag("otp_submit").performClick()
        signedInAs("+9647701000002")
    }

    @Test
    fun aResetPasswordIsTheOneThatSignsIn() {
        toPassword("7701000002")
        compose.onNodeWithTag("forgot_password").performScrollTo().performClick()
        compose.waitForTag("otp_reset", WAIT)
        compose.onNodeWithTag("otp_code").performTextInput(backend.server.smsCode("+9647701000002")!!)
        compose.onNodeWithTag("otp_reset_submit").performScrollTo().performClick()
        compose.waitForTag("reset_password_tf", WAIT)
        compose.onNodeWithTag("reset_password_tf").performTextInput("abc")
        compose.onNodeWithTag("create_password_confirm").performScrollTo().performClick()
        // the backend refuses a password short of its rules: the form tells it under the field, no sign-in follows
        compose.waitForText("Something went wrong on our side. Please try again.", WAIT)
        compose.onNodeWithTag("reset_password_tf").performTextClearance()
        compose.onNodeWithTag("reset_password_tf").performTextInput("NewSecret-4!")
        compose.onNodeWithTag("create_password_confirm").performScrollTo().performClick()
        compose.waitForTag("reset_password_success", WAIT)
        runBlocking { auth.signOut() }
        assertEquals(false, runBlocking { auth.login("secret-4", "+9647701000002") }.getOrThrow())
        assertEquals(true, runBlocking { auth.login("NewSecret-4!", "+9647701000002") }.getOrThrow())
    }

    /** The start's guest session, answered after the user signed in, leaves the user signed in. */
    @Test
    fun aGuestSessionLandingAfterASignInKeepsTheUser() {
        runBlocking {
            auth.login("secret-3", "+9647701000001")
            auth.loginAsGuest("device-1")
        }
        assertEquals("+9647701000001", (auth.authState.value as? AuthState.LoggedIn)?.user?.phoneNumber)
    }

    @Test
    fun aMagicLinkSignsInAndLandsOnHome() {
        backend.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://media.example/auto-login?code=abc123")))
        signedInAs("+9647801000001")
        compose.waitUntil(WAIT) { compose.onAllNodesWithTag("magic_login").fetchSemanticsNodes().isEmpty() }
        compose.waitForText("+9647801000001", WAIT)
    }

    /** The stand-in's first user has an Iraqi number that the phone sign-in's check takes. */
    @Test
    fun theFirstUserSignsInFromTheApp() {
        signInWithPassword("7801000001", "secret-1")
        signedInAs("+9647801000001")
    }

    @Test
    fun theCountryPickerGivesTheChosenCountrysDiallingCode() {
        toPhoneLogin()
        compose.onNodeWithTag("phone_login_country").performClick()
        compose.waitForTag("country_dialog_confirm_button", WAIT)
        compose.onNode(hasSetTextAction() and !hasTestTag("phone_login_number")).performTextInput("jor")
        compose.waitUntil(WAIT) { compose.onAllNodesWithTag("country_row_IQ").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("country_row_JO").performClick()
        compose.onNodeWithTag("country_dialog_confirm_button").performClick()
        compose.onNodeWithTag("phone_login_number").performTextInput("791234567")
        compose.onNodeWithTag("phone_login_send").performScrollTo().performClick()
        compose.waitForText("+962791234567", WAIT)
    }

    /** A new number signs up by code, then is asked for a password, which signs in afterwards. */
    @Test
    fun aNewNumberCreatesItsPasswordAfterTheCode() {
        toCodeEntry("7709999998")
        compose.onNodeWithTag("otp_code").performTextInput(backend.server.smsCode("+9647709999998")!!)
        compose.onNodeWithTag("otp_submit").performClick()
        compose.waitForTag("create_password_input_tf", WAIT)
        compose.onNodeWithTag("create_password_input_tf").performTextInput("NewSecret-9!")
        compose.onNodeWithTag("create_password_confirm").performScrollTo().performClick()
        compose.waitUntil(WAIT) { compose.onAllNodesWithTag("create_password_input_tf").fetchSemanticsNodes().isEmpty() }
        runBlocking { auth.signOut() }
        assertEquals(true, runBlocking { auth.login("NewSecret-9!", "+9647709999998") }.getOrThrow())
    }

    /** Signed in as [phone] before the start, then the header's profile and its account settings row. */
    private fun toAccountSettings(password: String, phone: String) {
        runBlocking { auth.login(password, phone) }
        backend.launch()
        compose.waitForTag("main_header_profile", WAIT)
        compose.onNodeWithTag("main_header_profile").performClick()
        compose.waitForTag("account_row_account_settings_route", WAIT)
        // the rows know the user is signed in: no sign-in hint under them
        compose.waitUntil(WAIT) { compose.onAllNodesWithText(signInHint).fetchSemanticsNodes().isEmpty() }
        assertTrue(AnalyticsTracker.instance.history().any { it.name == "screen_view" && it.properties()["screen_name"] == "Profile" })
        compose.onNodeWithTag("account_row_account_settings_route").performClick()
        compose.waitForTag("account_settings", WAIT)
    }

    @Test
    fun theAccountSettingsSignOut() {
        toAccountSettings("secret-3", "+9647701000001")
        compose.waitForText("+9647701000001", WAIT)
        // the version the manifest gives the app
        val app = backend.appComponent.contextModule.application
        compose.onNodeWithText(app.packageManager.getPackageInfo(app.packageName, 0).versionName!!).assertExists()
        compose.onNodeWithTag("account_sign_out").performScrollTo().performClick()
        compose.waitForTag("main_header_sign_in", WAIT)
        assertTrue(auth.authState.value !is AuthState.LoggedIn)
    }

    @Test
    fun aGraceNoticeLeavesWithItsUser() {
        toAccountSettings("secret-2", "+9647801000002")
        compose.waitForText("Your Zain package has expired.", WAIT)
        compose.onNodeWithTag("account_sign_out").performScrollTo().performClick()
        compose.waitForTag("main_header_sign_in", WAIT)
        runBlocking { auth.login("secret-1", "+9647801000001") }
        compose.waitForText("+9647801000001", WAIT)
        compose.waitUntil(WAIT) { compose.onAllNodesWithTag("grace_period_close").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aDeletedAccountCannotSignInAgain() {
        toAccountSettings("secret-4", "+9647701000002")
        compose.onNodeWithTag("account_delete").performScrollTo().performClick()
        compose.waitForTag("delete_account_dialog_confirm_button", WAIT)
        compose.onNodeWithTag("delete_account_dialog_confirm_button").performClick()
        compose.waitForTag("main_header_sign_in", WAIT)
        assertEquals(false, runBlocking { auth.login("secret-4", "+9647701000002") }.getOrThrow())
    }
}
