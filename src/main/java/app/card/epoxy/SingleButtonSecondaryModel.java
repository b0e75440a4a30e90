/*
 * Holds a required button text, a required LoadingState, an optional no-argument click callback
 * and an enabled flag, all in final fields. Equality, hashing and toString cover all four fields.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class SingleButtonSecondaryModel extends CarouselDefaults {
    private final String buttonText;
    private final LoadingState loadingState;
    /**
     * Optional; a null callback adds 0 to the hash.
     */
    private final Function0<Unit> buttonClickListener;
    private final boolean enabled;

    public SingleButtonSecondaryModel(String buttonText, LoadingState loadingState, Function0<Unit> buttonClickListener, boolean enabled) {
        // The text and the loading state are null-checked; the callback may be null, and enabled
        // is a primitive.
        Intrinsics.checkNotNullParameter(buttonText, StringLookup.get(11481));
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        this.buttonText = buttonText;
        this.loadingState = loadingState;
        this.buttonClickListener = buttonClickListener;
        this.enabled = enabled;
    }

    public final Function0<Unit> getButtonClickListener() {
        return this.buttonClickListener;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleButtonSecondaryModel)) {
            return false;
        }
        SingleButtonSecondaryModel singleButtonSecondaryModel = (SingleButtonSecondaryModel) other;
        if (!Intrinsics.areEqual(this.buttonText, singleButtonSecondaryModel.buttonText)) {
            return false;
        }
        // LoadingState is compared by reference with != instead of equals, so two states match
        // only when they are the very same object.
        if (this.loadingState != singleButtonSecondaryModel.loadingState) {
            return false;
        }
        // The callback is compared with a null-safe equals, so two null callbacks match.
        if (!Intrinsics.areEqual(this.buttonClickListener, singleButtonSecondaryModel.buttonClickListener)) {
            return false;
        }
        return this.enabled == singleButtonSecondaryModel.enabled;
    }

    public int hashCode() {
        // Combines text, state, callback and flag with multiplier 31, and the flag adds 1 for true
        // and 0 for false. Two models that differ only in enabled therefore have hashes exactly 1
        // apart.
        int hash = (this.loadingState.hashCode() + (this.buttonText.hashCode() * 31)) * 31;
        Function0<Unit> clickListener = this.buttonClickListener;
        int hashWithListener = (hash + (clickListener == null ? 0 : clickListener.hashCode())) * 31;
        int enabledHash = this.enabled ? 1 : 0;
        return hashWithListener + enabledHash;
    }

    public String toString() {
        String buttonText = this.buttonText;
        LoadingState loadingState = this.loadingState;
        Function0<Unit> clickListener = this.buttonClickListener;
        boolean enabled = this.enabled;
        StringBuilder sb = new StringBuilder("SingleButtonSecondary(buttonText=");
        sb.append(buttonText);
        sb.append(", loadingState=");
        sb.append(loadingState);
        sb.append(", buttonClickListener=");
        sb.append(clickListener);
        // The label reads isEnabled, matching the getter name rather than the field name.
        sb.append(", isEnabled=");
        sb.append(enabled);
        sb.append(")");
        return sb.toString();
    }
}
