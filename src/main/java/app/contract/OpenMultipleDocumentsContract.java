/*
 * Opens the system document picker for several files, filtered by a list of MIME types, and
 * gathers every picked Uri into a list. createIntent and getSynchronousResult cast their Object
 * input to String[] before delegating. The synchronous path always returns null, so the picker is
 * always shown.
 */
package app.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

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
                .putExtra(Intent.EXTRA_MIME_TYPES, input)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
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
    public final List<Uri> parseResult(int resultCode, Intent intent) {
        boolean isSuccess = resultCode == Activity.RESULT_OK;
        // Gives an empty list unless the result is RESULT_OK with an intent. Otherwise it holds the
        // Uri from getData() and each Uri of the ClipData, every one once, in that order.
        LinkedHashSet<Uri> uris = new LinkedHashSet<>();
        if (isSuccess && intent != null) {
            if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            // A single pick may arrive only in getData() and a multiple pick in the ClipData, and
            // both can name the same file. The set keeps each Uri at its first position, so data A
            // with clip items A and B gives [A, B].
            ClipData clipData = intent.getClipData();
            for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        }
        return new ArrayList<>(uris);
    }
}
