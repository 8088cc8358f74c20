package ads.bitmovin

/**
 * A result handler picked by [kind]. Kind 0 is the handler an ad controller starts with, before
 * any ad waits for its result: it drops the result.
 */
class PlaybackCoroutine(val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = Unit
}
