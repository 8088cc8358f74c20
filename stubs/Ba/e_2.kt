// Stands in for R8's "Ba.e_2" (the Facebook SDK's codeless path component): one step of a view path, read from its JSON form.
package Ba

import org.json.JSONObject

class e_2(component: JSONObject) {
    val className: String = component.getString("class_name")
    val index: Int = component.optInt("index", -1)
    val id: Int = component.optInt("id")
    val text: String = component.optString("text")
    val tag: String = component.optString("tag")
    val description: String = component.optString("description")
    val hint: String = component.optString("hint")
    val matchBitmask: Int = component.optInt("match_bitmask")
}
