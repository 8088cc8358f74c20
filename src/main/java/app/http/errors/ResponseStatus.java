package app.http.errors;

/**
 * How an upload request ended, as its HTTP status tells.
 */
public enum ResponseStatus {
    SUCCESS,
    BAD_REQUEST,
    TIMEOUT,
    PAYLOAD_TOO_LARGE,
    TOO_MANY_REQUESTS,
    FAILED
}
