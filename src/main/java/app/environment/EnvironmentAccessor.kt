package app.environment

import app.config.EnvironmentProvider
import no.mivarex.common.environment.Environment

abstract class EnvironmentAccessor {
    companion object {
        fun environmentOf(provider: EnvironmentProvider): Environment {
            // Each call asks the provider again, because nothing is cached here.
            return provider.environment()
        }
    }
}
