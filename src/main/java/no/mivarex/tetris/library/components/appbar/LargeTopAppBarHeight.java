/*
 * Exposes one fixed height of 152 as a float through the shared instance; nothing changes it.
 */
package no.mivarex.tetris.library.components.appbar;

public final class LargeTopAppBarHeight {
   public static final LargeTopAppBarHeight INSTANCE = new LargeTopAppBarHeight();
   private static final float height = (float)152;

   public final float getHeight() {
      return height;
   }

   private LargeTopAppBarHeight() {
   }
}
