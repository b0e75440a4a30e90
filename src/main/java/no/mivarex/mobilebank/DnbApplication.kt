/*
 * Sets up the application process. A static initializer runs RuntimeInit, and onCreate calls
 * AppInitializer before the framework callback. onCreate then applies the stored privacy choices
 * to logging, Crashlytics and Analytics, hooks identity events and installs the theme services.
 * Settings live in the private CommonSharedPreferences file, which the identity listener wipes on
 * a user change and then reseeds with the environment id. Locale is applied both when the base
 * context attaches and on every configuration change, and WorkManager takes its workers from
 * workerFactory.
 */
package no.mivarex.mobilebank

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.Log
import androidx.work.Configuration as WorkConfiguration
import app.ui2.ClassAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import environment.EnvironmentProvider
import injection.InjectionApplication
import log.Logger
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import app.theme.service.NightModeThemeService
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.common.models.CallbackEvent
import no.mivarex.ciam.authenticationlib.identity.core.logger.Detective
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.environment.Environment
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.models.cache.CacheService
import app.payments.entry.PaymentsEntryPoint
import app.resources.ResourceProvider
import runtime.RuntimeInit
import strings.StringLookup
import settings.DevSettings
import startup.AppInitializer
import theme2.SharedPreferenceStore
import theme2.ThemeServiceHolder
import theme2.ThemeServiceImpl
import workers.AppWorkerFactory

open class DnbApplication : InjectionApplication(), WorkConfiguration.Provider {

    /**
     * None of these lateinit fields is assigned in this class, and reading one before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var identityLib: IdentityLib
    lateinit var workerFactory: AppWorkerFactory

    lateinit var multilogger: AnalyticsLogger
    lateinit var cacheService: CacheService
    lateinit var appStateStore: PaymentsEntryPoint
    lateinit var devSettings: DevSettings
    lateinit var environmentProvider: EnvironmentProvider
    lateinit var contextService: ResourceProvider

    companion object {
        init {
            // This runs once, when the class is loaded, before any instance exists or onCreate is
            // called.
            RuntimeInit.initialize()
        }
    }

    private fun registerCallbackListener() {
        // Only CHANGED_USER and DEMO_USER cause work; every other event is ignored.
        identityLib.setEventListener { event ->
            when (event) {
                CallbackEvent.CHANGED_USER -> {
                    cacheService.clearSpendingConfig()
                    // The environment is read before the wipe so its id can be written back. The
                    // clear also drops the crash id and both privacy flags, which
                    // setPrivacyDefaults sets back to true on the next onCreate.
                    val environment = environmentProvider.currentEnvironment()
                    commonPreferences.edit().clear().apply()
                    commonPreferences.edit().putString("preference_key_environment", environment.id)
                        .apply()
                    commonPreferences.edit().putBoolean("preference_key_on_boarding", false)
                        .apply()
                }

                CallbackEvent.DEMO_USER -> {
                    if (environmentProvider.isEnvironment(Environment.MOCK)) {
                        cacheService.clearSpendingConfig()
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    private fun registerAnalyticsListener() {
        identityLib.logger.addDetective(object : Detective() {
            override fun onEvent(
                eventType: String,
                eventAction: String,
                eventName: String,
                eventValue: String?,
            ) {
                super.onEvent(eventType, eventAction, eventName, eventValue)
                // valueOf throws IllegalArgumentException when the identity library sends a type
                // or action string that names no enum constant.
                multilogger.logAnalyticEvent(
                    LogEntry.AnalyticEvent.EventType.valueOf(eventType),
                    LogEntry.AnalyticEvent.EventAction.valueOf(eventAction),
                    eventName,
                    eventValue
                )
            }
        })
    }

    private fun getCrashId(): String {
        val preferences = commonPreferences

        // The StringLookup value is the fallback when nothing is stored. If the result is null or
        // empty, a new id is generated below.
        var id = preferences.getString(
            "preference_key_crash_id",
            StringLookup.get(9668)
        ) // Load previous id

        if (id.isNullOrEmpty()) { // No ID found? Create one
            // Eight random characters are saved so that later starts report the same Crashlytics
            // user id.
            id = CurrencyFormatter.randomAlphanumeric(8)
            preferences.edit().putString("preference_key_crash_id", id).apply()
        }

        return id
    }

    private fun getBooleanPreference(key: String): Boolean {
        return commonPreferences.getBoolean(key, false)
    }

    private val commonPreferences: SharedPreferences
        get() = getSharedPreferences("CommonSharedPreferences", Context.MODE_PRIVATE)

    private fun setPrivacyDefaults() {
        // Only absent keys are written, so a stored false survives. On a fresh install or after a
        // user change, both become true.
        val defaultTrueList = listOf(
            "preference_key_privacy_insight",
            "preference_key_privacy_analytics"
        )

        for (key in defaultTrueList) {
            if (!commonPreferences.contains(key)) {
                Logger.info("Setting sharedPreference default values: $key=true")
                commonPreferences.edit().putBoolean(key, true).apply()
            }
        }
    }

    class CrashReportingTree : Logger.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only warnings and errors reach Crashlytics, logged as the numeric priority, tag and
            // message (for example "6, tag, text" for ERROR). A throwable is also recorded as a
            // non-fatal exception.
            if (priority == Log.ERROR || priority == Log.WARN) {
                FirebaseCrashlytics.getInstance().log("$priority, $tag, $message")
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        }
    }

    /**
     * A new configuration is built on every access, so workerFactory must already be set.
     */
    override val workManagerConfiguration get() = WorkConfiguration.Builder()
        .setWorkerFactory(workerFactory)
        .build()

