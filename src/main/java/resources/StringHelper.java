/*
 * Provider helper that delegates to ContextStrings.resolve and passes the result through Dagger's
 * null check before handing it on.
 */
package resources;

import dagger.internal.Preconditions;

import android.content.Context;

import dagger.internal.Factory;

public abstract class StringHelper implements Factory {
    public static String resolve(ContextStrings c, Context context) {
        return Preconditions.checkNotNullFromProvides(c.resolve(context));
    }
}
