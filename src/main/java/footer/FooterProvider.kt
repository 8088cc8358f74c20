package footer

/** Gives the text shown under a page's sections. */
fun interface FooterProvider {
    fun footerContent(): String
}
