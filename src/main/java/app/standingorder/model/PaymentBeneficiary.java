/*
 * Immutable title and optional subtitle naming who receives a standing order.
 * PaymentStateMapper.beneficiaryFor produces it, and the mapper passes both parts into the
 * toolbar's TransactionInfoModel.
 */
package app.standingorder.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PaymentBeneficiary {
    private final String title;
    private final String subtitle;

    /**
     * Only title is checked. subtitle may be null, which the mapper passes when no name was found
     * and the masked account number has already become the title.
     */
    public PaymentBeneficiary(String title, String subtitle) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(12555));
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentBeneficiary)) {
            return false;
        }
        PaymentBeneficiary that = (PaymentBeneficiary)other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
            return false;
        }
        return true;
    }

    /**
     * A null subtitle hashes as 0, which matches equals: Intrinsics.areEqual treats two null
     * subtitles as equal. For example, a title hash of 5 with a null subtitle gives 5*31+0 = 155.
     */
    public int hashCode() {
        int titleHash = this.title.hashCode();
        String subtitle = this.subtitle;
        int subtitleHash;
        if (subtitle == null) {
            subtitleHash = 0;
        } else {
            subtitleHash = subtitle.hashCode();
        }
        return titleHash * 31 + subtitleHash;
    }

    public String toString() {
        String title = this.title;
        String subtitle = this.subtitle;
        StringBuilder builder = new StringBuilder();
        builder.append("PaymentBeneficiary(title=");
        builder.append(title);
        builder.append(", subtitle=");
        builder.append(subtitle);
        builder.append(")");
        return builder.toString();
    }
}
