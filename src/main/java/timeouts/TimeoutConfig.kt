package timeouts

/** The timeouts of a request in milliseconds; null keeps the client's own, Long.MAX_VALUE means none. */
class TimeoutConfig(val requestTimeout: Long? = null, val socketTimeout: Long? = null)
