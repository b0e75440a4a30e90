package app.card.epoxy;

import java.util.List;

import com.airbnb.epoxy.g_2;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import we.s_2;

import strings.StringLookup;

/**
 * The constructor keeps the caller's models list by reference, without copying it. List equality
 * and hashCode are based on contents, so changing that list after construction changes this
 * model's hash and equality.
 */
public final class TopBarCarouselData extends CarouselDefaults {
    private final String id;
    private final boolean showIndicators;
    private final List models;
    private final g_2.b_2 padding;

    public TopBarCarouselData(String id, boolean showIndicators, List models, g_2.b_2 padding) {
        s_2.i(id, StringLookup.get(10618));
        s_2.i(models, "models");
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

    public final g_2.b_2 getPadding() {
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
        return s_2.d(this.id, topBarCarouselData.id) && this.showIndicators == topBarCarouselData.showIndicators && s_2.d(this.models, topBarCarouselData.models) && s_2.d(this.padding, topBarCarouselData.padding);
    }

    /**
     * Example: id hash h, indicators off, models hash m and padding null give ((h*31 + 0)*31 +
     * m)*31 + 0.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        int indicatorsHash = this.showIndicators ? 1 : 0;
        result = (((result + indicatorsHash) * 31) + this.models.hashCode()) * 31;
        g_2.b_2 padding = this.padding;
        return result + (padding == null ? 0 : padding.hashCode());
    }

    @Override
    public String toString() {
        String id = this.id;
        boolean showIndicators = this.showIndicators;
        List models = this.models;
        g_2.b_2 padding = this.padding;
        return "TopBarCarouselData(id=" + id + ", showIndicators=" + showIndicators + ", models=" + models + ", padding=" + padding + ")";
    }
}
