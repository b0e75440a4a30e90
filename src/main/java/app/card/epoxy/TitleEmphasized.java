/*
 * Holds a required title and optional top and bottom padding values. Instances are compared,
 * hashed and printed using all three fields.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TitleEmphasized extends CarouselDefaults {
    private final String title;
    private final Integer paddingTop;
    private final Integer paddingBottom;

    public TitleEmphasized(String title, Integer paddingTop, Integer paddingBottom) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(10873));
        this.title = title;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public final Integer getPaddingBottom() {
        return this.paddingBottom;
    }

    public final Integer getPaddingTop() {
        return this.paddingTop;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Both paddings use areEqual, so two absent values match, while a null and a 0 do not.
            return (obj instanceof TitleEmphasized) && Intrinsics.areEqual(this.title, ((TitleEmphasized) obj).title) && Intrinsics.areEqual(this.paddingTop, ((TitleEmphasized) obj).paddingTop) && Intrinsics.areEqual(this.paddingBottom, ((TitleEmphasized) obj).paddingBottom);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int paddingTopHash;
        int result = this.title.hashCode() * 31;
        Integer paddingTop = this.paddingTop;
        // Starts at 0 and stays 0 when paddingBottom is null.
        int paddingBottomHash = 0;
        if (paddingTop == null) {
            paddingTopHash = 0;
        } else {
            paddingTopHash = paddingTop.hashCode();
        }
        result = (result + paddingTopHash) * 31;
        Integer paddingBottom = this.paddingBottom;
        if (paddingBottom != null) {
            paddingBottomHash = paddingBottom.hashCode();
        }
        // With title hash h and both paddings null, the result is h*31*31. With paddingTop 8 and
        // paddingBottom 4, it is (h*31 + 8)*31 + 4.
        return result + paddingBottomHash;
    }

    @Override
    public String toString() {
        String title = this.title;
        Integer paddingTop = this.paddingTop;
        Integer paddingBottom = this.paddingBottom;
        return "TitleEmphasized(title=" + title + ", paddingTop=" + paddingTop + ", paddingBottom=" + paddingBottom + ")";
    }
}
