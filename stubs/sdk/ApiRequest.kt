// Stands in for the Facebook SDK's GraphRequest, GraphRequestBatch and GraphRequestAsyncTask: there is no Graph API host here, so each request is answered with a connection error and its callback told so.
package sdk

import java.io.IOException
import java.util.concurrent.Executor
import org.json.JSONObject

class ApiRequest(val accessToken: Any?, val graphPath: String, val parameters: JSONObject?, val callback: Callback?) {
    /** A Graph API answer: its error where the request failed. */
    class Response(val request: ApiRequest, val error: Throwable?)

    fun interface Callback {
        fun onCompleted(response: Response)
    }

    /** Sends the request and tells its callback: no Graph API host answers here. */
    fun execute(): Response = Response(this, IOException("No Graph API host to send $graphPath to")).also { callback?.onCompleted(it) }

    fun executeAsync() {
        Sdk.getExecutor().execute { execute() }
    }

    companion object {
        @JvmStatic fun newPostRequest(accessToken: Any?, graphPath: String, parameters: JSONObject?, callback: Callback?) =
            ApiRequest(accessToken, graphPath, parameters, callback)
    }
}

class RequestBatch(val requests: List<ApiRequest>)

class RequestTask(val batch: RequestBatch) {
    /** Sends the batch's requests in turn on [executor]. */
    fun executeOnExecutor(executor: Executor): RequestTask {
        executor.execute { batch.requests.forEach { it.execute() } }
        return this
    }
}
