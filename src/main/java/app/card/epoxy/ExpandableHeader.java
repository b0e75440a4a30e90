/*
 * Models an expandable section header: a header id, a map of its items, a mutable expanded flag
 * and an optional expand callback, on top of CarouselDefaults. setExpanded is the only mutator.
 * equals and hashCode both read the flag, so toggling it changes how the instance compares and
 * hashes.
 */
package app.card.epoxy;

import java.util.Map;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableHeader extends CarouselDefaults {
    private final String headerId;
    private final Map itemsMap;
    /**
     * Changing this through setExpanded changes hashCode. An instance held in a hash-based set, or
     * used as a map key, must not be toggled while stored there.
     */
    private boolean isExpanded;
    private final Function1 onExpand;

    public ExpandableHeader(String headerId, Map itemsMap, boolean isExpanded, Function1 onExpand) {
        Intrinsics.checkNotNullParameter(headerId, StringLookup.get(8687));
        Intrinsics.checkNotNullParameter(itemsMap, "itemsMap");
        this.headerId = headerId;
        this.itemsMap = itemsMap;
        this.isExpanded = isExpanded;
        this.onExpand = onExpand;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandableHeader)) {
            return false;
        }
        ExpandableHeader expandableHeader = (ExpandableHeader) obj;
        if (!Intrinsics.areEqual(this.headerId, expandableHeader.headerId) || !Intrinsics.areEqual(this.itemsMap, expandableHeader.itemsMap) || this.isExpanded != expandableHeader.isExpanded || !Intrinsics.areEqual(this.onExpand, expandableHeader.onExpand)) {
            return false;
        }
        return true;
    }

    public final String getHeaderId() {
        return this.headerId;
    }

    public final Map getItemsMap() {
        return this.itemsMap;
    }

    public final Function1 getOnExpand() {
        return this.onExpand;
    }

    /**
     * Folds id, map, flag (1 or 0) and callback with multiplier 31. A map's hash is the sum of its
     * entries' hashes, so an empty itemsMap contributes 0.
     */
    @Override
    public int hashCode() {
        int hashCode = ((this.headerId.hashCode() * 31) + this.itemsMap.hashCode()) * 31;
        boolean z = this.isExpanded;
        if (z) {
            z = true;
        }
        int i = (hashCode + (z ? 1 : 0)) * 31;
        Function1 function1 = this.onExpand;
        return i + (function1 == null ? 0 : function1.hashCode());
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    /**
     * Flips state in place. Afterwards equals no longer matches a copy made with the old value.
     */
    public final void setExpanded(boolean z) {
        this.isExpanded = z;
    }

    @Override
    public String toString() {
        String str = this.headerId;
        Map map = this.itemsMap;
        boolean z = this.isExpanded;
        Function1 function1 = this.onExpand;
        return "ExpandableHeader(headerId=" + str + ", itemsMap=" + map + ", isExpanded=" + z + ", onExpand=" + function1 + ")";
    }
}
