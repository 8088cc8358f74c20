// Stands in for the Braze SDK's com.braze.Braze (customer messaging): keeps the configuration and the current user on the device, sends nothing.
package com.braze

import android.content.Context
import com.braze.configuration.BrazeConfig

class Braze private constructor() {
    var currentUserId: String? = null
        private set

    fun changeUser(userId: String?) {
        currentUserId = userId
    }

    companion object {
        private val instance = Braze()

        /** The configuration last given; null before configure. */
        var configuration: BrazeConfig? = null
            private set

        @JvmStatic
        fun configure(context: Context, config: BrazeConfig): Boolean {
            configuration = config
            return true
        }

        @JvmStatic
        fun getInstance(context: Context): Braze = instance
    }
}
