package source

/** Hears the changes of the sources. */
interface SourceListener
