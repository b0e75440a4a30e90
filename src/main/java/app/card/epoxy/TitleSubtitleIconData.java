/*
 * Holds an optional icon id, title, subtitle and accessibility description. The constructor checks
 * none of them, so any field may be absent. equals uses areEqual throughout, so an absent field
 * matches an absent field, and hashCode maps each null to 0 to stay consistent with that.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TitleSubtitleIconData extends CarouselDefaults {
    private final Integer icon;
    private final String title;
    private final String subTitle;
    private final String accessibilityContentDescription;

    /**
     * With all four arguments null, the instance is still valid and hashes to 0.
     */
    public TitleSubtitleIconData(Integer icon, String title, String subTitle, String accessibilityContentDescription) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.accessibilityContentDescription = accessibilityContentDescription;
    }

    public final String getAccessibilityContentDescription() {
        return this.accessibilityContentDescription;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Every field goes through areEqual, so two instances with all fields null compare
            // equal.
            return (obj instanceof TitleSubtitleIconData) && Intrinsics.areEqual(this.icon, ((TitleSubtitleIconData) obj).icon) && Intrinsics.areEqual(this.title, ((TitleSubtitleIconData) obj).title) && Intrinsics.areEqual(this.subTitle, ((TitleSubtitleIconData) obj).subTitle) && Intrinsics.areEqual(this.accessibilityContentDescription, ((TitleSubtitleIconData) obj).accessibilityContentDescription);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int iconHash;
        Integer icon = this.icon;
        int descriptionHash = 0;
        if (icon == null) {
            iconHash = 0;
        } else {
            iconHash = icon.hashCode();
        }
        // The icon is the first field in the fold, so its hash is multiplied by 31 three more
        // times before the final result.
        int result = iconHash * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String subTitle = this.subTitle;
        result = (result + (subTitle == null ? 0 : subTitle.hashCode())) * 31;
        String accessibilityContentDescription = this.accessibilityContentDescription;
        // descriptionHash keeps its starting 0 when the description is absent.
        if (accessibilityContentDescription != null) {
            descriptionHash = accessibilityContentDescription.hashCode();
        }
        return result + descriptionHash;
    }

    @Override
    public String toString() {
        Integer icon = this.icon;
        String title = this.title;
        String subTitle = this.subTitle;
        String accessibilityContentDescription = this.accessibilityContentDescription;
        // Takes the prefix from StringLookup, and the remaining field labels are literal text.
        return StringLookup.get(10941) + icon + ", title=" + title + ", subTitle=" + subTitle + ", accessibilityContentDescription=" + accessibilityContentDescription + ")";
    }
}
