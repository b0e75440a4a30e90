/*
 * Receiver of pop-up events, each tagged with the pop-up's id and what happened to it.
 */
package ui.popup;

import androidx.annotation.NonNull;

import no.mivarex.minbank.util.popup.PopUpActionType;

public interface PopUpCallback {

    void onPopUpAction(@NonNull String popUpId, @NonNull PopUpActionType actionType);
}
