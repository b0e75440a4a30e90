package app.accounts.labels;

import ae.d_2;

import android.content.Context;

/**
 * Static helper that routes the provider's label through d_2.d. The result is cast to String.
 */
public abstract class BaseLabelResolver implements fe.a_2 {
    public static String resolveLabel(StringResourceProvider stringResourceProvider, Context context) {
        return (String) d_2.d(stringResourceProvider.resolveLabel(context));
    }
}
