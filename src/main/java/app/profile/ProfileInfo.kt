package app.profile

/** The signed-in user's profile as the header shows it: their name. */
data class ProfileInfo(val name: String = "")
