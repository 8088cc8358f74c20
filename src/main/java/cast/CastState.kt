package cast

/** Whether a Cast session runs. */
enum class CastState { NO_DEVICES_AVAILABLE, NOT_CONNECTED, CONNECTING, CONNECTED, UNKNOWN }
