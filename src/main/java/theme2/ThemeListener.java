/*
 * Contract for an observer that can be invalidated and says whether to redraw.
 */
package theme2;

public interface ThemeListener {

    void invalidate();

    boolean shouldRedraw();
}
