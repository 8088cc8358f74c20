// Stands in for the Facebook SDK's GraphRequest under its R8 name; a its token, d sends it, and there is no Graph API host here, so nothing is sent.
package wa

class t_2(val accessToken: Any?, val graphPath: String?, val parameters: android.os.Bundle?, val httpMethod: x_2?, val callback: Any?) {
    fun d() {}

    /** The request's token, where it is one. */
    val a: com.facebook.AccessToken? get() = accessToken as? com.facebook.AccessToken

    override fun toString(): String = "{Request: method: $httpMethod, graphPath: $graphPath}"
}
