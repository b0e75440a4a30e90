package app.coroutines.android;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

import strings.StringLookup;

/**
 * Forwards coroutine exceptions to the handler returned by a public static method of {@link Thread},
 * on API levels 26 and 27 only.
 */
public final class ReflectiveUncaughtHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Passes CoroutineExceptionHandler.Key to the superclass as this instance's key.
     */
    public ReflectiveUncaughtHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    // Holds this instance until the method lookup has run, then the cached result (possibly null)
    private volatile Object _preHandler = this;

    /**
     * Looks up the method once and caches the result. Two threads racing on the first call both
     * compute and store the same value.
     */
    private final Method findThreadHandlerMethod() {
        Object preHandler = _preHandler;
        if(preHandler != this) return (Method) preHandler;
        Method it = null;
        try {
            // Any failure, such as the method being absent, leaves the result null.
            Method m = Thread.class.getDeclaredMethod(StringLookup.a(6729));
            // Only a public static method is kept, because it is invoked below with a null
            // receiver.
            if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                it = m;
            }
        } catch (Throwable ignored) {
        }
        _preHandler = it;
        return it;
    }

    /**
     * Forwards only on API 26 and 27. On other levels, and when the lookup found nothing, the
     * exception is dropped here.
     */
    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (Build.VERSION_CODES.O <= sdk && sdk < Build.VERSION_CODES.P) {
                Method method = findThreadHandlerMethod();
                Object handler = method != null ? method.invoke(null) : null;

                // A null result or a value of any other type means nothing is forwarded.
                if (handler instanceof Thread.UncaughtExceptionHandler) {
                    ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            // Errors from the reflective call or from the handler itself leave unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
