// Stands in for the Facebook SDK's GraphResponse under its R8 name: a request's answer, its body or its error.
package wa

import com.facebook.FacebookRequestError
import java.net.HttpURLConnection
import org.json.JSONArray
import org.json.JSONObject

class w_2(
    val request: t_2,
    val connection: HttpURLConnection?,
    val rawResponse: String?,
    val jsonObject: JSONObject?,
    val jsonArray: JSONArray?,
    val error: FacebookRequestError?,
) {
    constructor(request: t_2, connection: HttpURLConnection?, error: FacebookRequestError) :
        this(request, connection, null, null, null, error)

    constructor(request: t_2, connection: HttpURLConnection?, rawResponse: String?, jsonObject: JSONObject?) :
        this(request, connection, rawResponse, jsonObject, null, null)

    constructor(request: t_2, connection: HttpURLConnection?, rawResponse: String?, jsonArray: JSONArray?, error: FacebookRequestError?) :
        this(request, connection, rawResponse, null, jsonArray, error)

    /**
     * This string leaves out the connection's response code, which the Facebook SDK's
     * GraphResponse puts in its own toString.
     */
    override fun toString(): String =
        "{Response: graphObject: $jsonObject, error: $error}"
}
