/*
 * Describes one suggested spending category: a title and a description, an int icon, and a pair of
 * main and sub category codes. The object is immutable and has no copy method, so a changed
 * suggestion needs a new instance built through the constructor. Equality and hashing cover all
 * five fields in the same order, and toString lists them in that order too.
 */
package app.spending.categories;

import no.mivarex.minbank.models.aws.MainCategoryCode;
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SuggestedCategory {

    private final String description;

    private final int icon;

    private final MainCategoryCode mainCategoryCode;

    /**
     * Kept as a separate field from mainCategoryCode, and equals compares the two independently,
     * so the same sub code under a different main code gives a distinct suggestion.
     */
    private final SpendingSubCategoryCode subCategoryCode;

    private final String title;

    public SuggestedCategory(
        String title,
        SpendingSubCategoryCode subCategoryCode,
        MainCategoryCode mainCategoryCode,
        int icon,
        String description
    ) {
        // Title, both codes and description go through Intrinsics.checkNotNullParameter. Icon is a plain int and is
        // not checked.
        Intrinsics.checkNotNullParameter(title, StringLookup.get(10444));
        Intrinsics.checkNotNullParameter(subCategoryCode, "subCategoryCode");
        Intrinsics.checkNotNullParameter(mainCategoryCode, "mainCategoryCode");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.subCategoryCode = subCategoryCode;
        this.mainCategoryCode = mainCategoryCode;
        this.icon = icon;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final MainCategoryCode getMainCategoryCode() {
        return this.mainCategoryCode;
    }

    public final SpendingSubCategoryCode getSubCategoryCode() {
        return this.subCategoryCode;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestedCategory)) {
            return false;
        }
        SuggestedCategory suggestedCategory = (SuggestedCategory) other;
        // The texts are compared with equals, the two codes by identity and icon numerically, so
        // suggestions that differ only by icon are distinct.
        return Intrinsics.areEqual(title, suggestedCategory.title)
                && subCategoryCode == suggestedCategory.subCategoryCode
                && mainCategoryCode == suggestedCategory.mainCategoryCode
                && icon == suggestedCategory.icon
                && Intrinsics.areEqual(description, suggestedCategory.description);
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes from left to right with multiplier 31; field hashes 1, 2, 3,
        // icon 4 and description hash 5 give ((((1 * 31 + 2) * 31 + 3) * 31 + 4) * 31 + 5) =
        // 986115, and larger values wrap on overflow.
        return (((((((title.hashCode() * 31) + subCategoryCode.hashCode()) * 31) +
                mainCategoryCode.hashCode()) * 31) + Integer.hashCode(icon)) * 31) +
                description.hashCode();
    }

    @Override
    public String toString() {
        return "SuggestedCategory(title=" + title + ", subCategoryCode=" + subCategoryCode + ", " +
                "mainCategoryCode=" + mainCategoryCode + ", icon=" + icon + ", " +
                "description=" + description + ")";
    }
}
