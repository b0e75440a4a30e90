/*
 * Returns the Environment held by a given EnvironmentSettings; the abstract class itself holds no
 * state.
 */
package app.environment

import no.mivarex.common.environment.Environment
import settings.EnvironmentSettings

abstract class EnvironmentAccessor {
    companion object {
        fun environmentOf(provider: EnvironmentSettings): Environment {
            return provider.environment
        }
    }
}
