/*
 * Fans each log entry out to every logger held by a LoggerHub. It keeps one Toggle that attach
 * updates, persists and pushes to all loggers through setVerbose.
 */
package logging

import android.content.SharedPreferences
import no.mivarex.common.data.dto.multilogger.LogEntry

class MultiLogger(
    private val config: LoggerHub,
    private val sharedPreferences: SharedPreferences
) : AnalyticsLogger {

    val loggers: List<Logger>
        get() = config.loggers

    /**
     * The preference stores the inverse of isEnabled and defaults to true, so a fresh install
     * starts with Toggle(false).
     */
    private var currentConfig: Toggle = Toggle(!sharedPreferences.getBoolean(PRIVACY_INSIGHT_KEY, true))

    override fun log(logEntry: LogEntry) {
        config.loggers.forEach {
            it.log(logEntry)
        }
    }

    override fun attach(configFunction: (Toggle) -> Toggle) {
        val updatedConfig: Toggle = configFunction(currentConfig)

        //Update privacy insight preference if the configuration is different
        if (updatedConfig.isEnabled != currentConfig.isEnabled) {
            sharedPreferences.edit().putBoolean(PRIVACY_INSIGHT_KEY, !updatedConfig.isEnabled).apply()
        }

        currentConfig = updatedConfig
        timber.log.Timber.i("Multilogger: updateConfig($currentConfig)")
        loggers.forEach {
            it.setVerbose(updatedConfig)
        }
    }

    /**
     * Lets the caller change the hub's loggers, then reapplies the unchanged toggle so the new
     * loggers get setVerbose too.
     */
    fun resetConfig(loggerScope: LoggerHub.() -> Unit) {
        loggerScope.invoke(config)
        attach { it }
    }

    private companion object {
        const val PRIVACY_INSIGHT_KEY = "preference_key_privacy_insight"
    }
}
