/*
 * Holds a fixed JSON challenge body as UTF-8 bytes, referenced by WidevineDrmSession.
 */
package app.drm

object ChallengeData {
    val DEFAULT_CHALLENGE: ByteArray = "{\"challenge\": {}}".toByteArray(Charsets.UTF_8)
}
