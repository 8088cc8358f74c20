// Stands in for R8's "M7.c_2", a player component with a shutdown: j tells whether it is ready, shutdown releases it.
package M7

interface c_2 {
    fun j(): Boolean

    fun shutdown()
}
