package app.ads

/**
 * An element of an ad as stored offline; its concrete kinds are written polymorphically.
 */
interface AdElement
