/*
 * Value object holding a title, a checked flag and a subtitle. Equality, hash code and string form
 * cover all three fields in that order.
 */
package app.transactiondetails.tags;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class HideTransactionItem {
    private final String subTitle;
    private final String title;
    private final boolean isChecked;

    public HideTransactionItem(String title, boolean isChecked, String subTitle) {
        // A null title or subtitle fails here, so hashCode and equals never meet null fields.
        Intrinsics.checkNotNullParameter(title, StringLookup.get(1410));
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.title = title;
        this.isChecked = isChecked;
        this.subTitle = subTitle;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        int titleHash = this.title.hashCode();
        int checked = this.isChecked ? 1 : 0;
        // Checked counts as 1 and unchecked as 0. Title "a", checked, subtitle "a" gives
        // (97*31+1)*31+97 = 93345.
        return this.subTitle.hashCode() + (((titleHash * 31) + checked) * 31);
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public String toString() {
        String title = this.title;
        boolean checked = this.isChecked;
        String subTitle = this.subTitle;
        StringBuilder sb = new StringBuilder();
        sb.append("HideTransactionItem(title=");
        sb.append(title);
        sb.append(", isChecked=");
        sb.append(checked);
        sb.append(", subTitle=");
        sb.append(subTitle);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideTransactionItem)) {
            return false;
        }
        HideTransactionItem hideTransactionItem = (HideTransactionItem) obj;
        // Uses the same three fields as hashCode, so equal items always hash alike.
        return Intrinsics.areEqual(this.title, hideTransactionItem.title) && this.isChecked == hideTransactionItem.isChecked && Intrinsics.areEqual(this.subTitle, hideTransactionItem.subTitle);
    }
}
