/*
 * Callbacks for when something is shown and when it is hidden.
 */
package app.ui;

public interface VisibilityListener {
    void onShown();

    void onHidden();
}
