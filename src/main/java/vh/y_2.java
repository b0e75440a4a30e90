package vh;

import kotlin.coroutines.Continuation;

/**
 * Adds n, l and i on top of both parent interfaces.
 */
public interface y_2 extends d0_2, j_2 {

    n0_2 n();

    boolean l(Object obj);

    /**
     * Redeclared from j_2; the lambdas above call it to emit each result.
     */
    @Override
    Object a(Object obj, Continuation continuation);

    public void i();

}
