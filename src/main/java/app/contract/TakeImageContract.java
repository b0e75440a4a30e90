package app.contract;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import strings.StringLookup;

import we.s_2;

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
        s_2.i(context, StringLookup.get(1224));
        s_2.i(input, "input");
        Intent putExtra = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra("output", input);
        s_2.h(putExtra, "Intent(MediaStore.ACTION\u2026tore.EXTRA_OUTPUT, input)");
        return putExtra;
    }

    public final SynchronousResult getSynchronousResultFor(Context context, Uri input) {
        s_2.i(context, "context");
        s_2.i(input, "input");
        // There is never a shortcut result, so the camera is always launched.
        return null;
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        // Only success is reported. No data is read from the intent, because the image is already
        // at the output Uri.
        return resultCode == -1;
    }
}
