package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings on SharedPreferences: kind 0 is the kiosk's store (environment,
 * country, runtime config, printer, pairing), kind 1 the TLS pin journal. As a KeyedTextStore it keeps
 * keyed texts (the analytics queue): readText reads one, storeText stores one, removeText removes one.
 */
class PreferenceStore(context: Context, kind: Int) : KeyedTextStore {
    @JvmField
    val prefs: SharedPreferences =
        context.getSharedPreferences(if (kind == 0) "kiosk" else "kiosk.tls-journal", Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.getString(key, null)

    fun set(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun readText(text: String): String? = get(text)

    override fun storeText(name: String, value: String) = set(name, value)

    override fun removeText(text: String) = remove(text)
}
