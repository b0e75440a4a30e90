/*
 * Debug switch plus the Timber trees to plant, one DebugTree by default.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import timber.log.Timber

data class AuthenticationLibDebugConfig(
    val runDebug: Boolean,
    val debugTrees: List<Timber.DebugTree> = listOf(Timber.DebugTree())
)
