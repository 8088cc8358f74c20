/*
 * Wraps a failed API response, with a FAILED status and its message read from the JSON body by a
 * shared parser.
 */
package app.http.errors;

import reducers.CastStateReducer;

import org.json.JSONException;
import org.json.JSONObject;

public final class FailedError extends ApiResponse {
    public final String message;

    public FailedError(JSONObject jsonObject) throws JSONException {
        super(ResponseStatus.FAILED, 0);
        // A JSONException from parsing is passed on, so no object is built.
        message = CastStateReducer.parseMessage(jsonObject);
    }
}
