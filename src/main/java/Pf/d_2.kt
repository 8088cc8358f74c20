package Pf

/** The window width breakpoints (dp) by which layouts pick their compact, medium and expanded forms. */
object d_2 {
    @JvmField
    val a: IntArray = intArrayOf(600, 905, 1240, 1440)
}
