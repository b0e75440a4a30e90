package no.mivarex.tetris.library.components.cell.swipeable;

import ve.a_2;

/**
 * Contract for a swipeable cell: a threshold plus the callback fired on swipe.
 */
public interface SwipeableItem {
    long getThreshold();
    a_2 getOnSwipe();
}
