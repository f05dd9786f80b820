/*
 * Wraps one private SharedPreferences file in a process-wide instance with typed save and get
 * calls. getInstance builds the wrapper from the application context and rebuilds it whenever that
 * context object differs from the one it holds. Writes use apply, so they reach disk
 * asynchronously, while later reads in the same process already see them.
 */
package shri.life.nidhi.common.helpers

import android.content.Context
import android.content.SharedPreferences
import shri.life.nidhi.application.MyApplication

/**
 * The app's one preferences file: the session (token, user type, user JSON under "emplo_data")
 * and settings such as the printer address.
 */
class SharedPreferenceUtility private constructor(private val context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("nidhi_prefs", Context.MODE_PRIVATE)

    companion object {
        @get:JvmName("instanceProperty")
        val instance: SharedPreferenceUtility
            get() = getInstance()

        private var utility: SharedPreferenceUtility? = null

        @JvmStatic
        fun getInstance(): SharedPreferenceUtility {
            val context = MyApplication.appContext!!
            // Compares by identity. The first call, when utility is still null, or a different
            // application context object, creates a fresh wrapper.
            if (utility?.context !== context) utility = SharedPreferenceUtility(context)
            return utility!!
        }
    }

    fun save(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun save(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * A key stored with a null value also returns defaultValue.
     */
    operator fun get(key: String, defaultValue: String): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    operator fun get(key: String, defaultValue: Boolean): Boolean =
        prefs.getBoolean(key, defaultValue)

    fun clearSharedPreferences() {
        prefs.edit().clear().apply()
    }
}
