/*
 * Holds three required texts, title, info and extra info, on top of CarouselDefaults, with equals,
 * hashCode and toString over all three.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value model holding three strings, all passed to Intrinsics.checkNotNullParameter in the constructor.
 */
public final class MortgageCalculatorInput extends CarouselDefaults {
    private final String extraInfo;
    private final String info;
    private final String title;

    public MortgageCalculatorInput(String title, String info, String extraInfo) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(8499));
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        this.title = title;
        this.info = info;
        this.extraInfo = extraInfo;
    }

    /**
     * Compares the three strings by content in order, stopping at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MortgageCalculatorInput)) {
            return false;
        }
        MortgageCalculatorInput mortgageCalculatorInput = (MortgageCalculatorInput) obj;
        if (!Intrinsics.areEqual(this.title, mortgageCalculatorInput.title) || !Intrinsics.areEqual(this.info, mortgageCalculatorInput.info) || !Intrinsics.areEqual(this.extraInfo, mortgageCalculatorInput.extraInfo)) {
            return false;
        }
        return true;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Needs no null guards because the constructor rejects null. With title "a", info "b" and
     * extraInfo "c": ((97*31) + 98)*31 + 99 = 96354.
     */
    @Override
    public int hashCode() {
        return (((this.title.hashCode() * 31) + this.info.hashCode()) * 31) + this.extraInfo.hashCode();
    }

    /**
     * Prints the name MortgageCalculatorInputResult, so a search of logged output for this model
     * should use that prefix.
     */
    @Override
    public String toString() {
        return "MortgageCalculatorInputResult(title=" + this.title + ", info=" + this.info + ", extraInfo=" + this.extraInfo + ")";
    }
}
