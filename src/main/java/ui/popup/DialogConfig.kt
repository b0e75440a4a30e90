package ui.popup

import no.mivarex.minbank.util.popup.PopUpActionType

/**
 * What to do when the user acts on a pop-up: each callback gets the pop-up's id. A dismissal, also
 * by swipe, goes to the dismiss callback; an action without a callback does nothing.
 */
class DialogConfig(
    private val positiveCallback: ((String) -> Unit)? = null,
    private val negativeCallback: ((String) -> Unit)? = null,
    private val neutralCallback: ((String) -> Unit)? = null,
    private val dismissCallback: ((String) -> Unit)? = null,
) : PopUpCallback {

    override fun onPopUpAction(popUpId: String, actionType: PopUpActionType) {
        when (actionType) {
            PopUpActionType.POSITIVE -> positiveCallback?.invoke(popUpId)
            PopUpActionType.NEGATIVE -> negativeCallback?.invoke(popUpId)
            PopUpActionType.NEUTRAL -> neutralCallback?.invoke(popUpId)
            PopUpActionType.DISMISS, PopUpActionType.DISMISS_BY_SWIPE_EVENT -> dismissCallback?.invoke(popUpId)
        }
    }
}
