/*
 * Declares two accessors for a swipeable item: a long threshold and a Function0 swipe callback.
 */
package no.mivarex.tetris.library.components.cell.swipeable;

import kotlin.jvm.functions.Function0;

public interface SwipeableItem {
    long getThreshold();
    Function0 getOnSwipe();
}
