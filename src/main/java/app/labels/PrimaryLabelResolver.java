package app.labels;

import dagger.internal.Preconditions;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Responsible for resolving primary label given a context
 */
public abstract class PrimaryLabelResolver
    implements Factory
{
    /**
     * Fetches the label through labelStrings, then casts the result of Preconditions.checkNotNullFromProvides back to String.
     */
    public static String resolvePrimaryLabel( LabelStrings labelStrings, Context context)
    {
       return Preconditions.checkNotNullFromProvides( labelStrings.getPrimaryLabel( context ) );
    }

}
