// Stands in for the Facebook SDK's AccessToken statics under their R8 name: e() the current token.
package app.ui.date

import com.facebook.AccessToken

object j_2 {
    @JvmStatic fun e(): AccessToken? = AccessToken.getCurrentAccessToken()
}
