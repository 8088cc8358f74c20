package N4

/** The OTP validation timer: h seconds left before a new code can be asked for, i whether it ran out. */
class j_2(@JvmField val h: Int, @JvmField val i: Boolean)
