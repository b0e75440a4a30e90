/*
 * Static helpers that change a view inside RemoteViews by naming an int-taking method on it, such
 * as setAlpha(int) or setColorFilter(int), for the hosting process to call.
 */
package app.widget;

import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Helper class for {@link RemoteViews}.
 */
public final class RemoteViewsHelper
{
    public static final RemoteViewsHelper instance = new RemoteViewsHelper();

    public static void setAlpha( RemoteViews views, int viewId, float alpha )
    {
        Intrinsics.checkNotNullParameter( views, StringLookup.lookup( 10376 ) );
        // Alpha from 0 to 1 is scaled to 0..255 and truncated: 0.5 gives 127 and 1 gives 255.
        // Values outside 0..1 are not clamped.
        views.setInt( viewId, "setAlpha", (int)( 255 * alpha ) );
    }

    public static void setTint( RemoteViews views, int viewId, int color )
    {
        Intrinsics.checkNotNullParameter( views, "<this>" );
        views.setInt( viewId, "setColorFilter", color );
    }

    private RemoteViewsHelper()
    {
    }

}
