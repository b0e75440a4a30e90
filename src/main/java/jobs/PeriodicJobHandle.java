package jobs;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implementers must meet both the CoroutineScope and the Job contracts.
 */
public interface PeriodicJobHandle extends CoroutineScope, Job {
   /**
    * The underlying job instance.
    */
   Job getDelegate();
}
