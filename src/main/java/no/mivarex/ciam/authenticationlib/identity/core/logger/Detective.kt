package no.mivarex.ciam.authenticationlib.identity.core.logger

/**
 * Detective can be registered to listen to all event logged by the library.
 *
 * App developers can add their own implementation to filter / observe events that are happening in the SDK, to send the events to analytics,
 * or any other purpose. You can add your own implementation to [Police] by calling [Police.addDetective]
 */
abstract class Detective {

    /**
     * Empty by default, so a subclass overrides only what it needs. Type and action arrive as enum
     * constant names, such as ERROR.
     */
    open fun onEvent(
        eventType: String,
        eventAction: String,
        eventName: String,
        eventData: String?
    ) {
        // do nothing by default.
    }
}
