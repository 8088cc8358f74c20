package app.model

/** An item as a card shows it: its title. */
data class ItemModel(val title: String = "")
