package activation;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies activation status as a Flow. ActivationStatusFlowRepository implements it.
 */
public interface ActivationStatusFlowProvider {
    Flow getActivationStatusFlow();
}
