package theme2;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DrawableUtils {
  private DrawableUtils() {
  }

  /** Converts dp to whole pixels with the system display metrics; the cast truncates. */
  public static int dpToPx(double dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, Resources.getSystem().getDisplayMetrics());
  }
}
