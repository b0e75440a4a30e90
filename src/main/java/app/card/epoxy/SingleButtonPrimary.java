/*
 * Describes a primary button with a required text, a required LoadingState, an optional
 * no-argument click callback and an enabled flag. It is immutable. equals and hashCode cover all
 * four fields in the same order, so they agree with each other.
 */
package app.card.epoxy;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public final class SingleButtonPrimary extends CarouselDefaults {
    private final String buttonText;
    /**
     * Required. equals compares it by reference with ==, and hashCode calls hashCode on it with no
     * guard.
     */
    private final LoadingState loadingState;
    private final Function0 buttonClickListener;
    private final boolean enabled;

    public SingleButtonPrimary(String buttonText, LoadingState loadingState, Function0 buttonClickListener, boolean enabled) {
        Intrinsics.checkNotNullParameter(buttonText, StringLookup.get(11648));
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        this.buttonText = buttonText;
        this.loadingState = loadingState;
        this.buttonClickListener = buttonClickListener;
        this.enabled = enabled;
    }

    public final Function0 getButtonClickListener() {
        return this.buttonClickListener;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleButtonPrimary)) {
            return false;
        }
        SingleButtonPrimary singleButtonPrimary = (SingleButtonPrimary) obj;
        // The callback takes part in equality. Two otherwise identical buttons with separately
        // created callbacks compare unequal unless the callback type defines equality.
        return Intrinsics.areEqual(this.buttonText, singleButtonPrimary.buttonText) && this.loadingState == singleButtonPrimary.loadingState && Intrinsics.areEqual(this.buttonClickListener, singleButtonPrimary.buttonClickListener) && this.enabled == singleButtonPrimary.enabled;
    }

    @Override
    public int hashCode() {
        // With text hash t and state hash s, this line gives (t*31 + s)*31. The callback hash is
        // then added, as 0 when null, the total is multiplied by 31, and 1 is added when enabled.
        int result = ((this.buttonText.hashCode() * 31) + this.loadingState.hashCode()) * 31;
        Function0 buttonClickListener = this.buttonClickListener;
        int listenerHash = 0;
        if (buttonClickListener != null) {
            listenerHash = buttonClickListener.hashCode();
        }
        result = (result + listenerHash) * 31;
        int enabledHash = this.enabled ? 1 : 0;
        return result + enabledHash;
    }

    @Override
    public String toString() {
        String buttonText = this.buttonText;
        LoadingState loadingState = this.loadingState;
        Function0 buttonClickListener = this.buttonClickListener;
        boolean enabled = this.enabled;
        // Labels the enabled field as isEnabled in the output, which differs from its field and
        // getter names.
        return "SingleButtonPrimary(buttonText=" + buttonText + ", loadingState=" + loadingState + ", buttonClickListener=" + buttonClickListener + ", isEnabled=" + enabled + ")";
    }
}
