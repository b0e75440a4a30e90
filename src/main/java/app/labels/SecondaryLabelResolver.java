package app.labels;

import dagger.internal.Preconditions;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Responsible for resolving secondary label given a context
 */
public abstract class SecondaryLabelResolver
    implements Factory
{

    /**
     * Fetches the label through labelStrings, then casts the result of Preconditions.checkNotNullFromProvides back to String.
     */
    public static String resolveSecondaryLabel( LabelStrings labelStrings, Context context)
    {
        return Preconditions.checkNotNullFromProvides( labelStrings.getSecondaryLabel( context ) );
    }
}
