/*
 * Immutable history entry holding a title and an accessibility action hint, both required
 * non-null, with value equality on the pair.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class HistoryItem {

    private final String title;

    private final String accessibilityActionHint;

    public HistoryItem(String title, String accessibilityActionHint) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(10600));
        Intrinsics.checkNotNullParameter(accessibilityActionHint, "accessibilityActionHint");
        this.title = title;
        this.accessibilityActionHint = accessibilityActionHint;
    }

    public final String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryItem)) {
            return false;
        }
        HistoryItem historyItem = (HistoryItem) obj;
        // Equal only when both the title and the hint match, so two entries with the same title
        // but different hints stay distinct.
        return Intrinsics.areEqual(this.title, historyItem.title) && Intrinsics.areEqual(this.accessibilityActionHint, historyItem.accessibilityActionHint);
    }

    @Override
    public int hashCode() {
        // Hash is the title hash times 31 plus the hint hash: title "a" (97) with hint "b" (98)
        // gives 97 * 31 + 98 = 3105.
        return (this.title.hashCode() * 31) + this.accessibilityActionHint.hashCode();
    }

    @Override
    public String toString() {
        return "HistoryItem(title=" + this.title + ", accessibilityActionHint=" + this.accessibilityActionHint + ")";
    }
}
