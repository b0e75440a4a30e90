/*
 * Launches the camera to take a photo into a Uri the caller supplies, and reports only whether the
 * capture succeeded.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public class TakeImageContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return createTakeImageIntent(context, (Uri) input);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResultFor(context, (Uri) input);
    }

    public Intent createTakeImageIntent(Context context, Uri input) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(1224));
        Intrinsics.checkNotNullParameter(input, "input");
        // EXTRA_OUTPUT tells the camera app to write the full image to the input Uri, so the
        // caller reads the picture from there rather than from the result.
        Intent putExtra = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, input);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(MediaStore.ACTION\u2026tore.EXTRA_OUTPUT, input)");
        return putExtra;
    }

    /**
     * Always null, so a capture is always launched.
     */
    public final SynchronousResult getSynchronousResultFor(Context context, Uri input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return null;
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        // The returned Intent is ignored; true means only that the result code was RESULT_OK.
        return resultCode == Activity.RESULT_OK;
    }
}
