package app.currency4;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import we.s_2;

import strings.StringLookup;

import ve.a_2;

/**
 * Carousel item for the calculator's top section. Equality covers all six fields, including both
 * button listeners.
 */
public final class MiriZoTopSectionData extends CarouselDefaults {
    private final String locationText;
    private final boolean isLocationMessageContainerVisible;
    private final String valuePerRateText;
    private final CharSequence rateInfoText;
    private final a_2 optionsButtonListener;
    private final a_2 learnMoreButtonListener;

    public MiriZoTopSectionData(String locationText, boolean isLocationMessageContainerVisible, String valuePerRateText, CharSequence rateInfoText, a_2 optionsButtonListener, a_2 learnMoreButtonListener) {
        // valuePerRateText and rateInfoText are dereferenced in hashCode without a null check, so
        // both must be non-null. The other four fields may be null.
        s_2.i(valuePerRateText, StringLookup.get(9468));
        s_2.i(rateInfoText, "rateInfoText");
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

    public final a_2 getOptionsButtonListener() {
        return this.optionsButtonListener;
    }

    public final a_2 getLearnMoreButtonListener() {
        return this.learnMoreButtonListener;
    }

    public String toString() {
        return "MiriZoTopSectionData(locationText=" + this.locationText + ", isLocationMessageContainerVisible=" + this.isLocationMessageContainerVisible + ", valuePerRateText=" + this.valuePerRateText + ", rateInfoText=" + ((Object) this.rateInfoText) + ", optionsButtonListener=" + this.optionsButtonListener + ", learnMoreButtonListener=" + this.learnMoreButtonListener + ')';
    }

    @Override
    public int hashCode() {
        // A null locationText or listener contributes 0. The fields used here match those compared
        // in equals, so the two stay consistent.
        int result = this.locationText == null ? 0 : this.locationText.hashCode();
        result = result * 31 + (this.isLocationMessageContainerVisible ? 1 : 0);
        result = result * 31 + this.valuePerRateText.hashCode();
        // For a CharSequence this hash comes from the concrete type in use. The same visible text
        // in a different implementation type may hash differently.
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
        // The field set must match hashCode. Adding a field to one without the other breaks
        // hash-based lookups.
        return s_2.d(this.locationText, miriZoTopSectionData.locationText) && this.isLocationMessageContainerVisible == miriZoTopSectionData.isLocationMessageContainerVisible && s_2.d(this.valuePerRateText, miriZoTopSectionData.valuePerRateText) && s_2.d(this.rateInfoText, miriZoTopSectionData.rateInfoText) && s_2.d(this.optionsButtonListener, miriZoTopSectionData.optionsButtonListener) && s_2.d(this.learnMoreButtonListener, miriZoTopSectionData.learnMoreButtonListener);
    }
}
