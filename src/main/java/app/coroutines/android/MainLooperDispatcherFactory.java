/*
 * Supplies kotlinx.coroutines with an Android main dispatcher by wrapping the main Looper in a
 * Handler and returning a HandlerContext built on it.
 */
package app.coroutines.android;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

import strings.StringLookup;

import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Creates the main dispatcher backed by the main looper.
 */
public final class MainLooperDispatcherFactory implements MainDispatcherFactory {

    @Override
    public String hintOnError() {
        return StringLookup.a(6771);
    }

    @Override
    public MainCoroutineDispatcher createDispatcher(List list) {
        Looper looper = Looper.getMainLooper();
        // A null main looper fails fast with IllegalStateException, so no dispatcher is ever built
        // without a thread behind it.
        if (looper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        return new HandlerContext(HandlerDispatchersKt.asHandler(looper, true), null);
    }

    @Override
    public int getLoadPriority() {
        // The kotlinx loader uses the factory with the highest load priority; this value equals
        // Integer.MAX_VALUE / 2.
        return 1073741823;
    }
}
