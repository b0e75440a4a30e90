/*
 * Holds display texts and two callbacks for one section: a nullable location text with a
 * visibility flag for its message container, a per-rate value text, a rate info text, and
 * Function0 listeners named for options and learn-more buttons. The constructor rejects null only
 * for the two rate texts, and every other reference may be null. equals and hashCode cover all six
 * fields, so replacing a listener object makes otherwise identical values unequal.
 */
package app.currency4;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;

public final class MiriZoTopSectionData extends CarouselDefaults {
    private final String locationText;
    private final boolean isLocationMessageContainerVisible;
    private final String valuePerRateText;
    /**
     * CharSequence defines no equals or hashCode contract of its own. Equality and hashing here
     * therefore depend on the runtime class: a String compares by content, while other
     * implementations may compare by identity.
     */
    private final CharSequence rateInfoText;
    private final Function0 optionsButtonListener;
    private final Function0 learnMoreButtonListener;

    /**
     * locationText and both listeners are stored unchecked and may be null.
     */
    public MiriZoTopSectionData(String locationText, boolean isLocationMessageContainerVisible, String valuePerRateText, CharSequence rateInfoText, Function0 optionsButtonListener, Function0 learnMoreButtonListener) {
        Intrinsics.checkNotNullParameter(valuePerRateText, StringLookup.get(9468));
        Intrinsics.checkNotNullParameter(rateInfoText, "rateInfoText");
        this.locationText = locationText;
        this.isLocationMessageContainerVisible = isLocationMessageContainerVisible;
        this.valuePerRateText = valuePerRateText;
        this.rateInfoText = rateInfoText;
        this.optionsButtonListener = optionsButtonListener;
        this.learnMoreButtonListener = learnMoreButtonListener;
    }

    public final String getLocationText() {
        return this.locationText;
    }

    public final boolean isLocationMessageContainerVisible() {
        return this.isLocationMessageContainerVisible;
    }

    public final String getValuePerRateText() {
        return this.valuePerRateText;
    }

    public final CharSequence getRateInfoText() {
        return this.rateInfoText;
    }

    public final Function0 getOptionsButtonListener() {
        return this.optionsButtonListener;
    }

    public final Function0 getLearnMoreButtonListener() {
        return this.learnMoreButtonListener;
    }

    public String toString() {
        return "MiriZoTopSectionData(locationText=" + this.locationText + ", isLocationMessageContainerVisible=" + this.isLocationMessageContainerVisible + ", valuePerRateText=" + this.valuePerRateText + ", rateInfoText=" + this.rateInfoText + ", optionsButtonListener=" + this.optionsButtonListener + ", learnMoreButtonListener=" + this.learnMoreButtonListener + ')';
    }

    @Override
    public int hashCode() {
        // locationText and the listeners map null to 0, while the two rate texts are hashed
        // without a guard because the constructor guarantees they are non-null. For example, a
        // null location and a true flag give 0 and then 0*31+1=1, and the next step adds 31 to
        // valuePerRateText's hash.
        int result = this.locationText == null ? 0 : this.locationText.hashCode();
        result = result * 31 + (this.isLocationMessageContainerVisible ? 1 : 0);
        result = result * 31 + this.valuePerRateText.hashCode();
        result = result * 31 + this.rateInfoText.hashCode();
        result = result * 31 + (this.optionsButtonListener == null ? 0 : this.optionsButtonListener.hashCode());
        return result * 31 + (this.learnMoreButtonListener != null ? this.learnMoreButtonListener.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiriZoTopSectionData)) {
            return false;
        }
        MiriZoTopSectionData miriZoTopSectionData = (MiriZoTopSectionData) obj;
        // Evaluation stops at the first mismatching field, with nullable fields compared through
        // the null-safe Intrinsics.areEqual.
        return Intrinsics.areEqual(this.locationText, miriZoTopSectionData.locationText) && this.isLocationMessageContainerVisible == miriZoTopSectionData.isLocationMessageContainerVisible && Intrinsics.areEqual(this.valuePerRateText, miriZoTopSectionData.valuePerRateText) && Intrinsics.areEqual(this.rateInfoText, miriZoTopSectionData.rateInfoText) && Intrinsics.areEqual(this.optionsButtonListener, miriZoTopSectionData.optionsButtonListener) && Intrinsics.areEqual(this.learnMoreButtonListener, miriZoTopSectionData.learnMoreButtonListener);
    }
}
