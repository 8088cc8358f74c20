package app.cast2

/** Maps the session's sources to the items of the cast receiver's queue. */
interface CastSourcesMapper
