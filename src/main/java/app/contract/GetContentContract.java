package app.contract;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import strings.StringLookup;

import we.s_2;

public class GetContentContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return createGetContentIntent(context, (String) input);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResultFor(context, (String) input);
    }

    public Intent createGetContentIntent(Context context, String input) {
        s_2.i(context, StringLookup.get(1213));
        s_2.i(input, "input");
        Intent putExtra = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input);
        s_2.h(putExtra, "Intent(Intent.ACTION_GET\u2026          .setType(input)");
        return putExtra;
    }

    public final SynchronousResult getSynchronousResultFor(Context context, String input) {
        s_2.i(context, "context");
        s_2.i(input, "input");
        return null;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. A cancel or a null intent yields null, and getData() itself
        // may also be null.
        boolean isSuccess = resultCode == -1;
        return (isSuccess && intent != null) ? intent.getData() : null;
    }
}
