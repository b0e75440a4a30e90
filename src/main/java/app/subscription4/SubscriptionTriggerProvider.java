/*
 * Supplies a subscription trigger through one suspend-style call taking a Continuation.
 */
package app.subscription4;

import kotlin.coroutines.Continuation;

public interface SubscriptionTriggerProvider {
   Object getSubscriptionTrigger(Continuation continuation);
}
