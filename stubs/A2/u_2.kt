// Stands in for the Facebook SDK's permission lists of an access token (granted a, declined b, expired c) under its R8 name.
package A2

class u_2 {
    @JvmField var a: List<String>? = null
    @JvmField var b: List<String>? = null
    @JvmField var c: List<String>? = null
}
