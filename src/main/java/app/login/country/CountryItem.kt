package app.login.country

/** A country of the phone sign-in's list, as the configuration's country codes give it. */
typealias CountryItem = app.country.Country
