/*
 * Describes one category entry shown with a name, amount, radius and loading state, and picks
 * label and subtitle resources from the category code at construction. Only savings, fixed and
 * spending codes are accepted; any other code makes the constructor throw. Four progress
 * coordinates are mutable and are set by callers after construction. They are left out of
 * equality, hashing and text form, so two items that differ only in progress still compare equal.
 */
package app.categories;

import android.content.Context;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.core.epoxy.data.LoadingState;
import no.mivarex.minbank.models.aws.MetaCategoryCode;

import kotlin.jvm.internal.Intrinsics;

import app.constants2.IconRes;

import theme2.ThemeUtils;

import strings.StringLookup;

public final class CategoryItem {

    private final MetaCategoryCode categoryCode;
    private final String name;
    private final float radius;
    private final MoneyDto amount;
    private final LoadingState loadingState;
    /**
     * These resource ids are chosen once in the constructor from the category code. They are later
     * passed to the theme helper to get the int values returned by getLabel and getSubtitle.
     */
    private final int labelResId;
    private final int subtitleResId;
    /**
     * The progress bounds start at 0 and change only through the setters. Because they are outside
     * equals and hashCode, changing them while the item is in a hashed collection does not break
     * lookup.
     */
    private float progressStart;
    private float progressEnd;
    private float progressTop;
    private float progressBottom;

    public CategoryItem(MetaCategoryCode categoryCode, String name, float radius, MoneyDto amount, LoadingState loadingState) {
        Intrinsics.checkNotNullParameter(categoryCode, StringLookup.get(3470));
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        this.categoryCode = categoryCode;
        this.name = name;
        this.radius = radius;
        this.amount = amount;
        this.loadingState = loadingState;
        int resId;
        // Both switches map the same three codes in parallel. Supporting another code needs a case
        // in each, or construction throws at the first switch that lacks it.
        switch(categoryCode) {
            case SAVINGS:
                resId = IconRes.savingsLabel;
                break;
            case FIXED:
                resId = IconRes.fixedLabel;
                break;
            case SPENDING:
                resId = IconRes.spendingLabel;
                break;
            default:
                throw new IllegalArgumentException("Only SAVINGS, FIXED and SPENDING types are supported");
        }

        this.labelResId = resId;
        switch(categoryCode) {
            case SAVINGS:
                resId = IconRes.savingsSubtitle;
                break;
            case FIXED:
                resId = IconRes.fixedSubtitle;
                break;
            case SPENDING:
                resId = IconRes.spendingSubtitle;
                break;
            default:
                throw new IllegalArgumentException("Only SAVINGS, FIXED and SPENDING types are supported");
        }

        this.subtitleResId = resId;
    }

    public final int getLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes the label resource id chosen in the constructor to the theme helper with the
        // caller's context and returns the helper's int result, not the id itself.
        return ThemeUtils.INSTANCE.getDefaultColor2(context, this.labelResId);
    }

    public final int getSubtitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same resolution as getLabel, but using the subtitle resource id.
        return ThemeUtils.INSTANCE.getDefaultColor2(context, this.subtitleResId);
    }

    public final MoneyDto getAmount() {
        return this.amount;
    }

    public final MetaCategoryCode getCategoryCode() {
        return this.categoryCode;
    }

    public final float getProgressStart() {
        return this.progressStart;
    }

    public final float getProgressEnd() {
        return this.progressEnd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CategoryItem)) {
            return false;
        } else {
            CategoryItem that = (CategoryItem)other;
            // The category code is switched on in the constructor, so it is an enum and comparing
            // by identity is enough. The radius uses Float.compare, so NaN equals NaN and 0.0
            // differs from -0.0.
            if (this.categoryCode != that.categoryCode) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                }

                if (Float.compare(this.radius, that.radius) != 0) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.amount, that.amount)) {
                    return false;
                }

                if (this.loadingState != that.loadingState) {
                    return false;
                }

                return true;
            }
        }
    }

    public final float getProgressTop() {
        return this.progressTop;
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final String getName() {
        return this.name;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final float getProgressBottom() {
        return this.progressBottom;
    }

    public final void setProgressStart(float progressStart) {
        this.progressStart = progressStart;
    }

    public final void setProgressEnd(float progressEnd) {
        this.progressEnd = progressEnd;
    }

    public final void setProgressTop(float progressTop) {
        this.progressTop = progressTop;
    }

    public final void setProgressBottom(float progressBottom) {
        this.progressBottom = progressBottom;
    }

    @Override
    public String toString() {
        MetaCategoryCode code = this.categoryCode;
        String itemName = this.name;
        float itemRadius = this.radius;
        MoneyDto itemAmount = this.amount;
        LoadingState state = this.loadingState;
        return "CategoryItem(categoryCode=" + code + ", name=" + itemName + ", radius=" + itemRadius + ", amount=" + itemAmount + ", loadingState=" + state + ")";
    }

    @Override
    public int hashCode() {
        // Folds the five fields that equals checks into one hash, multiplying by 31 at each step
        // in declaration order. All four object fields are non-null after the constructor checks,
        // so no null guard is needed.
        return (((this.categoryCode.hashCode() * 31 + this.name.hashCode()) * 31 + Float.hashCode(this.radius)) * 31 + this.amount.hashCode()) * 31 + this.loadingState.hashCode();
    }
}
