// Stands in for Firebase Authentication's signed-in user: its phone number and ID token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

abstract class FirebaseUser {
    abstract val phoneNumber: String?

    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}
