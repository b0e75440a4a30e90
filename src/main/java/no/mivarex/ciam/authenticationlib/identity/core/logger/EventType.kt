package no.mivarex.ciam.authenticationlib.identity.core.logger

/**
 * Event Type is used in [Police] to identify an event with respect to the type of the event.
 *
 * There are only 3 types of event in the SDK:
 * - [GENERAL]: a general log event, typically not very important.
 * - [STATUS]: an status event that inform the status of something. For example, an event for "login success".
 * - [ERROR]: an error event that inform about an error.
 *
 * Usually an event type is usually used to group events, so it's easier to filter out certain events or send event
 * to analytics.
 */
enum class EventType(label: String) {
    /**
     * Detectives see the constant name from toString(), such as "STATUS", not the label passed
     * here.
     */
    GENERAL("General"), STATUS("Status"), ERROR("Error")
}
