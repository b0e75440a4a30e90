package activation;

import app.flow.Flow2;

/**
 * Supplies activation status as a Flow2. ActivationStatusFlowRepository implements it.
 */
public interface ActivationStatusFlowProvider {
    Flow2 getActivationStatusFlow();
}
