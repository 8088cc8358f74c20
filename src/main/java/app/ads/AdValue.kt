package app.ads

/**
 * A value attached to an ad as stored offline, written through the serializers module.
 */
interface AdValue
