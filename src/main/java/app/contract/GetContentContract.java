/*
 * Builds a content-picker Intent for one MIME type and reads the picked Uri back. It never answers
 * synchronously, so the picker is always launched.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public class GetContentContract extends ActivityResultContract {
    /**
     * The untyped overrides cast input to String, so any other input type fails with
     * ClassCastException before the typed method runs.
     */
    @Override
    public Intent createIntent(Context context, Object input) {
        return createGetContentIntent(context, (String) input);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResultFor(context, (String) input);
    }

    public Intent createGetContentIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(1213));
        Intrinsics.checkNotNullParameter(input, "input");
        Intent putExtra = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(Intent.ACTION_GET\u2026          .setType(input)");
        return putExtra;
    }

    public final SynchronousResult getSynchronousResultFor(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return null;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        // A cancel or a null intent yields null, and getData() itself
        // may also be null.
        boolean isSuccess = resultCode == Activity.RESULT_OK;
        return (isSuccess && intent != null) ? intent.getData() : null;
    }
}
