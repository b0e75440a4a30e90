package no.mivarex.tetris.library.components.appbar;

public final class SmallTopAppBarHeight {
   public static final SmallTopAppBarHeight INSTANCE = new SmallTopAppBarHeight();
   /**
    * 64, the smallest of the three fixed heights (medium is 112, large is 152).
    */
   private static final float height = (float)64;

   public final float getHeight() {
      return height;
   }

   private SmallTopAppBarHeight() {
   }
}