    override fun attachBaseContext(context: Context?) {
        // A null context is passed to the parent unchanged.
        val localizedContext = if (context != null) {
            LocaleHelper.INSTANCE.applyAppLocale(context)
        } else {
            context
        }
        super.attachBaseContext(localizedContext)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Copies the incoming night-mode bits into the application resources so they match the new
        // configuration.
        baseContext.applicationContext.resources.configuration.uiMode = newConfig.uiMode

        // Update locale config
        val configuration = LocaleHelper.INSTANCE.updateConfiguration(newConfig)
        val updatedLocale = LocaleHelper.INSTANCE.getLocaleFromConfiguration(configuration)
        contextService.setLocale(updatedLocale)
        // The parent receives the locale-adjusted configuration, not the raw one.
        super.onConfigurationChanged(configuration)
    }

    override fun onCreate() {
        // This must leave devSettings and the other fields read below assigned, or onCreate
        // throws.
        AppInitializer.initialize(this)

        super.onCreate()

        if (devSettings.isDebugLoggingEnabled()) {
            // Prevents planting a second debug tree when a logger is already registered.
            if (Logger.treeCount() == 0) { // No loggers are registered yet
                Logger.plant(Logger.DebugTree())
            }
        }

        // This must run before the analytics check so that a first launch reads true.
        setPrivacyDefaults()

        if (getBooleanPreference("preference_key_privacy_analytics")) {
            FirebaseCrashlytics.getInstance().setUserId(this.getCrashId())
            Logger.plant(CrashReportingTree())
        }

        // When isAvailable returns true, the collection flags and identity listeners are left
        // untouched.
        if (!ClassAvailability.INSTANCE.isAvailable()) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this.applicationContext)
            firebaseAnalytics.setAnalyticsCollectionEnabled(getBooleanPreference("preference_key_privacy_analytics"))

            FirebaseCrashlytics.getInstance()
                .setCrashlyticsCollectionEnabled(getBooleanPreference("preference_key_privacy_analytics"))

            // Setup Identity
            registerAnalyticsListener()
            registerCallbackListener()

        }

        // Each holder gets its own SharedPreferenceStore over this application context.
        ThemeServiceHolder.INSTANCE.setService(ThemeServiceImpl(SharedPreferenceStore(this)))
        app.theme.service.ThemeServiceHolder.INSTANCE.setThemeService(NightModeThemeService(SharedPreferenceStore(this)))
    }
}
