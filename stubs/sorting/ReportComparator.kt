// Stands in for the Facebook SDK's report ordering (R8-merged comparators; kind 8 orders error reports): newest first.
package sorting

import errorreport.ErrorReport

class ReportComparator(private val kind: Int) : Comparator<ErrorReport> {
    override fun compare(a: ErrorReport, b: ErrorReport): Int = (b.timestamp ?: 0L).compareTo(a.timestamp ?: 0L)
}
