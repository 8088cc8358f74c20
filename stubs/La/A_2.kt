// Stands in for the Facebook SDK's logger statics under its R8 name "La.A_2": d the strings replaced in logged text (access tokens).
package La

import java.util.HashMap

object A_2 {
    @JvmField val d: HashMap<String, String> = HashMap()
}
