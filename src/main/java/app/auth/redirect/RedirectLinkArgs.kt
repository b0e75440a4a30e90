/*
 * Carries a redirect link's provider type, account identifier and redirect target. resolve appends
 * them as query parameters to a base URL, and fromSavedStateHandle reads them back from the
 * deep-link intent that navigation stored for the screen.
 */
package app.auth.redirect

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.navigation.ArgumentResolver

class RedirectLinkArgs(
  private val providerType: String,
  val accountIdentifier: String,
  val redirectTo: String
) : ArgumentResolver {

  override fun resolve(baseUrl: String): String {
    return Uri.parse(baseUrl)
      .buildUpon()
      .appendQueryParameter("providerType", providerType)
      .appendQueryParameter("accountIdentifier", accountIdentifier)
      .appendQueryParameter("redirectTo", redirectTo)
      .toString()
  }

  companion object {
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RedirectLinkArgs {
      // A missing intent, URI or parameter becomes an empty string rather than null.
      val uri = savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")?.data

      return RedirectLinkArgs(
        providerType = uri?.getQueryParameter("providerType").orEmpty(),
        accountIdentifier = uri?.getQueryParameter("accountIdentifier").orEmpty(),
        redirectTo = uri?.getQueryParameter("redirectTo").orEmpty()
      )
    }
  }
}
