package cast

/** The channel cast messages go through. */
interface CastChannel
