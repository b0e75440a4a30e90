package navargs

import dagger.MapKey
import kotlin.reflect.KClass

/** Map key for multibindings keyed by a navigation-arguments class. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NavArgsKey(val value: KClass<*>)
