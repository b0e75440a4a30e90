/*
 * Immutable row model for one savings category on the overview screen. It holds the parent type, a
 * top-background flag, the title, a formatted amount, the image, the image background color and an
 * optional right-hand layout. SavingsOverviewMapper builds one row for each category that is
 * present. copy and copy$default return changed copies instead of mutating the row. Value equality
 * over all seven fields lets states built from the same data compare equal.
 */
package no.mivarex.minbank.features.savings.overview;

import strings.StringLookup;

import no.mivarex.minbank.core.epoxy.data.ParentType;

import kotlin.jvm.internal.Intrinsics;

public final class SavingsAsset {
    private final ParentType parentType;
    private final boolean shouldShowTopBackground;
    private final int title;
    private final String amount;
    private final int image;
    private final int imageBackgroundColor;
    /**
     * Null when the row has no right-hand part, as for the accounts row built by
     * SavingsOverviewMapper.
     */
    private final RightAssetLayout rightLayout;

    public SavingsAsset(
            ParentType parentType,
            boolean shouldShowTopBackground,
            int title,
            String amount,
            int image,
            int imageBackgroundColor,
            RightAssetLayout rightLayout
    ) {
        // parentType and amount must be non-null; the other fields are ints, a boolean or the
        // nullable rightLayout.
        Intrinsics.checkNotNullParameter(parentType, StringLookup.get(10060));
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.parentType = parentType;
        this.shouldShowTopBackground = shouldShowTopBackground;
        this.title = title;
        this.amount = amount;
        this.image = image;
        this.imageBackgroundColor = imageBackgroundColor;
        this.rightLayout = rightLayout;
    }

    /**
     * Mask bits follow declaration order, from 1 for parentType up to 64 for rightLayout; mask 72
     * (8 plus 64) keeps amount and rightLayout and takes the other five fields from the arguments.
     */
    public static SavingsAsset copy$default(
            SavingsAsset asset,
            ParentType parentType,
            boolean shouldShowTopBackground,
            int title,
            String amount,
            int image,
            int imageBackgroundColor,
            RightAssetLayout rightLayout,
            int mask,
            Object obj
    ) {
        // A set bit in the mask keeps the current value of that field
        ParentType newParentType = (mask & 1) != 0 ? asset.parentType : parentType;
        boolean newShouldShowTopBackground = (mask & 2) != 0 ? asset.shouldShowTopBackground : shouldShowTopBackground;
        int newTitle = (mask & 4) != 0 ? asset.title : title;
        String newAmount = (mask & 8) != 0 ? asset.amount : amount;
        int newImage = (mask & 16) != 0 ? asset.image : image;
        int newImageBackgroundColor = (mask & 32) != 0 ? asset.imageBackgroundColor : imageBackgroundColor;
        RightAssetLayout newRightLayout = (mask & 64) != 0 ? asset.rightLayout : rightLayout;

        // Goes through copy, so the non-null checks on parentType and amount run again on the
        // merged values.
        return asset.copy(newParentType, newShouldShowTopBackground, newTitle, newAmount, newImage, newImageBackgroundColor, newRightLayout);
    }

    public final SavingsAsset copy(
            ParentType parentType,
            boolean shouldShowTopBackground,
            int title,
            String amount,
            int image,
            int imageBackgroundColor,
            RightAssetLayout rightLayout
    ) {
        // Same non-null rules as the constructor; the new instance shares the rightLayout
        // reference passed in.
        Intrinsics.checkNotNullParameter(parentType, "parentType");
        Intrinsics.checkNotNullParameter(amount, "amount");

        return new SavingsAsset(
                parentType,
                shouldShowTopBackground,
                title,
                amount,
                image,
                imageBackgroundColor,
                rightLayout
        );
    }

    public final String getAmount() {
        return amount;
    }

    public final int getImage() {
        return image;
    }

    public final int getImageBackgroundColor() {
        return imageBackgroundColor;
    }

    public final ParentType getParentType() {
        return parentType;
    }

    public final RightAssetLayout getRightLayout() {
        return rightLayout;
    }

    public final boolean getShouldShowTopBackground() {
        return shouldShowTopBackground;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SavingsAsset)) {
            return false;
        } else {
            SavingsAsset that = (SavingsAsset) other;

            // parentType is compared by reference and the other object fields with
            // Intrinsics.areEqual, which also treats two null rightLayouts as equal.
            if (this.parentType != that.parentType) {
                return false;
            } else if (this.shouldShowTopBackground != that.shouldShowTopBackground) {
                return false;
            } else if (this.title != that.title) {
                return false;
            } else if (!Intrinsics.areEqual(this.amount, that.amount)) {
                return false;
            } else if (this.image != that.image) {
                return false;
            } else if (this.imageBackgroundColor != that.imageBackgroundColor) {
                return false;
            } else if (!Intrinsics.areEqual(this.rightLayout, that.rightLayout)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = parentType.hashCode();
        // true counts as 1 and false as 0 in the hash.
        result = result * 31 + (shouldShowTopBackground ? 1 : 0);
        result = result * 31 + Integer.hashCode(title);
        result = result * 31 + amount.hashCode();
        result = result * 31 + Integer.hashCode(image);
        result = result * 31 + Integer.hashCode(imageBackgroundColor);
        // A missing rightLayout adds 0, which matches equals treating two null layouts as equal.
        result = result * 31 + (rightLayout == null ? 0 : rightLayout.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Asset(parentType=" + parentType + ", shouldShowTopBackground=" + shouldShowTopBackground + ", title=" + title + ", amount=" + amount + ", image=" + image + ", imageBackgroundColor=" + imageBackgroundColor + ", rightLayout=" + rightLayout + ")";
    }
}
