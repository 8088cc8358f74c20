package source

/** Holds the sources the player loads. */
interface SourceRepository
