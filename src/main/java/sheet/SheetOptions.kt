package sheet

/** What an options sheet does when one of its options is picked. */
fun interface SheetOptions {
    fun select()
}
