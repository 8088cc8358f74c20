// Stands in for R8's "Ba.c_2" (the Facebook SDK's codeless event binding).
package Ba

class c_2(
    val eventName: String,
    val method: b_2,
    val type: a_2,
    val appVersion: String,
    val path: List<e_2>,
    val parameters: List<d_2>,
    val componentId: String,
    val pathType: String,
    val activityName: String,
)
