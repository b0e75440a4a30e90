package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public class OpenMultipleDocumentsContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return createOpenDocumentsIntent(context, (String[]) input);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResultFor(context, (String[]) input);
    }

    public Intent createOpenDocumentsIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(1187));
        Intrinsics.checkNotNullParameter(input, "input");
        Intent putExtra = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .putExtra("android.intent.extra.MIME_TYPES", input)
                .setType("*/*");
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(Intent.ACTION_OPE\u2026          .setType(\"*/*\")");
        return putExtra;
    }

    public final SynchronousResult getSynchronousResultFor(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return null;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        boolean isSuccess = resultCode == Activity.RESULT_OK;
        // Gives null unless the result is RESULT_OK with an intent. Only the single Uri from
        // getData() is returned.
        return (isSuccess && intent != null) ? intent.getData() : null;
    }
}
