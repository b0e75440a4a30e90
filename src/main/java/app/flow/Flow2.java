package app.flow;

import kotlinx.coroutines.flow.Flow;

/**
 * The flow type the app's APIs and repositories return: a cold {@link Flow} of T.
 */
public interface Flow2<T> extends Flow<T> {
    /** The given flow as a Flow2: collecting the one collects the other. */
    static <T> Flow2<T> of(Flow<T> flow) {
        return flow::collect;
    }
}
