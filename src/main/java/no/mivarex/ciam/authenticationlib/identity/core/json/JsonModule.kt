package no.mivarex.ciam.authenticationlib.identity.core.json

import hi.a_2

/**
 * Module for handling JSON.
 */
interface JsonModule {
    /**
     * Returns the configured JSON serializer.
     */
    val serializer: a_2
}
