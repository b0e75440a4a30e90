package startup

import injection.ApplicationComponent
import no.mivarex.mobilebank.DnbApplication

/**
 * Fills the Application's injected fields from the object graph. DnbApplication calls it first in
 * onCreate, before anything reads those fields.
 */
object AppInitializer {

    @JvmStatic
    fun initialize(application: DnbApplication) {
        val component = application.generatedComponent() as ApplicationComponent
        application.identityLib = component.identityLib
        application.workerFactory = component.workerFactory
        application.multilogger = component.analyticsLogger
        application.cacheService = component.cacheService
        application.appStateStore = component.mobilebankConfig
        application.devSettings = component.devSettings
        application.environmentProvider = component.environmentProvider
        application.contextService = component.resourceProvider
    }
}
