// Stands in for Firebase Authentication's ID token result.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
