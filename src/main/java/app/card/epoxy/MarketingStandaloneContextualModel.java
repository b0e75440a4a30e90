/*
 * Holds a required title and description, an int icon, optional secondary-button text and action
 * hint, and two optional no-argument callbacks. The class only stores these values and never
 * invokes either callback itself. Equality, hashing and toString cover all seven fields, callbacks
 * included, so two models differ whenever their callback objects differ under equals.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class MarketingStandaloneContextualModel extends CarouselDefaults {
    /**
     * Optional, like secondaryButtonListener; a null callback counts as 0 in hashCode.
     */
    private final Function0<Unit> closeButtonListener;
    private final String description;
    /**
     * Compared with == and hashed with Integer.hashCode, which returns the value itself, so icon 5
     * adds 5 before the next multiplication by 31.
     */
    private final int icon;
    /**
     * Optional, like secondaryButtonText; when absent, both print as null in toString.
     */
    private final String secondaryButtonActionHint;
    private final Function0<Unit> secondaryButtonListener;
    private final String secondaryButtonText;
    private final String title;

    public MarketingStandaloneContextualModel(String title, String description, int icon, String secondaryButtonText, String secondaryButtonActionHint, Function0<Unit> closeButtonListener, Function0<Unit> secondaryButtonListener) {
        // Only title and description are null-checked; icon is a primitive, and the remaining four
        // arguments may be null.
        Intrinsics.checkNotNullParameter(title, StringLookup.get(13182));
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.secondaryButtonText = secondaryButtonText;
        this.secondaryButtonActionHint = secondaryButtonActionHint;
        this.closeButtonListener = closeButtonListener;
        this.secondaryButtonListener = secondaryButtonListener;
    }

    public final Function0<Unit> getCloseButtonListener() {
        return this.closeButtonListener;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getSecondaryButtonActionHint() {
        return this.secondaryButtonActionHint;
    }

    public final Function0<Unit> getSecondaryButtonListener() {
        return this.secondaryButtonListener;
    }

    public final String getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketingStandaloneContextualModel)) {
            return false;
        }
        MarketingStandaloneContextualModel marketingStandaloneContextualModel = (MarketingStandaloneContextualModel) other;
        // Callbacks are compared with equals. Unless the callback objects define equals
        // themselves, only the very same instances match, so rebuilding a model with new callback
        // objects makes it unequal to the old one even when every text field agrees.
        if (!Intrinsics.areEqual(this.title, marketingStandaloneContextualModel.title) || !Intrinsics.areEqual(this.description, marketingStandaloneContextualModel.description) || this.icon != marketingStandaloneContextualModel.icon || !Intrinsics.areEqual(this.secondaryButtonText, marketingStandaloneContextualModel.secondaryButtonText) || !Intrinsics.areEqual(this.secondaryButtonActionHint, marketingStandaloneContextualModel.secondaryButtonActionHint) || !Intrinsics.areEqual(this.closeButtonListener, marketingStandaloneContextualModel.closeButtonListener) || !Intrinsics.areEqual(this.secondaryButtonListener, marketingStandaloneContextualModel.secondaryButtonListener)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from the two required strings and the icon. For title "a", description "a" and
        // icon 0, this gives (97*31+97)*31+0 = 96224, and multiplying by 31 gives 2982944 before
        // the optional fields are added.
        int hash = (((this.description.hashCode() + (this.title.hashCode() * 31)) * 31) + Integer.hashCode(this.icon)) * 31;
        String secondaryButtonText = this.secondaryButtonText;
        // Each optional field adds 0 when it is null, and the running sum is multiplied by 31
        // after every field except the last; any overflow wraps in int arithmetic.
        int hashWithText = (hash + (secondaryButtonText == null ? 0 : secondaryButtonText.hashCode())) * 31;
        String secondaryButtonActionHint = this.secondaryButtonActionHint;
        int hashWithHint = (hashWithText + (secondaryButtonActionHint == null ? 0 : secondaryButtonActionHint.hashCode())) * 31;
        Function0<Unit> closeButtonListener = this.closeButtonListener;
        int hashWithClose = (hashWithHint + (closeButtonListener == null ? 0 : closeButtonListener.hashCode())) * 31;
        Function0<Unit> secondaryButtonListener = this.secondaryButtonListener;
        return hashWithClose + (secondaryButtonListener != null ? secondaryButtonListener.hashCode() : 0);
    }

    /**
     * Callback values print through their own toString, so the output shows whatever text those
     * objects produce.
     */
    public String toString() {
        String title = this.title;
        String description = this.description;
        int icon = this.icon;
        String secondaryButtonText = this.secondaryButtonText;
        String secondaryButtonActionHint = this.secondaryButtonActionHint;
        Function0<Unit> closeButtonListener = this.closeButtonListener;
        Function0<Unit> secondaryButtonListener = this.secondaryButtonListener;
        StringBuilder sb = new StringBuilder("MarketingStandaloneContextual(title=");
        sb.append(title);
        sb.append(", description=");
        sb.append(description);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(", secondaryButtonText=");
        sb.append(secondaryButtonText);
        sb.append(", secondaryButtonActionHint=");
        sb.append(secondaryButtonActionHint);
        sb.append(", closeButtonListener=");
        sb.append(closeButtonListener);
        sb.append(", secondaryButtonListener=");
        sb.append(secondaryButtonListener);
        sb.append(")");
        return sb.toString();
    }
}
