/*
 * Static provider returning the common SharedPreferences file from AppServicesModule for the given
 * context, throwing if the result is null.
 */
package modules;

import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;

public abstract class SharedPreferencesProvider implements Factory {
    public static SharedPreferences provide(AppServicesModule $this, Context context) {
        return Preconditions.checkNotNullFromProvides($this.provideSharedPreferences(context));
    }
}
