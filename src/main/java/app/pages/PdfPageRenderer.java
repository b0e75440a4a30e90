/*
 * Turns PDF pages into bitmaps scaled to a target width and provides a shared diff callback for
 * lists of ItemId entries. renderPage allocates the bitmap through createPageBitmap and draws the
 * page into it for display. It closes the page both when rendering succeeds and when it throws.
 */
package app.pages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;

import app.constants2.ColorTokens;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public abstract class PdfPageRenderer {

    /**
     * A single stateless instance shared by all callers.
     */
    private static final PdfPageRenderer.ItemDiffCallback itemCallback = new PdfPageRenderer.ItemDiffCallback();

    public static final PdfPageRenderer.ItemDiffCallback getItemCallback() {
        return itemCallback;
    }

    public static final Bitmap createPageBitmap(PdfRenderer.Page page, Context context, int pageWidth) {
        Intrinsics.checkNotNullParameter(page, StringLookup.get(4054));
        Intrinsics.checkNotNullParameter(context, "context");
        // The height keeps the page's aspect ratio: a 600x800 page at width 300 gives scale 0.5
        // and height 400, with fractions truncated toward zero.
        float scale = (float) pageWidth / (float) page.getWidth();
        int pageHeight = (int) (scale * (float) page.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        // Fills the bitmap with the theme's page background color first, because the page is
        // rendered over it afterwards.
        canvas.drawColor(ResourcesCompat.getColor(context.getResources(), ColorTokens.pdfPageBackground, context.getTheme()));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        return bitmap;
    }

    // Renders the page into a new bitmap and closes the page afterwards.
    public static final Bitmap renderPage(PdfRenderer.Page page, Context context, int pageWidth) {
        Intrinsics.checkNotNullParameter(page, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");

        Bitmap bitmap;
        try {
            bitmap = createPageBitmap(page, context, pageWidth);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(page, e);
            }
        }
        // On success the page is closed with no cause before the filled bitmap is returned.
        AutoCloseableKt.closeFinally(page, null);
        return bitmap;
    }


    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Returns true for any two non-null items, so the list treats every pair as the same
            // item.
            return this.hasSameContent((ItemId)oldItem, (ItemId)newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Compares the wrapped values, so equal numbers count as unchanged contents.
            return this.hasSameId((ItemId)oldItem, (ItemId)newItem);
        }

        public boolean hasSameContent(ItemId oldItem, ItemId newItem) {
            Intrinsics.checkNotNullParameter(oldItem, StringLookup.get(3559));
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return true;
        }

        public boolean hasSameId(ItemId oldItem, ItemId newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getValue() == newItem.getValue();
        }
    }
}
