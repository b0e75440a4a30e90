/*
 * Immutable value holder for one carousel item, bundling text-generator functions, click
 * callbacks, a padding generator, two titles and a partial-success flag. The constructor fixes all
 * nine fields. They are exposed through getters, and equals, hashCode and toString are all
 * computed over the same nine fields in the same order.
 */
package ralrinex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class RalriNexCarouselItemAttrs {
    private final Function0 carouselPaddingGenerator;
    private final Function0 changeAccountClickListener;
    private final Function2 footerTextGenerator;
    private final boolean isPartialSuccess;
    private final Function0 periodClickListener;
    private final String periodTitle;
    private final Function0 progressClickListener;
    private final String selectAccountTitle;
    private final Function1 topHeaderTextGenerator;

    /**
     * Stores each reference exactly as given, with no null checks. hashCode treats
     * progressClickListener as possibly null, and it contributes 0 in that case.
     */
    public RalriNexCarouselItemAttrs(Function1 topHeaderTextGenerator, Function2 footerTextGenerator, Function0 progressClickListener, Function0 periodClickListener, Function0 changeAccountClickListener, Function0 carouselPaddingGenerator, String periodTitle, String selectAccountTitle, boolean isPartialSuccess) {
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

    public final Function0 getCarouselPaddingGenerator() {
        return this.carouselPaddingGenerator;
    }

    /**
     * The three click-listener getters are typed to return Unit-producing functions, while the
     * header, footer and padding generators are exposed through raw function types.
     */
    public final Function0<kotlin.Unit> getChangeAccountClickListener() {
        return this.changeAccountClickListener;
    }

    public final Function2 getFooterTextGenerator() {
        return this.footerTextGenerator;
    }

    public final Function0<kotlin.Unit> getPeriodClickListener() {
        return this.periodClickListener;
    }

    public final String getPeriodTitle() {
        return this.periodTitle;
    }

    public final Function0<kotlin.Unit> getProgressClickListener() {
        return this.progressClickListener;
    }

    public final String getSelectAccountTitle() {
        return this.selectAccountTitle;
    }

    public final Function1 getTopHeaderTextGenerator() {
        return this.topHeaderTextGenerator;
    }

    public final boolean isPartialSuccess() {
        return this.isPartialSuccess;
    }

    /**
     * Two instances are equal only when all nine fields match. Each function field is compared
     * with its own equals, so two separately created callbacks are equal only if that equals says
     * so.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RalriNexCarouselItemAttrs)) {
            return false;
        }
        RalriNexCarouselItemAttrs that = (RalriNexCarouselItemAttrs) other;
        return Intrinsics.areEqual(this.topHeaderTextGenerator, that.topHeaderTextGenerator) && Intrinsics.areEqual(this.footerTextGenerator, that.footerTextGenerator) && Intrinsics.areEqual(this.progressClickListener, that.progressClickListener) && Intrinsics.areEqual(this.periodClickListener, that.periodClickListener) && Intrinsics.areEqual(this.changeAccountClickListener, that.changeAccountClickListener) && Intrinsics.areEqual(this.carouselPaddingGenerator, that.carouselPaddingGenerator) && Intrinsics.areEqual(this.periodTitle, that.periodTitle) && Intrinsics.areEqual(this.selectAccountTitle, that.selectAccountTitle) && this.isPartialSuccess == that.isPartialSuccess;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order, ending with the flag as 1 or 0. If every
        // field hash is 0 and isPartialSuccess is true, each step stays 0 until the final add,
        // giving 1.
        int result = ((this.topHeaderTextGenerator.hashCode() * 31) + this.footerTextGenerator.hashCode()) * 31;
        Function0 progressListener = this.progressClickListener;
        return ((((((((((((result + (progressListener == null ? 0 : progressListener.hashCode())) * 31) + this.periodClickListener.hashCode()) * 31) + this.changeAccountClickListener.hashCode()) * 31) + this.carouselPaddingGenerator.hashCode()) * 31) + this.periodTitle.hashCode()) * 31) + this.selectAccountTitle.hashCode()) * 31) + (this.isPartialSuccess ? 1 : 0);
    }

    @Override
    public String toString() {
        // Function fields are appended through their own toString, so the output shows callback
        // object descriptions rather than the text they would generate.
        StringBuilder builder = new StringBuilder().append("RalriNexCarouselItemAttrs(topHeaderTextGenerator=").append(this.topHeaderTextGenerator).append(", footerTextGenerator=").append(this.footerTextGenerator).append(", progressClickListener=").append(this.progressClickListener).append(", periodClickListener=").append(this.periodClickListener).append(", changeAccountClickListener=").append(this.changeAccountClickListener).append(", carouselPaddingGenerator=").append(this.carouselPaddingGenerator).append(", periodTitle=").append(this.periodTitle).append(", selectAccountTitle=").append(this.selectAccountTitle).append(", isPartialSuccess=").append(this.isPartialSuccess).append(')');
        return builder.toString();
    }
}
