package json

import org.json.JSONArray
import org.json.JSONObject

object JsonArrays {

    /** The objects of the array, in order. */
    fun toList(array: JSONArray): List<JSONObject> = (0 until array.length()).map { array.getJSONObject(it) }
}
