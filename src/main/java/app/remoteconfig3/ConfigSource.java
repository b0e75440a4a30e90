package app.remoteconfig3;

import kotlinx.coroutines.flow.Flow;

/**
 * Configuration source providing guest and authenticated configurations as flows.
 */
public interface ConfigSource {
   /**
    * Retrieve authenticated user configuration from remote server.
    *
    * @return Flow emitting the remote configuration response
    */
   Flow getAuthenticatedConfig();

   /**
    * Retrieve guest user configuration from remote server.
    *
    * @return Flow emitting the remote configuration response
    */
   Flow getGuestConfig();
}
