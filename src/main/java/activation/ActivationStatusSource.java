/*
 * Declares one suspending fetch that returns the status or the coroutine suspension marker.
 */
package activation;

import kotlin.coroutines.Continuation;

public interface ActivationStatusSource {
    Object getActivationStatus(Continuation continuation);
}
