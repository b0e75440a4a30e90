/*
 * Contract for a source of session IDs that can switch to a temporary ID.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sessionManager

interface SessionManager {
    fun startTemporarySession()

    fun endTemporarySession()

    fun generateSessionId()

    fun generateTemporarySessionId()

    fun getSessionId(): String
}
