package app.model

/** What a card shows: its title and text. */
data class CardModel(val title: String = "", val text: String = "")
