package no.mivarex.ciam.authenticationlib.identity.core

import ey.a_2

/**
 * debugTrees defaults to a list holding one newly created instance.
 */
data class AuthenticationLibDebugConfig(
    val runDebug: Boolean,
    val debugTrees: List<a_2.a_3> = listOf(a_2.a_3())
)
