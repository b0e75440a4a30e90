/*
 * Returns a copy of a tags action with its bottom sheet set to HIDDEN. Only the AddTag and
 * UploadReceipt subtypes are handled.
 */
package app.transactiondetails.tags;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility;

import strings.StringLookup;

public abstract class BottomSheetHelper {
    /**
     * Returns a copy with the sheet HIDDEN. The first and third AddTag fields are kept from the
     * original.
     */
    public static final TagsAction hide(TagsAction tagsAction) {
        Intrinsics.checkNotNullParameter(tagsAction, StringLookup.get(1436));
        if (tagsAction instanceof TagsAction.AddTag) {
            TagsAction.AddTag addTag = (TagsAction.AddTag) tagsAction;
            return addTag.copy(addTag.getTagsItem(), BottomSheetVisibility.HIDDEN, addTag.getButtonState());
        }
        if (tagsAction instanceof TagsAction.UploadReceipt) {
            return ((TagsAction.UploadReceipt) tagsAction).copy(BottomSheetVisibility.HIDDEN);
        }
        // Any other TagsAction subtype gets here, so a new subtype needs its own branch above.
        throw new NoWhenBranchMatchedException();
    }
}
