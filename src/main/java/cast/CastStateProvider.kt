package cast

/** Supplies the state of the cast session. */
interface CastStateProvider
