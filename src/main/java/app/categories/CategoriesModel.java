/*
 * Immutable value holder pairing a list of category entries with an optional uncategorised
 * summary. Equality, hashing and text form are built from both fields, so two instances compare
 * equal whenever their contents do.
 */
package app.categories;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesModel {

    private final List<CategoryItem> categoryItems;
    private final UncategorisedModel uncategorisedModel;

    /**
     * The item list is checked for null on entry and the constructor throws if it is absent. The
     * uncategorised model is not checked and may be null.
     */
    public CategoriesModel(List<CategoryItem> categoryItems, UncategorisedModel uncategorisedModel) {
        Intrinsics.checkNotNullParameter(categoryItems, StringLookup.get(3459));
        this.categoryItems = categoryItems;
        this.uncategorisedModel = uncategorisedModel;
    }

    public final List<CategoryItem> getCategoryItems() {
        return categoryItems;
    }

    public final UncategorisedModel getUncategorisedModel() {
        return uncategorisedModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CategoriesModel)) {
            return false;
        } else {
            CategoriesModel that = (CategoriesModel)other;
            if (!Intrinsics.areEqual(this.categoryItems, that.categoryItems)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.uncategorisedModel, that.uncategorisedModel)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The list hash is multiplied by 31 and the model hash is added, with 0 used for a null
        // model. For example, list hash 2 and a null model give 62.
        int result = this.categoryItems.hashCode() * 31;
        UncategorisedModel model = this.uncategorisedModel;
        int modelHash;
        if (model == null) {
            modelHash = 0;
        } else {
            modelHash = model.hashCode();
        }

        return result + modelHash;
    }

    @Override
    public String toString() {
        List items = this.categoryItems;
        UncategorisedModel model = this.uncategorisedModel;
        return "CategoriesModel(categoryItems=" + items + ", uncategorisedModel=" + model + ")";
    }
}
