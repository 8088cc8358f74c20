// Stands in for Play Billing's internal log record (zzhe, not served): zzc its bytes.
package com.google.android.gms.internal.play_billing

open class zzhe(private val bytes: ByteArray = ByteArray(0)) {
    fun zzc(): ByteArray = bytes
}
