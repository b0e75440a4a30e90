/*
 * Sends app log entries to Adobe Experience Platform Edge. attach must run first: it registers the
 * Edge, Identity and Optimize extensions, sets the app id and dataset id, and starts with privacy
 * opted out. log builds a flat string map for each entry, always tagged with the UI language and
 * filled by entry type, then nests it under the "dnb" key as XDM data and sends it. setVerbose
 * later changes the SDK-wide privacy status.
 */
package analytics

import android.app.Application
import android.content.Context
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.ExperienceEvent
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.edge.identity.Identity
import com.adobe.marketing.mobile.optimize.Optimize
import app.config2.AdobeConfig
import timber.log.Timber
import logging.Logger
import logging.Toggle
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.environment.config.AppScope
import no.mivarex.minbank.common.util.LocaleHelper

internal class AdobeAnalyticsLogger(
    private val context: Context,
    private val adobeConfig: AdobeConfig
) : Logger {
    private val loggerName: String = "adobelogger"

    /**
     * Initialize the Adobe Experience Platform SDK (Optimize SDK)
     */
    override fun attach(appScope: AppScope) {
        initAdobeSdk(appScope)
    }


    /**
     * Map a log entry and send it to Adobe Experience Edge.
     * Supports mapping analytic, general interaction and page loaded events. AppInfo2 is supported for identity
     */

    override fun log(logEntry: LogEntry) {
        val eventData = mutableMapOf<String, String?>()
        // The value is "nb" when the Norwegian-defaults check passes and "en" otherwise, so every
        // event carries a language even if nothing else is added.
        eventData["language"] = if (LocaleHelper.isNorwegianDefaults(LocaleHelper.INSTANCE, null, 1, null)) "nb" else "en"

        // Entry types that match no branch still send an event that holds only the language.
        when(logEntry) {
            is LogEntry.AnalyticEvent -> addAnalyticEventData(eventData, logEntry)
            is LogEntry.AnalyticEventV2 -> addGeneralInteractionData(eventData, logEntry)
            is LogEntry.AppInfo2 -> {
                // AppInfo2 sets no event_type, so its event holds the language plus whichever of
                // partyId and appId are non-null.
                addIdentityData(eventData, logEntry)
            }
            is LogEntry.Screen -> {
                addPageLoadedData(eventData, logEntry)
            }
            else -> {}
        }

        sendEvent(eventData)
    }

    override fun setVerbose(loggerConfig: Toggle) {
        // An enabled toggle maps to OPT_OUT and a disabled one to OPT_IN, and the status applies
        // to the whole SDK, not just this logger.
        val adobePrivacyStatus =
            if (loggerConfig.isEnabled) MobilePrivacyStatus.OPT_OUT else MobilePrivacyStatus.OPT_IN
        Timber.i("Setting: Adobe privacyStatus=$adobePrivacyStatus")
        MobileCore.setPrivacyStatus(adobePrivacyStatus)
    }

    private fun addIdentityData(map: MutableMap<String, String?>, logEntry: LogEntry.AppInfo2) {
        logEntry.name?.let { map["partyId"] = it}
        logEntry.appId?.let { map["appId"] = it}
    }

    private fun addPageLoadedData(map: MutableMap<String, String?>, logEntry: LogEntry.Screen) {
        map["title"] = logEntry.name
        map["event_type"] = "PageLoaded"
    }

    /**
     * Plugin method for "General Interaction" implementation.
     */
    private fun addGeneralInteractionData(
        map: MutableMap<String, String?>,
        logEntry: LogEntry.AnalyticEventV2
    ) {
        map["event_type"] = "General Interaction"
        map["event_category"] = logEntry.category.label
        map["event_action_details"] = logEntry.actionDetails.label

        map["event_action"] = logEntry.action.label
        map["event_name"] = logEntry.name
        logEntry.value?.let { value -> map["event_value"] = value }
        // Extra-data values are cast to String, so a non-String placementId or activityId throws
        // ClassCastException and log stops before sending.
        logEntry.extraData?.get("placementId")?.let { placementId -> map["placement_id"] = placementId as String }
        logEntry.extraData?.get("activityId")?.let { activityId -> map["activity_id"] = activityId as String }
    }

    private fun addAnalyticEventData(map: MutableMap<String, String?>, logEntry: LogEntry.AnalyticEvent) {
        // Only non-null fields are copied, and eventType and eventAction are stored in their
        // toString form.
        logEntry.eventType?.let { eventTypeNotNull -> map["event_type"] = eventTypeNotNull.toString() }
        logEntry.eventAction?.let { eventActionNotNull -> map["event_action"] = eventActionNotNull.toString() }
        logEntry.eventName?.let { eventNameNotNull -> map["event_name"] = eventNameNotNull }
        logEntry.eventValue?.let { eventValueNotNull -> map["event_value"] = eventValueNotNull }
        logEntry.extraData?.get("placementId")?.let { placementId -> map["placement_id"] = placementId as String }
        logEntry.extraData?.get("activityId")?.let { activityId -> map["activity_id"] = activityId as String }
    }

    private fun sendEvent(data: Map<String, String?>) {
        // All fields sit under a single "dnb" key in the XDM payload, and the null second argument
        // registers no response callback.
        val eventData = mapOf("dnb" to data)
        Edge.sendEvent(
            ExperienceEvent.Builder()
                .setXdmSchema(eventData)
                .build(),
            null
        )
    }

    // Bootstraps the AEP SDK
    private fun initAdobeSdk(appScope: AppScope) {
        // The cast throws ClassCastException if the application context is not an Application.
        MobileCore.setApplication(context.applicationContext as Application)
        MobileCore.setLogLevel(LoggingMode.ERROR)

        // configureWithAppID runs in the callback, so it happens only after the three extensions
        // have registered.
        MobileCore.registerExtensions(
            listOf(
                Edge.EXTENSION,
                Identity.EXTENSION,
                Optimize.EXTENSION
            )
        ) {
            MobileCore.configureWithAppID(adobeConfig.appId)
            Timber.d("AEP Mobile SDK is initialized")
        }

        val keyValueMap: MutableMap<String, String> = HashMap()
        keyValueMap["optimize.datasetId"] = adobeConfig.datasetId
        MobileCore.updateConfiguration(keyValueMap)
        // Tracking starts opted out until setVerbose or another privacy call changes it.
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_OUT)
    }

    companion object
}
