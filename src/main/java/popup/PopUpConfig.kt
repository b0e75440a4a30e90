package popup

import no.mivarex.minbank.util.popup.PopUpActionType
import ui.popup.PopUpCallback

/**
 * The callback of a plain pop-up that offers no action (the account details' error snackbars): its
 * actions need no handling.
 */
class PopUpConfig : PopUpCallback {
    override fun onPopUpAction(popUpId: String, actionType: PopUpActionType) = Unit
}
