package app.title;

import dagger.internal.Preconditions;

import android.content.Context;

public abstract class TitleResolver implements dagger.internal.Factory {
    // Returns the title supplied by the given provider, checked for null.
    public static String resolveTitle(TitleProvider titleProvider, Context context) {
        return Preconditions.checkNotNullFromProvides(titleProvider.getTitle(context));
    }
}
