package injection

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the Application class: it holds the application's object graph, [ApplicationComponent],
 * which hilt-android's component managers reach through [generatedComponent]. The graph is built
 * on first use, so it is there when the Application's onCreate fills its own fields
 * (startup.AppInitializer) and when the first activity asks for its component.
 */
abstract class InjectionApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager { ApplicationComponent(this) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
