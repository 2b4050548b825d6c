package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings on SharedPreferences: kind 0 is the kiosk's store (environment,
 * country, runtime config, printer, pairing), kind 1 the TLS pin journal. As a TextWriter it keeps
 * keyed texts (the analytics queue): escape reads one, writeEntryText stores one, writeText removes one.
 */
class PreferenceStore(context: Context, kind: Int) : TextWriter {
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

    override fun escape(text: String): String? = get(text)

    override fun writeEntryText(name: String, value: String) = set(name, value)

    override fun writeText(text: String) = remove(text)
}
