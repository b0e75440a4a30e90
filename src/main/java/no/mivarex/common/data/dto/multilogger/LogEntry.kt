/*
 * Defines the sealed set of entries a multi-logger accepts: screen names, app info, and two shapes
 * of analytic event. The first event shape keeps every field optional and describes itself with
 * enum constants. The second requires a category, action details, action and name, each taken from
 * a closed set of objects whose labels come from StringLookup.
 */
package no.mivarex.common.data.dto.multilogger

import strings.StringLookup

sealed interface LogEntry {

    data class Screen(val name: String) : LogEntry

    data class AppInfo2(
        val name: String?,
        val appId: String?,
    ) : LogEntry

    /**
     * Every field defaults to null, so callers can build an event from any subset of them.
     */
    data class AnalyticEvent(
        val eventType: EventType? = null,
        val eventAction: EventAction? = null,
        val eventName: String? = null,
        val eventValue: String? = null,
        val extraData: Map<*, *>? = null
    ) : LogEntry {

        /**
         * eventName is private, so outside code sees only the constant, not its display text.
         */
        enum class EventType(private val eventName: String) {
            GENERAL_INTERACTION("General Interaction"),
            GENERAL("General"),
            OUTBOUND_LINK("Outbound Link"),
            ERROR("Error"),
            PROMOTION("promotion"),
            STATUS("Status");
        }

        // Actions
        enum class EventAction(private val eventName: String) {
            CLICK("Click"),
            CLICK_ON_ACTION_LINK("Click On Action Link"),
            CLICK_ON_BUTTON("Click On Button"),
            CLICK_ON_CONTENT_CARD("Click On Content Card"),
            CLICK_ON_ITEM("Click On Item"),
            CLICK_ON_LINK("Click On Link"),
            CLICK_ON_PUSH_NOTIFICATION("Click On Push Notification Action"),

            DEVICE_ERROR("Device Error"),

            DISMISSED("Dismissed"),
            DISMISS_CONTENT_CARD("Dismiss Content Card"),

            DRAG_AND_DROP("Drag And Drop"),

            OTHER_ERROR("Other Error"),

            SWIPE("Swipe"),
            SWIPE_LEFT("Swipe Left"),
            SWIPE_RIGHT("Swipe Right"),

            SYSTEM_RESPONSE("System Response"),

            USER_ERROR("User Error");
        }
    }

    /**
     * Here category, actionDetails, action and name are required; only value and extraData may be
     * omitted.
     */
    data class AnalyticEventV2(
        val category: AnalyticCategory,
        val actionDetails: ActionDetails,
        val action: AnalyticAction,
        val name: String,
        val value: String? = null,
        val extraData: Map<*, *>? = null
    ) : LogEntry {

        /**
         * The private constructor limits instances to the nested objects, whose label is read from
         * StringLookup when each object is first initialised.
         */
        sealed class AnalyticCategory private constructor(val label: String) {
            data object PrivacySettings : AnalyticCategory(StringLookup.get(13297))
        }

        sealed class ActionDetails private constructor(val label: String) {
            data object Toggle : ActionDetails(StringLookup.get(1976))
        }

        sealed class AnalyticAction private constructor(val label: String) {
            data object Interaction : AnalyticAction(StringLookup.get(8156))
        }
    }
}
