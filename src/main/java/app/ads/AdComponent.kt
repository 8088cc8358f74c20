package app.ads

/**
 * A part of an ad as stored offline; its concrete kinds are written polymorphically.
 */
interface AdComponent
