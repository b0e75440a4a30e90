package app.args

import android.os.Bundle
import y1.g_2

data class UriArgs(val uriString: String?) : g_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UriArgs {
            bundle.classLoader = UriArgs::class.java.classLoader
            var uriString: String? = null
            // A missing key and a key holding null both leave uriString null.
            if (bundle.containsKey("uriString")) {
                uriString = bundle.getString("uriString")
            }
            return UriArgs(uriString)
        }
    }
}
