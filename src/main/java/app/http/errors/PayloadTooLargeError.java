/*
 * Wraps a payload-too-large API response, with a PAYLOAD_TOO_LARGE status and its message read
 * from the JSON body by a shared parser.
 */
package app.http.errors;

import reducers.CastStateReducer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadTooLargeError extends ApiResponse {
    public final String message;

    public PayloadTooLargeError(JSONObject jsonObject) throws JSONException {
        super(ResponseStatus.PAYLOAD_TOO_LARGE, 0);
        // A JSONException from parsing leaves the constructor, so no object is built.
        message = CastStateReducer.parseMessage(jsonObject);
    }
}
