package no.mivarex.minbank.features.customtablauncher

import android.net.Uri

/** What the custom tab launcher asks its fragment to do. */
sealed interface CustomTabLauncherAction {
    /** Open the url as a signed-in (SSO) page. */
    data class OpenUrl(val url: String) : CustomTabLauncherAction

    /** Open the uri in a custom tab as it is. */
    data class OpenUri(val uri: Uri) : CustomTabLauncherAction

    /** Leave the launcher. */
    object Close : CustomTabLauncherAction
}
