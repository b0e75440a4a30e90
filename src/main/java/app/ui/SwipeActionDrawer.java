/*
 * Paints the colored background, tinted icon and optional label shown behind a list item while it
 * is swiped sideways. dX is used as a fraction of the item width: a negative value fills from the
 * right edge, a positive one from the left. Background, icon and text share one alpha that starts
 * at half opacity and grows with the swipe. The icon sits on the side the background grows from,
 * and the label is centered under the icon.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import app.constants.IntConstants;

import theme2.ThemeUtils;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SwipeActionDrawer {
  public static final SwipeActionDrawer INSTANCE = new SwipeActionDrawer();

  private SwipeActionDrawer() {}

  public final void drawSwipeAction(float dX, View viewHolder, Canvas canvas, Drawable iconDrawable,  Integer background, String label) {
    Intrinsics.checkNotNullParameter(viewHolder, StringLookup.a(1467));
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    int height = viewHolder.getBottom() - viewHolder.getTop();
    ColorDrawable backgroundDrawable = new ColorDrawable();
    Context context = viewHolder.getContext();
    int colorRes;
    if(background != null) {
            colorRes = background;
    } else {
        // Without an explicit color resource, the theme's swipe-background attribute is resolved
        // to a resource id.
        colorRes = TabLayoutUtils.resolveThemeAttribute(viewHolder.getContext().getTheme(), IntConstants.colorSwipeBackground).resourceId;
    }
    backgroundDrawable.setColor(context.getColor(colorRes));

    if (dX < 0.0F) {
      // Example: right 1000, width 1000, dX -0.3 gives (int)(-300), so the background spans x 700
      // to 1000.
      backgroundDrawable.setBounds(viewHolder.getRight() +(int)(viewHolder.getWidth() *dX), viewHolder.getTop(), viewHolder.getRight(), viewHolder.getBottom());
    } else {
      backgroundDrawable.setBounds(viewHolder.getLeft(), viewHolder.getTop(), viewHolder.getLeft() +(int)(viewHolder.getWidth() *dX), viewHolder.getBottom());
    }

    // Opacity is 0.5 plus the absolute value of dX, capped at 1, then scaled to 255: dX 0.2 gives
    // 0.7 * 255 = 178.5, which rint rounds to 178 (half to even); from |dX| 0.5 upward it stays at
    // 255.
    double alpha = Math.min(Math.abs((double)dX) + (double)0.5F, (double)1.0F) *(double)255.0F;
    backgroundDrawable.setAlpha((int)Math.rint(alpha));
    backgroundDrawable.draw(canvas);
    if (iconDrawable != null) {

      Context iconContext = viewHolder.getContext();
      Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
      iconDrawable.setTint(ThemeUtils.INSTANCE.getDefaultColor2(iconContext, IntConstants.colorSwipeContent));
      int itemHeight = height;
      // The icon top uses a third of the free vertical space and the side margin uses half: height
      // 120 and icon 48 give 24 down from the top and 36 in from the edge.
      int iconTop = viewHolder.getTop() + (itemHeight - iconDrawable.getIntrinsicHeight()) / 3;
      int iconMargin = (itemHeight - iconDrawable.getIntrinsicHeight()) / 2;
      int iconBottom = iconTop + iconDrawable.getIntrinsicHeight();
      if (dX < 0.0F) {
        // A left swipe puts the icon at the right edge, inside the background that grows from
        // there.
        int drawableLeft = viewHolder.getRight() - iconMargin - iconDrawable.getIntrinsicWidth();
        int drawableRight = viewHolder.getRight() - iconMargin;
        iconDrawable.setBounds(drawableLeft, iconTop, drawableRight, iconBottom);
      } else {
        int drawableLeft = viewHolder.getLeft() + iconMargin;
        int drawableRight = viewHolder.getLeft() + iconMargin + iconDrawable.getIntrinsicWidth();
        iconDrawable.setBounds(drawableLeft, iconTop, drawableRight, iconBottom);
      }

      // Same formula as the background alpha, so the icon fades in together with it.
      double contentAlpha = Math.min(Math.abs((double)dX) + (double)0.5F, (double)1.0F) * (double)255.0F;

      iconDrawable.setAlpha((int)Math.rint(contentAlpha));
      iconDrawable.draw(canvas);
        // A label is drawn only when an icon is present, because its position comes from the icon
        // bounds.
        if (label != null) {
      TextPaint textPaint = new TextPaint();
      Context textContext = viewHolder.getContext();
      Intrinsics.checkNotNullExpressionValue(textContext, "getContext(...)");
            textPaint.setColor(ThemeUtils.INSTANCE.getDefaultColor2(textContext, IntConstants.colorSwipeContent));
      textPaint.setTextSize(40.0F);


          contentAlpha = Math.min(Math.abs((double)dX) + (double)0.5F, (double)1.0F) * (double)255.0F;
      textPaint.setAlpha((int) Math.rint(contentAlpha));

          // The layout width is the measured width of the label, cut to an int.
          StaticLayout textLayout = StaticLayout.Builder.obtain(label, 0,
                  label.length(),
                  textPaint,

                  (int) textPaint.measureText(label)).build();

      Intrinsics.checkNotNullExpressionValue(textLayout, "build(...)");

      // Moves the canvas so the text is centered horizontally on the icon and begins at the icon's
      // bottom edge.
      canvas.translate(iconDrawable.getBounds().exactCenterX() - textPaint.measureText(label) / 2, (float) iconBottom);
      textLayout.draw(canvas);
        }
    }
    canvas.restore();
  }
}
