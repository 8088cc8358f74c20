package app.legal

/** A legal or help page, by its route. */
sealed class LegalPage(val route: String)

object TermsPage : LegalPage("terms")
object PrivacyPage : LegalPage("privacy")
object HelpPage : LegalPage("help")
