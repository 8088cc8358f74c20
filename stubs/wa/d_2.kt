// Stands in for the Facebook SDK's AccessTokenManager under its R8 name: f.p() the one manager, c the current token, c(token, save) sets it.
package wa

import com.facebook.AccessToken

class d_2 {
    var c: AccessToken? = null
        private set

    fun c(token: AccessToken?, saveToCache: Boolean) {
        c = token
    }

    companion object f {
        private val instance = d_2()

        @JvmStatic fun p(): d_2 = instance
    }
}
