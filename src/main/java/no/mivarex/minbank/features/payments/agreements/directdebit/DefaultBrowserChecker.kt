/*
 * Reports whether the chosen browser is the Firefox package. The browser is the first one, in
 * query order, that both handles a plain http view intent and has a package in the service list.
 * getCustomTabsPackage collects the browser activities and findCustomTabsPackages supplies that
 * service list. The service list holds packages that answer the looked-up service action and also
 * appear in ErrorHosts' browser packages. Each call runs fresh PackageManager queries, and nothing
 * is cached between calls.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import identity.errors.ErrorHosts
import log.Logger
import strings.StringLookup

internal class DefaultBrowserChecker {
    /**
     * A null result from getCustomTabsPackage (no provider found) never equals the string, so it
     * gives false.
     */
    fun isDefaultBrowserFirefox(pm: PackageManager): Boolean {
        return getCustomTabsPackage(pm) == "org.mozilla.firefox"
    }

    // Returns the first browser that also offers a Custom Tabs service, or null if there is none.
    private fun getCustomTabsPackage(pm: PackageManager): String? {
        // The http scheme with an empty host matches any app that says it can open web links.
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        // The default handlers come first, and the MATCH_ALL results are appended after them. A
        // default browser that is also a provider is therefore found before the others. Packages
        // listed twice only repeat a check.
        val browsers =
            pm.queryIntentActivities(activityIntent, PackageManager.MATCH_DEFAULT_ONLY)
        browsers.addAll(pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL))

        val cctProviders = findCustomTabsPackages(pm)

        for (browser in browsers) {
            val currentPackageName = browser.activityInfo.packageName
            // find returns the provider's own string, so the result is the browser's package name.
            val matchingBrowserPackageName = cctProviders.find { it == currentPackageName }
            if (matchingBrowserPackageName != null) {
                return matchingBrowserPackageName
            }
        }

        // After logging, the null makes isDefaultBrowserFirefox return false.
        Logger.dAsErrorInBugfenderAndCrashlytics("Found no CCT providers, returning null")
        return null
    }

    /**
     * Keeps only the service packages that ErrorHosts lists as browsers. A package with several
     * matching services is added once per service.
     */
    private fun findCustomTabsPackages(pm: PackageManager): List<String> {
        val cctActivities = pm.queryIntentServices(
            Intent(StringLookup.get(3934)),
            PackageManager.GET_RESOLVED_FILTER
        )

        val cctProviders = mutableListOf<String>()
        for (service in cctActivities) {
            val servicePackageName = service.serviceInfo.packageName
            if (ErrorHosts.INSTANCE.getBrowserPackages().contains(servicePackageName)) {
                cctProviders.add(servicePackageName)
            }
        }

        return cctProviders
    }

    companion object
}
