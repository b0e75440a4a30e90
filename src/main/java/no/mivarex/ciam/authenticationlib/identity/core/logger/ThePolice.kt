package no.mivarex.ciam.authenticationlib.identity.core.logger

/**
 * [ThePolice] is the default implementation for [Police] interface. It is a singleton object that can be accessed wherever
 * there is a need for logging event throughout the SDK.
 */
object ThePolice : Police {

    /**
     * A set, so registering the same detective twice still delivers each event to it once.
     * Delivery follows insertion order.
     */
    private val detectives = mutableSetOf<Detective>()

    override fun logEvent(
        eventType: EventType,
        eventAction: EventAction,
        eventName: String,
        eventData: String?
    ) {
        // With no detectives registered, the event is dropped.
        detectives.forEach {
            it.onEvent(
                eventType = eventType.toString(),
                eventAction = eventAction.toString(),
                eventName = eventName,
                eventData = eventData
            )
        }
    }

    override fun addDetective(detective: Detective) {
        detectives.add(detective)
    }
}
