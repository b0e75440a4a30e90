package app.labels;

import ae.d_2;

import android.content.Context;

import fe.a_2;

/**
 * Responsible for resolving primary label given a context
 */
public abstract class PrimaryLabelResolver
    implements a_2
{
    /**
     * Fetches the label through labelStrings, then casts the result of d_2.d back to String.
     */
    public static String resolvePrimaryLabel( LabelStrings labelStrings, Context context)
    {
       return (String) d_2.d( labelStrings.getPrimaryLabel( context ) );
    }

}
