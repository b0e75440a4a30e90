package app.resources;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.Locale;

/**
 * Resource lookups keyed by resource id, plus locale switching and a tablet check, behind one
 * interface.
 */
public interface ResourceProvider {
    String getFormattedString(int resId, Object... formatArgs);

    int getInteger(int resId);

    float getDimension(int resId);

    boolean isTablet();

    InputStream openRawResource(int resId);

    /** The name some callers use for {@link #openRawResource(int)}. */
    default InputStream openRawResource2(int resId) {
        return openRawResource(resId);
    }

    PackageManager getPackageManager();

    void setLocale(Locale locale);

    Typeface getFont(int resId);

    String getString(int resId);

    /** The name most callers use for {@link #getString(int)}. */
    default String getString2(int resId) {
        return getString(resId);
    }

    /** The name the account details' status handlers use for {@link #getString(int)}. */
    default String lookup(int resId) {
        return getString(resId);
    }

    /** The formatted form under the name some callers use: {@link #getFormattedString(int, Object...)}. */
    default String getString(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    String getQuantityString(int resId, int quantity, Object... formatArgs);

    /** The name some callers use for {@link #getQuantityString(int, int, Object...)}. */
    default String getQuantityString2(int resId, int quantity, Object... formatArgs) {
        return getQuantityString(resId, quantity, formatArgs);
    }

    Drawable getDrawable(int resId);

    int getColorId(int resId);
}
