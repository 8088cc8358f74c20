// Stands in for R8's "D1.l" (androidx.core AccessibilityNodeInfoCompat): j sets the collection item info.
package D1

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class l(private val info: AccessibilityNodeInfoCompat) {
    fun j(item: AccessibilityNodeInfoCompat.CollectionItemInfoCompat?) {
        info.setCollectionItemInfo(item)
    }
}
