/*
 * Converts density-independent pixels to whole pixels using the system display metrics, and
 * truncates any fractional result.
 */
package app.epoxy;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class DimensionUtils {
  public static final int dpToPx(int dp) {
    return convertDpToPx(dp);
  }

  private static final int convertDpToPx(int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, Resources.getSystem().getDisplayMetrics());
  }
}
