package app.event

import app.login.country.CountryItem
import app.login.phone.PhoneLoginEvent

/** Hands a value chosen on a screen to its view model as an event; variant 24: the phone sign-in's country. */
class EventInputAction(private val onEvent: (PhoneLoginEvent) -> Unit, private val variant: Int) : (CountryItem) -> Unit {
    override fun invoke(country: CountryItem) {
        onEvent(PhoneLoginEvent.CountrySelected(country))
    }
}
