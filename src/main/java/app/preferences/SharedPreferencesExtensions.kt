package app.preferences

import android.content.SharedPreferences
import org.json.JSONArray

/** Stores the list, order kept, as one JSON array string under the key. */
fun SharedPreferences.Editor.putStringList(key: String, list: List<String>): SharedPreferences.Editor =
    putString(key, JSONArray(list).toString())
