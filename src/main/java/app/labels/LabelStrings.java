/*
 * Reads two labels from Android string resources through the caller's Context and returns each as
 * a String. Both getters reject a null Context and check the looked-up string with Kotlin
 * Intrinsics, so a null goes no further than the getter.
 */
package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.flow.screens.StringResources;

import strings.StringLookup;

/**
 * Responsible for fetching labels from the StringResources class
 */
public final class LabelStrings {

    public final String getPrimaryLabel( Context context ) {
        Intrinsics.checkNotNullParameter(context,StringLookup.lookup(1286));
        // Resolved through the context's resources, so the text follows that context's
        // configuration, such as its locale.
        String string = context.getString( StringResources.primaryLabel );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String getSecondaryLabel( Context context ) {
        Intrinsics.checkNotNullParameter( context, "context" );
        String string = context.getString( StringResources.secondaryLabel );
        Intrinsics.checkNotNullExpressionValue( string, "getString(...)" );
        return string;
    }


}
