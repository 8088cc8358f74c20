package u5

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The phone number helpers: [a] the number utility that formats numbers for display. */
object a_2 {
    @JvmField
    val a: PhoneNumberUtil = PhoneNumberUtil.getInstance()
}
