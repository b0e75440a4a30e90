/*
 * Holds carousel items in a Compose snapshot list. The list starts empty, is filled from the
 * initial list, and then grows through addData.
 */
package no.mivarex.tetris.library.components.carousel;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CarouselState {
    private SnapshotStateList items;

    public CarouselState(List initialItems) {
        Intrinsics.checkNotNullParameter(initialItems, StringLookup.get(3940));
        // The list must exist before addData runs, because addData appends to it.
        this.items = SnapshotStateKt.mutableStateListOf();
        this.addData(initialItems);
    }

    public final boolean addData(List newDataList) {
        Intrinsics.checkNotNullParameter(newDataList, "newDataList");
        // Appends the items in order and returns whether the list changed, so an empty input
        // yields false.
        return this.items.addAll((Collection) newDataList);
    }
}
