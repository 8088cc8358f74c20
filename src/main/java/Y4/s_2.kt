package Y4

/** The account's contacts that a password reset by code shows: [c] the phone number, [d] the secondary contact ("" when there is none). */
data class s_2(@JvmField val c: String = "", @JvmField val d: String = "")
