package Ee

/** The app bar of a screen: its title and, when it can go back, what going back does. */
class z_2(val title: String, val onBack: (() -> Unit)? = null)
