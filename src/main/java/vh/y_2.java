package vh;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Adds n, l and i on top of both parent interfaces.
 */
public interface y_2 extends SharedFlow, FlowCollector {

    StateFlow n();

    boolean l(Object obj);

    /**
     * Redeclared from FlowCollector; the lambdas above call it to emit each result.
     */
    @Override
    Object emit(Object obj, Continuation continuation);

    public void i();

}
