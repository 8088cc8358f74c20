package reflection

/** Something with a name to sort it by. */
interface Named {
    fun getName(): String
}
