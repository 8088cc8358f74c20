// Stands in for Firebase Authentication: there is no Firebase project on this host, so no user is ever signed in.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? get() = null

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
