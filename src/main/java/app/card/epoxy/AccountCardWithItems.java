/*
 * Carries a list of typed items, an optional expand/collapse callback, an expanded flag and an
 * ItemTouchHelper for a card, on top of CarouselDefaults. equals, hashCode and toString each read
 * these four fields in the same order, so instances built from equal arguments compare equal and
 * hash alike. The getters hand back the stored references unchanged.
 */
package app.card.epoxy;

import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountCardWithItems extends CarouselDefaults {
    private final boolean expanded;
    private final ItemTouchHelper itemTouchHelper;
    private final Function1 onExpandCollapseClickListener;
    private List typedListItems;

    /**
     * typedListItems and itemTouchHelper are rejected here when null, which lets hashCode call
     * their hashCode directly. The listener may be null.
     */
    public AccountCardWithItems(List typedListItems, Function1 onExpandCollapseClickListener, boolean expanded, ItemTouchHelper itemTouchHelper) {
        Intrinsics.checkNotNullParameter(typedListItems, StringLookup.get(9015));
        Intrinsics.checkNotNullParameter(itemTouchHelper, "itemTouchHelper");
        this.typedListItems = typedListItems;
        this.onExpandCollapseClickListener = onExpandCollapseClickListener;
        this.expanded = expanded;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountCardWithItems)) {
            return false;
        }
        AccountCardWithItems accountCardWithItems = (AccountCardWithItems) obj;
        // expanded is compared as a primitive; the other three fields go through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.typedListItems, accountCardWithItems.typedListItems) || !Intrinsics.areEqual(this.onExpandCollapseClickListener, accountCardWithItems.onExpandCollapseClickListener) || this.expanded != accountCardWithItems.expanded || !Intrinsics.areEqual(this.itemTouchHelper, accountCardWithItems.itemTouchHelper)) {
            return false;
        }
        return true;
    }

    public final ItemTouchHelper getItemTouchHelper() {
        return this.itemTouchHelper;
    }

    /**
     * Returns the callback as stored. It may be null, since the constructor does not check it.
     */
    public final Function1 getOnExpandCollapseClickListener() {
        return this.onExpandCollapseClickListener;
    }

    public final List getTypedListItems() {
        return this.typedListItems;
    }

    /**
     * Folds the fields with multiplier 31: a null listener adds 0, and expanded adds 1 when true
     * or 0 when false. With list hash h, no listener, expanded true and helper hash k, the result
     * is 29791*h + 31 + k, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int hashCode = this.typedListItems.hashCode() * 31;
        Function1 function1 = this.onExpandCollapseClickListener;
        int i = 0;
        int hashCode2 = (hashCode + (function1 == null ? 0 : function1.hashCode())) * 31;
        boolean z = this.expanded;
        if (z) {
            i = 1;
        }
        return ((hashCode2 + i) * 31) + this.itemTouchHelper.hashCode();
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public String toString() {
        List typedListItems2 = this.typedListItems;
        Function1 function1 = this.onExpandCollapseClickListener;
        boolean z = this.expanded;
        ItemTouchHelper itemTouchHelper2 = this.itemTouchHelper;
        return "AccountCardWithItems(typedListItems=" + typedListItems2 + ", onExpandCollapseClickListener=" + function1 + ", isExpanded=" + z + ", itemTouchHelper=" + itemTouchHelper2 + ")";
    }
}
