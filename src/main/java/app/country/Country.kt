package app.country

/** A country the phone sign-in offers: its ISO code, its dialling code ("+964") and its name in the app's language. */
data class Country(val code: String, val phoneCode: String, val name: String)
