package ralrinex;

import ve.a_2;
import ve.l_2;
import ve.p_2;

import we.s_2;

/**
 * Value holder for one carousel item. equals, hashCode and toString each list all nine fields by
 * hand, so a new field must be added to all three.
 */
public final class RalriNexCarouselItemAttrs {
    private final a_2 carouselPaddingGenerator;
    private final a_2 changeAccountClickListener;
    private final p_2 footerTextGenerator;
    private final boolean isPartialSuccess;
    private final a_2 periodClickListener;
    private final String periodTitle;
    private final a_2 progressClickListener;
    private final String selectAccountTitle;
    private final l_2 topHeaderTextGenerator;

    public RalriNexCarouselItemAttrs(l_2 topHeaderTextGenerator, p_2 footerTextGenerator, a_2 progressClickListener, a_2 periodClickListener, a_2 changeAccountClickListener, a_2 carouselPaddingGenerator, String periodTitle, String selectAccountTitle, boolean isPartialSuccess) {
        this.topHeaderTextGenerator = topHeaderTextGenerator;
        this.footerTextGenerator = footerTextGenerator;
        this.progressClickListener = progressClickListener;
        this.periodClickListener = periodClickListener;
        this.changeAccountClickListener = changeAccountClickListener;
        this.carouselPaddingGenerator = carouselPaddingGenerator;
        this.periodTitle = periodTitle;
        this.selectAccountTitle = selectAccountTitle;
        this.isPartialSuccess = isPartialSuccess;
    }

    public final a_2 getCarouselPaddingGenerator() {
        return this.carouselPaddingGenerator;
    }

    public final a_2 getChangeAccountClickListener() {
        return this.changeAccountClickListener;
    }

    public final p_2 getFooterTextGenerator() {
        return this.footerTextGenerator;
    }

    public final a_2 getPeriodClickListener() {
        return this.periodClickListener;
    }

    public final String getPeriodTitle() {
        return this.periodTitle;
    }

    public final a_2 getProgressClickListener() {
        return this.progressClickListener;
    }

    public final String getSelectAccountTitle() {
        return this.selectAccountTitle;
    }

    public final l_2 getTopHeaderTextGenerator() {
        return this.topHeaderTextGenerator;
    }

    public final boolean isPartialSuccess() {
        return this.isPartialSuccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RalriNexCarouselItemAttrs)) {
            return false;
        }
        RalriNexCarouselItemAttrs that = (RalriNexCarouselItemAttrs) other;
        // Every field takes part. The boolean is compared with == after the reference fields.
        return s_2.d(this.topHeaderTextGenerator, that.topHeaderTextGenerator) && s_2.d(this.footerTextGenerator, that.footerTextGenerator) && s_2.d(this.progressClickListener, that.progressClickListener) && s_2.d(this.periodClickListener, that.periodClickListener) && s_2.d(this.changeAccountClickListener, that.changeAccountClickListener) && s_2.d(this.carouselPaddingGenerator, that.carouselPaddingGenerator) && s_2.d(this.periodTitle, that.periodTitle) && s_2.d(this.selectAccountTitle, that.selectAccountTitle) && this.isPartialSuccess == that.isPartialSuccess;
    }

    @Override
    public int hashCode() {
        // Only progressClickListener is null-checked. A null in any other reference field throws
        // NullPointerException here, even though equals would still run.
        int result = ((this.topHeaderTextGenerator.hashCode() * 31) + this.footerTextGenerator.hashCode()) * 31;
        a_2 progressListener = this.progressClickListener;
        // Each step multiplies by 31 and adds the next field's hash, with the boolean adding 1 or
        // 0 last. For example, hashes 1 and 2 give (1*31+2)*31 = 1023 before the third field is
        // added.
        return ((((((((((((result + (progressListener == null ? 0 : progressListener.hashCode())) * 31) + this.periodClickListener.hashCode()) * 31) + this.changeAccountClickListener.hashCode()) * 31) + this.carouselPaddingGenerator.hashCode()) * 31) + this.periodTitle.hashCode()) * 31) + this.selectAccountTitle.hashCode()) * 31) + (this.isPartialSuccess ? 1 : 0);
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, and a null field prints as "null".
        StringBuilder builder = new StringBuilder().append("RalriNexCarouselItemAttrs(topHeaderTextGenerator=").append(this.topHeaderTextGenerator).append(", footerTextGenerator=").append(this.footerTextGenerator).append(", progressClickListener=").append(this.progressClickListener).append(", periodClickListener=").append(this.periodClickListener).append(", changeAccountClickListener=").append(this.changeAccountClickListener).append(", carouselPaddingGenerator=").append(this.carouselPaddingGenerator).append(", periodTitle=").append(this.periodTitle).append(", selectAccountTitle=").append(this.selectAccountTitle).append(", isPartialSuccess=").append(this.isPartialSuccess).append(')');
        return builder.toString();
    }
}
