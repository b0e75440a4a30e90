/*
 * Reads a colour resource through a Context and formats the current wall-clock time as short
 * localized text. The two functions share no state. currentTimeString chooses between java.time
 * and the older DateFormat API by the running API level, and both paths produce the locale's short
 * time style.
 */
package no.mivarex.minbank.common.util;

import android.content.Context;
import android.os.Build;

import java.text.DateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

/**
 * Utility functions for colors and the current time.
 */
public abstract class ColorUtils {
    public static final int getColorCompat(Context context, int colorRes) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(14372));
        // Context.getColor takes a resource id, not a colour value, and throws
        // Resources.NotFoundException when no resource has that id.
        return context.getColor(colorRes);
    }

    public static final String currentTimeString() {
        String localizedTime;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // java.time is only present from API 26, so older devices take the DateFormat branch
            // below.
            localizedTime = ZonedDateTime.now().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
            Intrinsics.checkNotNull(localizedTime);
        } else {
            // DateFormat.SHORT matches FormatStyle.SHORT above. Both use the default locale
            // and zone.
            DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            localizedTime = timeFormat.format(Calendar.getInstance().getTime());
            Intrinsics.checkNotNull(localizedTime);
        }
        return localizedTime;
    }
}
