// Stands in for the Facebook SDK's FacebookRequestErrorClassification under its R8 name: the error codes taken as other, transient or login-recoverable; e the default one, made on first use.
package La

class k_2(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginRecoverableErrors: Map<Int, Set<Int>?>?,
    val otherRecoveryMessage: String?,
    val transientRecoveryMessage: String?,
    val loginRecoverableRecoveryMessage: String?,
) {
    companion object {
        @JvmField var e: k_2? = null
    }
}
