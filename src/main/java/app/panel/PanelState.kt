package app.panel

/** A panel of options (a filter, a sort): its title, its options, the chosen one and whether its body is open. */
data class PanelState(
    val title: String = "",
    val options: List<String> = emptyList(),
    val selectedIndex: Int = -1,
    val isVisible: Boolean = false,
)

/** What a panel's header reports. */
sealed interface PanelEvent {
    /** The header was tapped: the body opens or closes. */
    object Toggle : PanelEvent
}
