/*
 * Five outcomes of a pop-up: three buttons and two kinds of dismissal.
 */
package no.mivarex.minbank.util.popup

enum class PopUpActionType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    DISMISS,
    DISMISS_BY_SWIPE_EVENT
}
