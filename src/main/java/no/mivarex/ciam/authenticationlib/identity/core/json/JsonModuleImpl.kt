package no.mivarex.ciam.authenticationlib.identity.core.json

import hi.n_2

/**
 * Implementation of [JsonModule].
 */
class JsonModuleImpl : JsonModule {
    /**
     * Built once per instance, so every read of serializer returns the same object.
     */
    override val serializer = n_2.b {
        c(true)
    }
}
