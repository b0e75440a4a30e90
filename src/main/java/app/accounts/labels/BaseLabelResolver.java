package app.accounts.labels;

import dagger.internal.Preconditions;

import android.content.Context;

/**
 * Static helper that routes the provider's label through Preconditions.checkNotNullFromProvides. The result is cast to String.
 */
public abstract class BaseLabelResolver implements dagger.internal.Factory {
    public static String resolveLabel(StringResourceProvider stringResourceProvider, Context context) {
        return Preconditions.checkNotNullFromProvides(stringResourceProvider.resolveLabel(context));
    }
}
