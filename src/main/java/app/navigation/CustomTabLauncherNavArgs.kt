/*
 * Packs a custom-tab target, a url plus an ssoUrl flag, into a single query parameter, and unpacks
 * it again on the receiving side. resolve turns both fields into JSON, Base64-encodes it and
 * appends it as "data" to the base URL. fromSavedState reads the deep-link intent stored in the
 * SavedStateHandle and reverses those steps.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Base64.NO_PADDING
import android.util.Base64.NO_WRAP
import android.util.Base64.URL_SAFE
import androidx.lifecycle.SavedStateHandle
import org.json.JSONObject

data class CustomTabLauncherNavArgs(val url: String, val ssoUrl: Boolean) : ArgumentResolver {
    override fun resolve(baseUrl: String): String {
        val argJsonString = JSONObject(
            mapOf("url" to url, "ssoUrl" to ssoUrl),
        ).toString()
        // URL-safe, unpadded, unwrapped encoding keeps '+', '/', '=' and line breaks out of the
        // value, and decoding must use the same flags.
        val base64EncodedStringValue =
            Base64.encodeToString(
                argJsonString.toByteArray(Charsets.UTF_8),
                NO_PADDING or URL_SAFE or NO_WRAP,
            )

        return Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("data", base64EncodedStringValue)
            .build().toString()
    }

    companion object {
        fun fromSavedState(savedStateHandle: SavedStateHandle): CustomTabLauncherNavArgs {
            val destDeepLinkIntent: Intent? =
                if (!savedStateHandle.contains("android-support-nav:controller:deepLinkIntent")) {
                    throw IllegalArgumentException("Missing deep-link intent-data")
                } else {
                    savedStateHandle.get("android-support-nav:controller:deepLinkIntent")
                }
            // A stored intent that is null or has no data falls back to Uri.EMPTY, which carries
            // no "data" query parameter.
            val intentData: Uri = destDeepLinkIntent?.data ?: Uri.EMPTY
            val encodedData = intentData.getQueryParameter("data")
            val rawJsonString =
                Base64.decode(encodedData, NO_PADDING or URL_SAFE or NO_WRAP).decodeToString()
            val jsonData = JSONObject(rawJsonString)
            val url = jsonData.getString("url")
            val ssoUrl = jsonData.getBoolean("ssoUrl")

            return CustomTabLauncherNavArgs(
                url,
                ssoUrl,
            )
        }
    }
}
