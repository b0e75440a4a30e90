/*
 * Wraps one optional URI string passed as a navigation argument; fromBundle returns UriArgs(null)
 * when the Bundle has no uriString key.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class UriArgs(val uriString: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UriArgs {
            bundle.classLoader = UriArgs::class.java.classLoader
            var uriString: String? = null
            if (bundle.containsKey("uriString")) {
                uriString = bundle.getString("uriString")
            }
            return UriArgs(uriString)
        }
    }
}
