// Stands in for R8's "D1.k_2" (androidx.core CollectionItemInfoCompat): a obtains one.
package D1

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat

object k_2 {
    @JvmStatic
    fun a(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, heading: Boolean, selected: Boolean): CollectionItemInfoCompat =
        CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected)
}
