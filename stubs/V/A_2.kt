// Stands in for R8's "V.A_2" (Compose runtime DefaultChoreographerFrameClock): b its choreographer.
package V

import android.view.Choreographer

object A_2 {
    @JvmField
    val b: Choreographer = Choreographer.getInstance()
}
