package app.remoteconfig3;

import kotlinx.coroutines.flow.Flow;

import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse;

import status.Resource;

/**
 * Configuration source providing guest and authenticated configurations as flows.
 */
public interface ConfigSource {
   /**
    * Retrieve authenticated user configuration from remote server.
    *
    * @return Flow emitting the remote configuration response
    */
   Flow<Resource<ConfigResponse>> getAuthenticatedConfig();

   /**
    * Retrieve guest user configuration from remote server.
    *
    * @return Flow emitting the remote configuration response
    */
   Flow<Resource<ConfigResponse>> getGuestConfig();
}
