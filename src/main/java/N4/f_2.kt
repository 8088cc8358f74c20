package N4

/** The code entry's event that the code was submitted from the keyboard ([a], its one instance). */
class f_2 private constructor() {
    companion object {
        @JvmField
        val a = f_2()
    }
}
