/*
 * Exposes one fixed height of 112 as a float through the shared instance; nothing changes it.
 */
package no.mivarex.tetris.library.components.appbar;

public final class MediumTopAppBarHeight {
   public static final MediumTopAppBarHeight INSTANCE = new MediumTopAppBarHeight();
   private static final float height = (float)112;

   public final float getHeight() {
      return height;
   }

   private MediumTopAppBarHeight() {
   }
}
