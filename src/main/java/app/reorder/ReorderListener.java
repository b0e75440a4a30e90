/*
 * Receives item move, swipe and move-completed events by adapter position.
 */
package app.reorder;

public interface ReorderListener {
    boolean onItemMoved(int from, int to);
    void onItemSwiped(int pos);
    void onDragCompleted();
}
