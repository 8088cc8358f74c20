// Stands in for the Facebook SDK's AccessToken (a signed-in user's token), its fields under the R8 names the code reads.
package com.facebook

import java.util.Date

class AccessToken(
    /** The token. */
    @JvmField val e: String,
    /** The application id. */
    @JvmField val h: String,
    /** The user id. */
    @JvmField val i: String,
    /** The permissions granted. */
    @JvmField val b: Collection<String?>?,
    /** The permissions declined. */
    @JvmField val c: Collection<String?>?,
    /** The permissions expired. */
    @JvmField val d: Collection<String?>?,
    /** Where the token came from. */
    @JvmField val f: Any?,
    /** When the token expires. */
    @JvmField val a: Date,
    /** When the token was last refreshed. */
    @JvmField val g: Date,
    /** When data access expires. */
    @JvmField val j: Date?,
    /** The graph domain. */
    @JvmField val k: String?,
) {
    val expires: Date get() = a

    companion object {
        /** The token that the token manager holds, if any. */
        @JvmStatic fun getCurrentAccessToken(): AccessToken? = wa.d_2.f.p().c
    }
}
