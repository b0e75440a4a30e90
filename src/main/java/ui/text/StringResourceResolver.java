/*
 * resolveString returns reader.readString(context), and Preconditions.checkNotNullFromProvides
 * throws if that result is null, so a null never reaches the caller.
 */
package ui.text;

import dagger.internal.Preconditions;

import android.content.Context;

import dagger.internal.Factory;

public abstract class StringResourceResolver implements Factory {
    public static String resolveString(StringResourceReader reader, Context context) {
        return Preconditions.checkNotNullFromProvides(reader.readString(context));
    }
}
