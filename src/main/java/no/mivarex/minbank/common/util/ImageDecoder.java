/*
 * Decodes an image from a content URI into a bitmap sized for a requested box, in two passes. The
 * first pass only reads the dimensions to choose a sample size; the second decodes with that size.
 * The decoded bitmap is then turned upright from its EXIF orientation tag. scaleBitmap separately
 * fits a bitmap into a square box while keeping its aspect ratio. All calls go through the shared
 * INSTANCE, and no state is kept between calls.
 */
package no.mivarex.minbank.common.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDecoder {

    public static final ImageDecoder INSTANCE = new ImageDecoder();

    private ImageDecoder() {
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Images that already fit keep a sample size of 1, meaning full resolution.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down further
            final float reqTotalPixels = reqWidth * reqHeight * 2;

            // E.g. 3000x4000 with a request of 1000x1000 gives ratios 3 and 4, so it starts at 3.
            // That yields 12,000,000 / 9 ≈ 1.33 million pixels, within the 2,000,000 limit, so 3
            // is kept.
            while (totalPixels / (inSampleSize * inSampleSize) > reqTotalPixels) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, int rotationAngleDegree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(rotationAngleDegree);
        // The rotation matrix is applied with filtering. The input bitmap is recycled afterwards,
        // so only the returned one may be used.
        Bitmap rotatedBMP = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
        Intrinsics.checkNotNullExpressionValue(rotatedBMP, StringLookup.get(14541));
        bitmap.recycle();
        return rotatedBMP;
    }

    private Bitmap correctOrientation(ContentResolver contentResolver, Bitmap bitmap, Uri selectedImage) throws IOException {
        Bitmap result = bitmap;

        if (selectedImage != null) {

            InputStream input = contentResolver.openInputStream(selectedImage);

            ExifInterface ei = input != null ? new ExifInterface(input) : null;

            // A missing stream or tag leaves orientation null or ORIENTATION_NORMAL. Any value
            // other than the three rotations, including the mirrored ones, returns the bitmap
            // untouched.
            Integer orientation = ei != null ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) : null;

            // EXIF orientation 6, 3 and 8 mean a rotation of 90, 180 and 270 degrees
            if (orientation != null && orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                result = INSTANCE.rotateBitmap(bitmap, 90);
            } else if (orientation != null && orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                result = INSTANCE.rotateBitmap(bitmap, 180);
            } else if (orientation != null && orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                result = INSTANCE.rotateBitmap(bitmap, 270);
            }
        }

        return result;
    }

    public final Bitmap scaleBitmap(Bitmap realImage, int maxImageSize, boolean filter) {
        Intrinsics.checkNotNullParameter(realImage, "realImage");
        // The smaller ratio makes the longer side equal maxImageSize. E.g. 4000x3000 with max 1000
        // gives 0.25 and 1000x750. A smaller image, such as 500x400, is enlarged to 1000x800.
        float ratio = Math.min(
                (float) maxImageSize / realImage.getWidth(),
                (float) maxImageSize / realImage.getHeight()
        );
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        // A rounded size of zero, such as from maxImageSize 0, skips scaling and returns the input
        // as is.
        if (width > 0 && height > 0) {
            realImage = Bitmap.createScaledBitmap(realImage, width, height, filter);
            Intrinsics.checkNotNull(realImage);
        }

        return realImage;
    }

    public final Bitmap decodeSampledBitmap(ContentResolver contentResolver, Uri selectedImage, int maxSize) throws IOException {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(selectedImage, "selectedImage");

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = contentResolver.openInputStream(selectedImage);
        BitmapFactory.decodeStream(imageStream, null, options);
        if (imageStream != null) {
            imageStream.close();
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, maxSize, maxSize);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The bounds pass consumed the first stream, so the URI is opened again for the real
        // decode.
        imageStream = contentResolver.openInputStream(selectedImage);
        Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);
        // When the data cannot be decoded, the bitmap is null, orientation is skipped, and null is
        // returned.
        if (bitmap != null) {
            bitmap = INSTANCE.correctOrientation(contentResolver, bitmap, selectedImage);
        }
        if (imageStream != null) {
            try {
                // A failure while closing after a successful decode is ignored, so it cannot
                // discard the bitmap.
                imageStream.close();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

}
