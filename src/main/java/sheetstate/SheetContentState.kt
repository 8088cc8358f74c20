package sheetstate

/** What a bottom sheet's button row shows: its button's label. */
data class SheetContentState(val buttonLabel: String)
