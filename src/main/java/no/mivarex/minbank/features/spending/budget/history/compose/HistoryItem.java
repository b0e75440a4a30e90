/*
 * Immutable entry combining a title, an int icon, a description and the HistoryData it refers to.
 * The constructor null-checks the three object arguments, and equality, hashing and text cover all
 * four fields, with the nested HistoryData compared through its own equals.
 */
package no.mivarex.minbank.features.spending.budget.history.compose;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class HistoryItem {

    private final String title;
    private final int icon;
    private final String description;
    private final HistoryData historyData;

    public HistoryItem(final String title, final int icon, final String description, final HistoryData historyData) {
        // icon is a primitive and needs no check; title, description and historyData each throw if
        // null.
        Intrinsics.checkNotNullParameter(title, StringLookup.get(1144));
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(historyData, "historyData");
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.historyData = historyData;
    }

    public final String getDescription() {
        return this.description;
    }

    public final HistoryData getHistoryData() {
        return this.historyData;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryItem)) {
            return false;
        }
        final HistoryItem historyItem = (HistoryItem)other;
        if (!Intrinsics.areEqual(this.title, historyItem.title)) {
            return false;
        }
        // The int icon is compared directly, while the strings and historyData go through
        // Intrinsics.areEqual.
        if (this.icon != historyItem.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, historyItem.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.historyData, historyItem.historyData);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(icon) equals icon itself, so for title hash h and icon 7 the inner term
        // is h*31+7, which is then multiplied by 31 twice as the description and historyData
        // hashes are added.
        return ((this.title.hashCode() * 31 + Integer.hashCode(this.icon)) * 31 + this.description.hashCode()) * 31 + this.historyData.hashCode();
    }

    @Override
    public String toString() {
        // Nests the HistoryData text inside, for example HistoryItem(title=T, icon=7,
        // description=D, historyData=HistoryData(...)).
        return "HistoryItem(title=" + this.title + ", icon=" + this.icon + ", description=" + this.description + ", historyData=" + this.historyData + ')';
    }
}
