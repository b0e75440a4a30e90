package no.mivarex.tetris.library.components.appbar;

import androidx.compose.foundation.layout.PaddingValues;

import app.ui.dimens.Dimens;

public final class AppBarPaddings {
   public static final AppBarPaddings INSTANCE = new AppBarPaddings();
   /**
    * Both values come from Dimens.getXxsmall and are captured once at class load. contentPadding
    * wraps that same size on all four sides.
    */
   private static final float paddingSize = Dimens.INSTANCE.getXxsmall();
   private static final PaddingValues contentPadding;

   static {
      contentPadding = AppBarUtilsKt.paddingValuesOf(Dimens.INSTANCE.getXxsmall());
   }

   public final PaddingValues getContentPadding() {
      return contentPadding;
   }

   public final float getPaddingSize() {
      return paddingSize;
   }

   private AppBarPaddings() {
   }
}
