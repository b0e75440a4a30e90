package customtab

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback

/**
 * Written from its caller (TalteZoSummaryFragment, which passes it to SamlWebLauncher.launchCustomTab):
 * a custom-tab callback that hands each navigation event of the tab (its code and extras) to [onResult].
 */
open class ResultListener : CustomTabsCallback() {
    open fun onResult(resultCode: Int, resultData: Bundle?) {
    }

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        super.onNavigationEvent(navigationEvent, extras)
        onResult(navigationEvent, extras)
    }
}
