package no.mivarex.ciam.authenticationlib.identity.core.util

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo

/**
 * Implementations supply the fixed app details; callers pass only the push notification token.
 */
interface AppInfo {
    /**
     * Creates a newly allocated [ApplicationInfo] containing the client application information with the current push notification token
     * @see [AppInfoImpl]
     *
     * @param notificationToken push notification token
     * @return [ApplicationInfo]
     */
    fun createApplicationInfo(notificationToken: String): ApplicationInfo
}
