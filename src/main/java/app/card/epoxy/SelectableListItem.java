/*
 * Holds a list item's title, optional subtitle, badge count and content description, a
 * two-argument click callback, a selected flag and an item id. selected and itemId are not final,
 * but in this class only the constructor writes them. The class declares no equals, hashCode or
 * toString of its own.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

public final class SelectableListItem extends CarouselDefaults {
    private final String title;
    private final String subtitle;
    /**
     * A nullable boxed count, stored as passed with no range check.
     */
    private final Integer badgeCount;
    private boolean selected;
    private String itemId;
    private final String contentDescription;
    /**
     * Raw Function2, a callback taking two arguments. It may be null because the constructor does
     * not check it.
     */
    private final Function2 clickAction;

    public SelectableListItem(String title, String subtitle, Integer badgeCount, boolean selected, String itemId, String contentDescription, Function2 clickAction) {
        // Only title and itemId go through Intrinsics.checkNotNullParameter. The other five arguments are stored exactly as
        // passed.
        Intrinsics.checkNotNullParameter(title, StringLookup.get(10867));
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.title = title;
        this.subtitle = subtitle;
        this.badgeCount = badgeCount;
        this.selected = selected;
        this.itemId = itemId;
        this.contentDescription = contentDescription;
        this.clickAction = clickAction;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Integer getBadgeCount() {
        return this.badgeCount;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final Function2 getClickAction() {
        return this.clickAction;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }
}
