/*
 * Creates Handlers for coroutine dispatchers: asHandler builds an asynchronous Handler for a
 * Looper through reflection and falls back to a plain Handler, and Main wraps one made for the
 * main Looper.
 */
package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

import strings.StringLookup

@JvmField
internal val Main: HandlerDispatcher? =
    runCatching { HandlerContext(Looper.getMainLooper().asHandler(async = true)) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

internal fun Looper.asHandler(async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Static factory on Handler, looked up by name
            val factory = Handler::class.java.getDeclaredMethod(StringLookup.get(6784), Looper::class.java)
            return factory.invoke(null, this) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            // Below API 28 the constructor that takes the async flag is looked up; if it is
            // absent, a plain Handler is returned instead.
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(this)
        }
        return constructor.newInstance(this, null, true)
    }
    return Handler(this)
}

internal fun Handler.asCoroutineDispatcher(name: String? = null): HandlerDispatcher =
    HandlerContext(this, name)
