package serialization

/** Reads and writes cast messages. */
interface MessageSerializer
