package advertising

/**
 * One entry of an ad payload; its concrete kinds are written polymorphically.
 */
interface AdEntry
