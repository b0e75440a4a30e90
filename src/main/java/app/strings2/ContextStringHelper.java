/*
 * Dagger factory helper that resolves a string through ContextStrings for the given Context and
 * rejects a null result with NullPointerException.
 */
package app.strings2;

import dagger.internal.Preconditions;

import android.content.Context;

import dagger.internal.Factory;

public abstract class ContextStringHelper implements Factory {
    public static String resolveString(ContextStrings contextStrings, Context context) {
        return Preconditions.checkNotNullFromProvides(contextStrings.resourceString(context));
    }
}
