package modules;

import ae.d_2;
import android.content.Context;
import android.content.SharedPreferences;
import fe.a_2;

public abstract class SharedPreferencesProvider implements a_2 {
    /**
     * Static form of provideSharedPreferences, always the private CommonSharedPreferences file.
     */
    public static SharedPreferences provide(AppServicesModule $this, Context context) {
        return (SharedPreferences) d_2.d($this.provideSharedPreferences(context));
    }
}
