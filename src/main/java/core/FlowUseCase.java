package core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

/**
 * Base of the use cases that answer with a Flow. A subclass keeps the dispatcher it is given for
 * its own flowOn calls and maps its parameters object to the flow it returns.
 */
public abstract class FlowUseCase {
    private final CoroutineDispatcher coroutineDispatcher;

    public FlowUseCase(CoroutineDispatcher coroutineDispatcher) {
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");
        this.coroutineDispatcher = coroutineDispatcher;
    }

    public abstract Flow map(Object parameters);
}
