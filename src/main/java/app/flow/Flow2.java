package app.flow;

import kotlinx.coroutines.flow.Flow;

/**
 * The flow type the app's APIs and repositories return: a cold {@link Flow} of T.
 */
public interface Flow2<T> extends Flow<T> {
}
