/*
 * Bundles a required id, a flag for showing indicators, a required list of models and an optional
 * Carousel.Padding. equals and hashCode cover all four fields. The list is compared and hashed
 * through List's own equals and hashCode, so two instances whose lists hold equal elements in the
 * same order compare equal even when the lists are different objects.
 */
package app.card.epoxy;

import java.util.List;

import com.airbnb.epoxy.Carousel;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TopBarCarouselData extends CarouselDefaults {
    private final String id;
    private final boolean showIndicators;
    /**
     * Raw List stored by reference as passed. Changing that list after construction changes this
     * object's equality and hash.
     */
    private final List models;
    private final Carousel.Padding padding;

    public TopBarCarouselData(String id, boolean showIndicators, List models, Carousel.Padding padding) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(10618));
        Intrinsics.checkNotNullParameter(models, "models");
        this.id = id;
        this.showIndicators = showIndicators;
        this.models = models;
        this.padding = padding;
    }

    public final String getId() {
        return this.id;
    }

    public final List getModels() {
        return this.models;
    }

    public final Carousel.Padding getPadding() {
        return this.padding;
    }

    public final boolean getShowIndicators() {
        return this.showIndicators;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBarCarouselData)) {
            return false;
        }
        TopBarCarouselData topBarCarouselData = (TopBarCarouselData) obj;
        // The list comparison goes element by element, so its cost grows with the number of
        // models.
        return Intrinsics.areEqual(this.id, topBarCarouselData.id) && this.showIndicators == topBarCarouselData.showIndicators && Intrinsics.areEqual(this.models, topBarCarouselData.models) && Intrinsics.areEqual(this.padding, topBarCarouselData.padding);
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        int indicatorsHash = this.showIndicators ? 1 : 0;
        // The models list is hashed without a guard, relying on the constructor's null check, and
        // List.hashCode visits every element.
        result = (((result + indicatorsHash) * 31) + this.models.hashCode()) * 31;
        Carousel.Padding padding = this.padding;
        // The final field is added without a trailing *31, and a null padding adds 0.
        return result + (padding == null ? 0 : padding.hashCode());
    }

    @Override
    public String toString() {
        String id = this.id;
        boolean showIndicators = this.showIndicators;
        List models = this.models;
        Carousel.Padding padding = this.padding;
        return "TopBarCarouselData(id=" + id + ", showIndicators=" + showIndicators + ", models=" + models + ", padding=" + padding + ")";
    }
}
