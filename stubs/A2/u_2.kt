// Stands in for the Facebook SDK's permission lists (a granted, b declined, c expired) under its R8 name.
package A2

class u_2 {
    @JvmField var a: List<String> = emptyList()
    @JvmField var b: List<String> = emptyList()
    @JvmField var c: List<String> = emptyList()
}
