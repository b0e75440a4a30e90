/*
 * Singleton that stands in where a continuation is required but resumption must do nothing; a
 * failure passed to resumeWith is dropped, not rethrown.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation with an empty context that ignores every result.
 */
final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    private static final CoroutineContext emptyContext;

    private EmptyContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        return emptyContext;
    }

    @Override
    public void resumeWith(Object result) {

    }

    static {
        // Assigned after INSTANCE is built; the constructor reads no field, so this order doesn't
        // matter.
        emptyContext = (CoroutineContext) EmptyCoroutineContext.INSTANCE;
    }

}
