// Stands in for R8 outlines of newer platform calls whose results the app's code drops (the code after them always throws).
package L

object p {
    fun B() {}

    fun C() {}

    fun D() {}
}
