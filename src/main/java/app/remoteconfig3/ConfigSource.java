package app.remoteconfig3;

import app.flow.i_2;

/**
 * Configuration source providing guest and authenticated configurations as flows.
 */
public interface ConfigSource {
   /**
    * Retrieve authenticated user configuration from remote server.
    *
    * @return Flow emitting the remote configuration response
    */
   i_2 getAuthenticatedConfig();

   /**
    * Retrieve guest user configuration from remote server.
    *
    * @return Flow emitting the remote configuration response
    */
   i_2 getGuestConfig();
}
