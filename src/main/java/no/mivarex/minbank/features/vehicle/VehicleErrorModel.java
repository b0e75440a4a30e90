/*
 * Value holder for a vehicle error: a title, a message and button text, all three required
 * non-null, plus an optional click listener. equals, hashCode and toString each cover all four
 * fields, so two models with the same texts but listeners that are not equal do not match.
 */
package no.mivarex.minbank.features.vehicle;

import android.view.View;

import strings.StringLookup;

public final class VehicleErrorModel {
    private final String buttonText;
    private final String errorMessage;
    private final String errorTitle;
    private View.OnClickListener onClickListener;

    public VehicleErrorModel(String errorTitle, String errorMessage, String buttonText, View.OnClickListener onClickListener) {
        // Only the three strings are checked; onClickListener may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorTitle, StringLookup.lookup(6124));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.buttonText = buttonText;
        this.onClickListener = onClickListener;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getErrorTitle() {
        return this.errorTitle;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleErrorModel)) {
            return false;
        }
        VehicleErrorModel vehicleErrorModel = (VehicleErrorModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, and the listener is the one field here
        // that can be null.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.errorTitle, vehicleErrorModel.errorTitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, vehicleErrorModel.errorMessage) && kotlin.jvm.internal.Intrinsics.areEqual(this.buttonText, vehicleErrorModel.buttonText) && kotlin.jvm.internal.Intrinsics.areEqual(this.onClickListener, vehicleErrorModel.onClickListener);
    }

    public int hashCode() {
        // Folds with 31: with string hashes 1, 2 and 3 and a null listener, ((1*31+2)*31+3)*31 + 0
        // = 31806.
        int hashCode = ((((this.errorTitle.hashCode() * 31) + this.errorMessage.hashCode()) * 31) + this.buttonText.hashCode()) * 31;
        View.OnClickListener onClickListener = this.onClickListener;
        return hashCode + (onClickListener == null ? 0 : onClickListener.hashCode());
    }

    public String toString() {
        return "VehicleErrorModel(errorTitle=" + this.errorTitle + ", errorMessage=" + this.errorMessage + ", buttonText=" + this.buttonText + ", onClickListener=" + this.onClickListener + ')';
    }
}
