package app.remoteconfig3;

import kotlin.coroutines.Continuation;

/**
 * Data source for retrieving remote configuration.
 */
public interface RemoteConfigSource {
   /**
    * Fetch remote configuration for authenticated users.
    *
    * @return Remote configuration response
    */
   Object getRemoteConfigAuthenticated(Continuation continuation);

   /**
    * Fetch remote configuration for guest users.
    *
    * @return Remote configuration response
    */
   Object getRemoteConfigGuest(Continuation continuation);
}
