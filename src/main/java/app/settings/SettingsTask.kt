/*
 * Holds a single integer mode and uses it to choose what b does. Modes 19 to 23 each run one
 * guarded action tied to a named class, and every other mode sends a GET request on the
 * cloudbridge settings path. Every secondary constructor discards its arguments except a mode, and
 * invoke ignores its listener, so mode is the only state.
 */
package app.settings

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.analytics.AnalyticsListener
import La.J_2

import org.json.JSONException

import wa.t_2
import wa.x_2
import wa.y_2

// One callback type whose behaviour is selected by mode
class SettingsTask(@JvmField val mode: Int) : q2.i_2<AnalyticsListener>, La.n_2 {

    /**
     * Keeps only mode; eventInfo is dropped, as in every constructor below.
     */
    constructor(eventInfo: EventTime?, mode: Int) : this(mode)

    constructor(eventInfo: EventTime?, value: Int, mode: Int) : this(mode)

    /**
     * All arguments are dropped and mode is fixed at 2; like the fixed modes 13, 4 and 15 below,
     * it falls into the else branch of b.
     */
    constructor(eventInfo: EventTime?, value: Int, otherValue: Int, flag: Boolean) : this(2)

    constructor(eventInfo: EventTime?, value: Int, first: Long, second: Long) : this(13)

    constructor(eventInfo: EventTime?, value: Any?, mode: Int) : this(mode)

    constructor(eventInfo: EventTime?, value: String?, first: Long, second: Long) : this(4)

    constructor(eventInfo: EventTime?, flag: Boolean) : this(15)

    /**
     * Does nothing unless enabled is true. Each of modes 19 to 23 first calls Qa.a_2.b with a
     * class and goes on only when it returns false. A Throwable from the work is passed, with that
     * same class, to Qa.a_2.a.
     */
    override fun b(enabled: Boolean) {
        when (mode) {
            19 -> {
                if (enabled && !Qa.a_2.b(ya.a_2::class.java)) {
                    try {
                        try {
                            // An Exception from building or submitting the task is swallowed by
                            // the inner catch, so only a Throwable that is not an Exception
                            // reaches Qa.a_2.a.
                            wa.n_2.c().execute(Da.b_2(25))
                        } catch (e: Exception) {
                            // ignored
                        }
                    } catch (e: Throwable) {
                        Qa.a_2.a(ya.a_2::class.java, e)
                    }
                }
            }
            20 -> {
                if (enabled && !Qa.a_2.b(Ia.b_2::class.java)) {
                    try {
                        // The flag is set before Ia.b_2.a.b() runs, so it stays true even if that
                        // call throws.
                        Ia.b_2.b = true
                        Ia.b_2.a.b()
                    } catch (e: Throwable) {
                        Qa.a_2.a(Ia.b_2::class.java, e)
                    }
                }
            }
            21 -> {
                if (enabled && !Qa.a_2.b(Ga.e_2::class.java)) {
                    try {
                        J_2.K(Da.b_2(5))
                    } catch (e: Throwable) {
                        Qa.a_2.a(Ga.e_2::class.java, e)
                    }
                }
            }
            22 -> {
                if (enabled && !Qa.a_2.b(Ca.b_2::class.java)) {
                    try {
                        Ca.b_2.b = true
                        Ca.b_2.a.a()
                    } catch (e: Throwable) {
                        Qa.a_2.a(Ca.b_2::class.java, e)
                    }
                }
            }
            23 -> {
                if (enabled && !Qa.a_2.b(Da.k_2::class.java)) {
                    try {
                        // The flag is set before Da.k_2.a() runs, so it stays true even if that
                        // call throws.
                        Da.k_2.b.set(true)
                        Da.k_2.a()
                    } catch (e: Throwable) {
                        Qa.a_2.a(Da.k_2::class.java, e)
                    }
                }
            }
            else -> {
                // Modes outside 19 to 23 reach this branch, including the fixed 2, 4, 13 and 15
                // from the constructors.
                if (!enabled) return

                val scope = y_2.APP_EVENTS

                try {
                    val request = t_2(
                        null,
                        "/cloudbridge_settings" + wa.n_2.b(),
                        null,
                        x_2.GET,
                        Aa.n_2(2)
                    )

                    // Logs the request under the APP_EVENTS scope before d() is called on it.
                    Bf.a_2.m(scope, "Wd.m", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                    request.d()
                } catch (e: JSONException) {
                    Bf.a_2.m(scope, "Wd.m", " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString())
                }
            }
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        // No mode does anything with the listener
    }
}
