/*
 * Returns a new, unbuilt ShortcutInfo.Builder for the given context and shortcut id on each call.
 */
package app.flow.screens;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilders {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
