package no.mivarex.ciam.authenticationlib.identity.core.logger

/**
 * Event Action is used in [Police] to specify what is the action that is happening in the SDK.
 */
enum class EventAction(label: String) {
    /**
     * A system response event happens whenever there is a response from the SDK.
     */
    SYSTEM_RESPONSE("System Response"),

    /**
     * A device error event happens whenever there is an error that might be caused by device specific problems.
     */
    DEVICE_ERROR("Device Error"),

    /**
     * A click on a button event happen whenever a button is clicked.
     */
    CLICK_ON_BUTTON("Click On Button"),

    /**
     * A click on a content card event happen whenever a content card is clicked.
     */
    CLICK_ON_CONTENT_CARD("Click On Content Card"),

    /**
     * A click on an action link.
     */
    CLICK_ON_ACTION_LINK("Click On Action Link")
}
