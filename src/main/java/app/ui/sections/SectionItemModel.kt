package app.ui.sections

/** An item of a section: its title. */
data class SectionItemModel(val title: String = "")
