package no.mivarex.minbank.features.eInvoice;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.airbnb.epoxy.EpoxyModel;

import java.util.LinkedHashMap;
import java.util.Map;

import no.mivarex.minbank.core.epoxy.models.PendingTransactionItemModelBuilderImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

/**
 * Records, per Epoxy model, the last slot it covers, and keeps a running next slot.
 */
public final class ItemSpanTracker {
    public ItemSpanTracker(Function0<Integer> spanCountProvider) {
        Intrinsics.checkNotNullParameter(spanCountProvider, StringLookup.get(4449));
        this.spanCountProvider = spanCountProvider;
        this.positions =new LinkedHashMap();
    }
    /** Supplies the upper bound for the running position. */
    private final Function0<Integer> spanCountProvider;
    /** Running position for the next assigned item. */
    private int nextPosition;
    /** Mapping from items to their assigned positions. */
    private final Map<EpoxyModel<?>,Integer> positions;

    /**
     * Provides the number of spans a model occupies.
     *
     * Returns {@code 1} for pending transaction models and {@code 0} otherwise.
     */
    private final int spanOf(final EpoxyModel<?> item) {
        return item instanceof PendingTransactionItemModelBuilderImpl ? 1 : 0;
    }

    /** Resets all tracked spans and running layout position. */
    public final void reset() {
        // Call before a new pass; otherwise numbering continues from the previous run.
        this.positions.clear();
        this.nextPosition = 0;
    }

    /**
     * Returns the assigned position of a model, or {@code null} if not yet assigned.
     */
    public final Integer positionOf(EpoxyModel<?> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return this.positions.get(item);
    }

    /**
     * Assigns and tracks layout position for an Epoxy item,
     * using the given span or the model's own span when none is given.
     */
    public final void assign(EpoxyModel<?> item, Integer position){
        Intrinsics.checkNotNullParameter(item, "item");
        // The position argument is used as a span count; null falls back to spanOf.
        int deducedSpan = position != null ? position : spanOf(item);
        if (deducedSpan > 0){
            // Stores the last covered slot: nextPosition 2 with span 3 records 4, and the sum 5
            // goes with the range 0 to the span count.
            this.positions.put(item, nextPosition +deducedSpan-1);
            nextPosition = RangesKt.coerceIn(nextPosition + deducedSpan,new IntRange(0, spanCountProvider.invoke()));
        }else{
            // Zero or negative spans record the current slot and leave nextPosition unchanged.
            this.positions.put(item,  nextPosition);
        }
    }
}
