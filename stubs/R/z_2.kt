// Stands in for R8's "R.z_2" (material-ripple RippleContainer): a the container of a view, and the host view it lends an indication.
package R

import android.view.ViewGroup

class z_2(@JvmField val view: ViewGroup) {
    private val hosts = HashMap<Any, t_2>()

    fun a(instance: a_2): t_2 = hosts.getOrPut(instance) { t_2() }

    companion object {
        @JvmStatic
        fun a(view: ViewGroup): z_2 = z_2(view)
    }
}
