// Stands in for the IMA ads controller's handle on one scheduled IMA ad: the ad events the player sent while it was on.
package app.ads.ima

import java.util.concurrent.CopyOnWriteArrayList

class AdInstance(val item: ads.AdInstance) {
    val events = CopyOnWriteArrayList<Any>()
}
