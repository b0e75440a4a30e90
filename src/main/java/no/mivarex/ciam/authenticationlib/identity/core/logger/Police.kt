package no.mivarex.ciam.authenticationlib.identity.core.logger

/**
 * Police handles all logging event for the SDK.
 *
 * All logging should be routed through this class.
 * Usually this information will be forwarded to the application that uses ths SDK for further analysis.
 */
interface Police {

    /**
     * Omitting eventData passes null as the event data.
     */
    fun logEvent(eventType: EventType, eventAction: EventAction, eventName: String, eventData: String? = null)

    fun addDetective(detective: Detective)

}
