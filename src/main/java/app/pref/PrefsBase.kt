/*
 * Opens one private SharedPreferences file by name and gives subclasses typed reads, a putValue
 * that picks the putter from the value's runtime type, and Gson storage for other objects.
 * putValue and saveObject stage on one shared editor and apply asynchronously. clear and remove
 * use fresh editors and commit synchronously, returning whether the write succeeded.
 */
package app.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

abstract class PrefsBase(private val context: Context, private val sharedName: String = "reign_sharedPreferences") {

    val preferences: SharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE)
    /**
     * This editor is reused for every putValue and saveObject call, so each apply also writes
     * anything else staged on it.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    fun clear(): Boolean {
        return preferences.edit().clear().commit()
    }

    fun saveObject(`object`: Any?) {
        `object` ?: return
        // A subclass instance is stored under its own runtime class name.
        val key = "reign_default_key${`object`::class.java.simpleName}"
        val json = Gson().toJson(`object`)
        editor.putString(key, json).apply()
    }

    private fun putGson(key: String, `object`: Any?) {
        `object` ?: return
        val json = Gson().toJson(`object`)
        editor.putString(key, json).apply()
    }

    /**
     * An Int goes to putInt, while a Double or a List falls through to putGson and is stored as
     * JSON text; a null value writes nothing.
     */
    fun putValue(key: String, value: Any?): SharedPreferences.Editor = editor.apply {
        when (value) {
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putGson(key, value)
        }
    }.also { it.apply() }

    fun getPrefBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    fun getPrefInt(key: String, default: Int = 0): Int = preferences.getInt(key, default)

    fun getPrefLong(key: String, default: Long = 0): Long = preferences.getLong(key, default)

    fun getPrefString(key: String, default: String? = null): String? = preferences.getString(key, default)

    fun remove(key: String): Boolean {
        return preferences.edit()
                .remove(key)
                .commit()
    }

}
