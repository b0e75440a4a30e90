/*
 * Two ways a pop-up can be dismissed: by swipe or by default.
 */
package no.mivarex.minbank.util.popup

enum class PopUpDismissEvent {
    DISMISS_EVENT_SWIPE,
    DISMISS_EVENT_DEFAULT
}
