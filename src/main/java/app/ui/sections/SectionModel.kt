package app.ui.sections

/** A section of a page: its title. */
data class SectionModel(val title: String = "")
