// Stands in for Play Billing's internal immutable list (zzai, not served): zzj copies a list.
package com.google.android.gms.internal.play_billing

object zzai {
    @JvmStatic fun <T> zzj(items: Collection<T>): List<T> = items.toList()
}
