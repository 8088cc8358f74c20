// Stands in for R8's "Ba.d_2" (the Facebook SDK's codeless parameter component): a named value or a view path, read from its JSON form.
package Ba

import org.json.JSONObject

class d_2(component: JSONObject) {
    val name: String = component.getString("name")
    val value: String = component.optString("value")
    val pathType: String = component.optString("path_type", "absolute")
    val path: List<e_2> = component.optJSONArray("path").let { array ->
        if (array == null) emptyList() else (0 until array.length()).map { e_2(array.getJSONObject(it)) }
    }
}
