/*
 * Moves images and PDFs between the app's storage, the shared media collections and other apps.
 * Bitmaps are written as PNG into a cache subfolder and exposed through FileProvider, with the
 * package name as authority, so shareBitmap can hand them to a share chooser; getCacheFileUri
 * builds such URIs for any cache path. Gallery and download saves use MediaStore on Android 10 and
 * later, and public external folders before that. getVisibilityDirectory places temporary files in
 * an external shared folder or a cache folder, chosen by a ToggleState. Failures inside the try
 * blocks are rethrown unchanged through sneakyThrow.
 */
package no.mivarex.minbank.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.text.StringsKt;
import strings.StringLookup;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFileHelper {

    public static final ImageFileHelper INSTANCE = new ImageFileHelper();

    private ImageFileHelper() {
    }

    private Uri saveBitmapToCache(Activity activity, Bitmap bitmap, String baseName) {
        File cacheDir = new File(activity.getCacheDir(), StringLookup.get(14593));
        try {
            cacheDir.mkdirs();
            // An IOException here is only printed, and the URI below is built either way. An
            // existing file with the same name is overwritten.
            FileOutputStream fOut = new FileOutputStream(cacheDir.toString() + "/" + baseName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imageFile = new File(cacheDir, baseName);

        // The manifest's FileProvider must be declared with the package name as authority and must
        // cover this cache folder, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, AppInfo.INSTANCE.getPackageName2(activity), imageFile);
    }

    public final File createTempFile2(Context context, String prefix, String extension, ToggleState fileVisibility) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            Intrinsics.checkNotNullParameter(fileVisibility, "fileVisibility");

            // File.createTempFile puts a random part between prefix and extension. A null
            // extension gives .tmp, and a prefix shorter than three characters throws
            // IllegalArgumentException.
            File tempFile = File.createTempFile(prefix, extension, INSTANCE.getVisibilityDirectory(context, fileVisibility));
            Intrinsics.checkNotNullExpressionValue(tempFile, "createTempFile(...)");
            return tempFile;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void deleteCacheFile(Context context, String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");

        if (context != null) {
            File myPath = new File(context.getCacheDir(), filename);
            // A null context does nothing, and delete's result is ignored, so a missing file is
            // not an error.
            myPath.delete();
        }
    }

    public final Uri getCacheFileUri(Activity activity, String filepath) {
        try {
            Intrinsics.checkNotNullParameter(filepath, "filepath");

            if (activity == null) {
                // A null activity becomes an IOException, which is rethrown unchecked.
                throw new IOException();
            }

            // For "docs/a.pdf", the folder is cache/docs and the file is a.pdf. Without a slash,
            // both calls return the whole path, so "a.pdf" yields cache/a.pdf/a.pdf. mkdir creates
            // only the last level, and only the URI is built; no file is created.
            File cacheDir = new File(activity.getCacheDir(), StringsKt.substringBeforeLast(filepath, "/", filepath));
            cacheDir.mkdir();
            File myPath = new File(cacheDir, StringsKt.substringAfterLast(filepath, "/", filepath));
            Uri uri = FileProvider.getUriForFile(activity, AppInfo.INSTANCE.getPackageName2(activity), myPath);
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
            return uri;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final File getVisibilityDirectory(Context context, ToggleState fileVisibility) {
        try {
            File directory;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fileVisibility, "fileVisibility");

            if (fileVisibility instanceof ToggleState.Toggled) {
                String state = Environment.getExternalStorageState();
                // Throws unless storage is "mounted", or is "mounted_ro" while getEnabled() is
                // false. So read-only media passes only when getEnabled() is false.
                if (!Intrinsics.areEqual(state, "mounted") && (!Intrinsics.areEqual(state, "mounted_ro") || ((ToggleState.Toggled) fileVisibility).getEnabled())) {
                    throw new IOException("External storage inaccessible");
                }

                // checkNotNull turns a null from getExternalFilesDir into a NullPointerException.
                // mkdir's result is ignored because the folder may already exist.
                directory = context.getExternalFilesDir("shared");
                Intrinsics.checkNotNull(directory);
                directory.mkdir();
                Intrinsics.checkNotNull(directory);
            } else {
                // Only Toggled and Off are handled; any other ToggleState subtype throws
                // NoWhenBranchMatchedException.
                if (!(fileVisibility instanceof ToggleState.Off)) {
                    throw new NoWhenBranchMatchedException();
                }

                directory = new File(context.getCacheDir(), "transient");
                directory.mkdir();
            }

            return directory;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final File getOrCreateCacheDirectory(Context context, String directoryName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(directoryName, "directoryName");

        // Creates only the last level. An existing folder is returned as is, and the File is
        // returned even if mkdir fails.
        File file = new File(context.getCacheDir(), directoryName);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public final InputStream toJpegInputStream(Bitmap bitmap, int quality) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole JPEG is held in memory, and quality runs from 0 to 100. The returned stream
        // reads its own byte array, so closing it has no effect.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    }

    public final boolean saveBitmapToGallery(Activity activity, Bitmap bitmap, String fileName) {
        try {
            boolean res = false;
            OutputStream fos = null;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Intrinsics.checkNotNullParameter(fileName, "fileName");

            // On Android 10 and later, MediaStore creates an entry in DCIM and supplies its
            // stream. A null URI from insert leaves fos null, and the method returns false.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                fos = imageUri != null ? resolver.openOutputStream(imageUri) : null;
            } else {
                File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File image = new File(picDir, fileName);
                fos = new FileOutputStream(image);
            }

            // The stream is closed afterwards in every case, passing on any failure
            try {
                if (fos != null) {
                    try {
                        // res reports compress's own result; an exception from compress is
                        // swallowed and leaves res false.
                        res = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (Exception ignored) {
                    }
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(fos, failure);
                }
            }
            // closeFinally adds a close failure as suppressed to an earlier failure. On this
            // normal path, a failure while closing reaches the outer catch and is rethrown.
            CloseableKt.closeFinally(fos, null);
            return res;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies in 8192-byte chunks and returns true only if at least one byte was written, so an
     * empty PDF gives false. pdfStream is read to its end but not closed here.
     */
    public final boolean savePdfToDownloads(Activity activity, InputStream pdfStream, String fileName) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pdfStream, "pdfStream");
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        OutputStream fos = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            Uri imageUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            fos = imageUri != null ? resolver.openOutputStream(imageUri) : null;
        } else {
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File image = new File(picDir, fileName);
            // Before Android 10, a FileOutputStream into the public Downloads folder is used.
            // Failing to open it surfaces as the declared FileNotFoundException.
            fos = new FileOutputStream(image);
        }

        boolean res = false;
        if (fos != null) {
            res = ByteStreamsKt.copyTo(pdfStream, fos, 8192) > 0L;
        }

        return res;
    }

    public final void shareBitmap(Activity activity, Bitmap bitmap, String fileName, String chooserTitle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(chooserTitle, "chooserTitle");
        Bitmap image = bitmap;
        if (bitmap != null) {
            Uri uri = INSTANCE.saveBitmapToCache(activity, image, fileName);
            if (uri != null) {
                new ShareCompat.IntentBuilder(activity).setType("image/*").setStream(uri).setChooserTitle(chooserTitle).startChooser();
            }
        }

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
