package app.coroutines.android;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import sh.k2_2;

import strings.StringLookup;

import xh.v;

/**
 * Creates the main dispatcher backed by the main looper.
 */
public final class MainLooperDispatcherFactory implements v {

    @Override
    public String a() {
        return StringLookup.a(6771);
    }

    @Override
    public k2_2 b(List list) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Builds the dispatcher on the main looper, so work it runs lands on the main thread.
        Looper looper = Looper.getMainLooper();
        // Fails fast instead of handing a null looper to the handler.
        if (looper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        return new HandlerContext(HandlerDispatchers.createHandler(looper, true), null, 2, null);
    }

    @Override
    public int c() {
        return 1073741823;
    }
}
