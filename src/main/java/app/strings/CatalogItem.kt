package app.strings

/** A tab or menu entry of the catalogue: its id (route) and the category analytics reports. */
data class CatalogItem(val id: String, val category: String)
