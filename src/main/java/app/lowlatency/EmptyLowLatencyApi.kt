package app.lowlatency

/** The low-latency API of a player without low-latency support. */
class EmptyLowLatencyApi
