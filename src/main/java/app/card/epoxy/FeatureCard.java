/*
 * Describes a feature card: title, description, an int icon, an optional secondary button (text,
 * accessibility hint, callback), a close callback and a loading state, on top of CarouselDefaults.
 * The eight constructor fields are final and drive equals, hashCode and toString. A separate
 * whole-card click listener can be set afterwards. All three methods leave it out, so it never
 * affects whether two cards count as equal.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureCard extends CarouselDefaults {
    private final Function0 closeButtonListener;
    private final String description;
    /**
     * Stored as a plain int, compared with != in equals and hashed with Integer.hashCode.
     * Integer.hashCode returns the value itself, so icon 7 adds 7 before the next multiply.
     */
    private final int icon;
    /**
     * Compared by reference in equals, so only the identical LoadingState instance matches.
     */
    private final LoadingState loadingState;
    private final String secondaryButtonActionHint;
    private final String secondaryButtonText;
    private final Function0 secondaryButtonListener;
    private final String title;

    /**
     * Only title, description and loadingState go to Intrinsics.checkNotNullParameter, matching the three object fields
     * hashCode reads unguarded.
     */
    public FeatureCard(String title, String description, int icon, String secondaryButtonText, LoadingState loadingState, String secondaryButtonActionHint, Function0 closeButtonListener, Function0 secondaryButtonListener) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(9179));
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.secondaryButtonText = secondaryButtonText;
        this.loadingState = loadingState;
        this.secondaryButtonActionHint = secondaryButtonActionHint;
        this.closeButtonListener = closeButtonListener;
        this.secondaryButtonListener = secondaryButtonListener;
    }

    /** A click on the whole card (the overview's feature cards); none unless set. */
    private android.view.View.OnClickListener onClickListener;

    public final android.view.View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    /**
     * Replaces the listener in place. equals, hashCode and toString ignore it, so a card that
     * differs from another only here is equal to it and hashes alike.
     */
    public final void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Checks the eight constructor fields in order and exits early on the first mismatch. The two
     * callbacks match only when their own equals agrees, which for objects that keep Object.equals
     * means the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureCard)) {
            return false;
        }
        FeatureCard featureCard = (FeatureCard) obj;
        if (!Intrinsics.areEqual(this.title, featureCard.title) || !Intrinsics.areEqual(this.description, featureCard.description) || this.icon != featureCard.icon || !Intrinsics.areEqual(this.secondaryButtonText, featureCard.secondaryButtonText) || this.loadingState != featureCard.loadingState || !Intrinsics.areEqual(this.secondaryButtonActionHint, featureCard.secondaryButtonActionHint) || !Intrinsics.areEqual(this.closeButtonListener, featureCard.closeButtonListener) || !Intrinsics.areEqual(this.secondaryButtonListener, featureCard.secondaryButtonListener)) {
            return false;
        }
        return true;
    }

    public final Function0 getCloseButtonListener() {
        return this.closeButtonListener;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final String getSecondaryButtonActionHint() {
        return this.secondaryButtonActionHint;
    }

    public final Function0 getSecondaryButtonListener() {
        return this.secondaryButtonListener;
    }

    public final String getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Folds the fields with multiplier 31 in constructor order, and a nullable text or callback
     * adds 0 when absent. Worked first part: title "a" (97), description "b" (98) and icon 7 give
     * ((97*31 + 98)*31 + 7)*31 = 2,984,122 before the secondary button text is added.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((this.title.hashCode() * 31) + this.description.hashCode()) * 31) + Integer.hashCode(this.icon)) * 31;
        String str = this.secondaryButtonText;
        int i = 0;
        int hashCode2 = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.loadingState.hashCode()) * 31;
        String str2 = this.secondaryButtonActionHint;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Function0 clickListener = this.closeButtonListener;
        int hashCode4 = (hashCode3 + (clickListener == null ? 0 : clickListener.hashCode())) * 31;
        Function0 clickListener2 = this.secondaryButtonListener;
        if (clickListener2 != null) {
            i = clickListener2.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Lists the eight constructor fields only; the whole-card listener does not appear.
     */
    @Override
    public String toString() {
        String str = this.title;
        String str2 = this.description;
        int i = this.icon;
        String str3 = this.secondaryButtonText;
        LoadingState loadingState2 = this.loadingState;
        String str4 = this.secondaryButtonActionHint;
        Function0 clickListener = this.closeButtonListener;
        Function0 clickListener2 = this.secondaryButtonListener;
        return "FeatureCard(title=" + str + ", description=" + str2 + ", icon=" + i + ", secondaryButtonText=" + str3 + ", loadingState=" + loadingState2 + ", secondaryButtonActionHint=" + str4 + ", closeButtonListener=" + clickListener + ", secondaryButtonListener=" + clickListener2 + ")";
    }
}
