/*
 * Builds the path of a named data-store file in a datastore folder under the app's private files
 * directory. For example, "prefs.pb" gives <filesDir>/datastore/prefs.pb. The application context
 * is used, so any context gives the same path.
 */
package datastore;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class DataStoreFiles {

    @NonNull
    public static final File getDataStoreFile(@NonNull Context context, @NonNull String fileName) {
        Intrinsics.checkNotNullParameter(context, StringLookup.lookup(3717));
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        return new File(
            context.getApplicationContext().getFilesDir(),
            Intrinsics.stringPlus("datastore/", fileName)
        );
    }
}
