// Stands in for an analytics SDK's JSON helper (R8-merged, under the name the app's code gives it): the error text of a response body.
package reducers;

import org.json.JSONObject;

public final class CastStateReducer {
    private CastStateReducer() {
    }

    public static String parseMessage(JSONObject jsonObject) {
        return jsonObject.optString("error", "");
    }
}
