/*
 * Holds three optional strings: primary, warning and marketing text. No argument is null-checked,
 * so any or all of them may be null. Equality and hashing treat null as a value in its own right,
 * so two models with all three fields null are equal and both hash to 0.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class MarketingTextModel extends CarouselDefaults {
    private final String marketingText;
    private final String primaryText;
    private final String warningText;

    public MarketingTextModel(String primaryText, String warningText, String marketingText) {
        this.primaryText = primaryText;
        this.warningText = warningText;
        this.marketingText = marketingText;
    }

    public final String getMarketingText() {
        return this.marketingText;
    }

    public final String getPrimaryText() {
        return this.primaryText;
    }

    public final String getWarningText() {
        return this.warningText;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketingTextModel)) {
            return false;
        }
        MarketingTextModel marketingTextModel = (MarketingTextModel) other;
        // The comparison is null-safe, so a null field equals only a null field in the other
        // model.
        if (!Intrinsics.areEqual(this.primaryText, marketingTextModel.primaryText) || !Intrinsics.areEqual(this.warningText, marketingTextModel.warningText) || !Intrinsics.areEqual(this.marketingText, marketingTextModel.marketingText)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String primaryText = this.primaryText;
        // With primary "a" (97) and the other two fields null, this step gives 97*31 = 3007, the
        // next gives 3007*31 = 93217, and the final step adds 0.
        int hash = (primaryText == null ? 0 : primaryText.hashCode()) * 31;
        String warningText = this.warningText;
        int hashWithWarning = (hash + (warningText == null ? 0 : warningText.hashCode())) * 31;
        String marketingText = this.marketingText;
        return hashWithWarning + (marketingText != null ? marketingText.hashCode() : 0);
    }

    public String toString() {
        String primaryText = this.primaryText;
        String warningText = this.warningText;
        String marketingText = this.marketingText;
        // The prefix comes from StringLookup instead of a literal; each field is then appended in
        // order, and absent fields print as null.
        StringBuilder sb = new StringBuilder(StringLookup.get(12857));
        sb.append(primaryText);
        sb.append(", warningText=");
        sb.append(warningText);
        sb.append(", marketingText=");
        sb.append(marketingText);
        sb.append(")");
        return sb.toString();
    }
}
