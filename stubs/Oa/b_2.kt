// Stands in for an R8-merged Facebook SDK request callback: kind 1 deletes the sent reports' files once the upload answers.
package Oa

class b_2(private val reports: List<Na.d_2>, private val kind: Int) {
    fun onCompleted(success: Boolean) {
        if (kind == 1 && success) reports.forEach { it.file.delete() }
    }
}
