/*
 * Draws horizontal divider lines between RecyclerView rows and chooses the style for each row by
 * its view type: no divider, a full-width divider, or a divider inset on both sides by a dimension
 * resource. The constructor loads the divider drawable and the inset once. getItemOffsets reserves
 * the drawable's intrinsic height below every item, and onDraw paints into that space for each
 * child except the last.
 */
package decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import resourceids.AttrIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.constants2.DimenIds;
import resourceids.DrawableIds;
import res.ViewTypeIds;

import strings.StringLookup;

import theme2.ThemeUtils;

public final class InsetDividerItemDecoration extends DividerItemDecoration {

    /**
     * Shared by the offset and draw code; its bounds are set again before each draw, so this one
     * instance serves all rows.
     */
    private Drawable divider;

    private final Paint paint;

    /**
     * Pixel inset applied to both the left and right ends of ordinary dividers, or 0 when no
     * Resources are available.
     */
    private final int inset;

    /**
     * Scratch rect that getDecoratedBoundsWithMargins refills for each child, so no rect is
     * allocated per row.
     */
    private Rect bounds;

    public InsetDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        Intrinsics.checkNotNullParameter(context, StringLookup.get(6276));
        this.bounds = new Rect();

        Drawable drawable = context.getDrawable(DrawableIds.divider);
        // The divider drawable must exist; a null from getDrawable throws here and not later at
        // draw time.
        Intrinsics.checkNotNull(drawable);
        this.divider = drawable;
        Resources resources = context.getResources();
        this.inset = resources != null ? resources.getDimensionPixelSize(DimenIds.dividerInset) : 0;

        this.paint = new Paint();

        // The parent gets the same drawable, and the orientation is fixed at vertical whatever
        // orientation was passed in.
        setDrawable(this.divider);
        setOrientation(DividerItemDecoration.VERTICAL);
        Paint paint = this.paint;
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        paint.setColor(themeUtils.getDefaultColor2(context, AttrIds.dividerColor));
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Every item, whatever its view type, gets a bottom offset equal to the divider height and
        // no other offset.
        rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Saving first lets restore undo the clip set inside drawDividers, so the clip does not
        // carry over into later drawing on the same canvas.
        canvas.save();

        drawDividers(parent, canvas);

        canvas.restore();
    }

    // Draws a divider below every child except the last; items of the full-width type span the whole row,
    // other items are inset on both sides.
    private final void drawDividers(RecyclerView recyclerView, Canvas canvas) {
        int left;
        int right;
        // With clipToPadding set, dividers span only the padded content area and are clipped to
        // it; otherwise they run across the full width.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            left = 0;
            right = recyclerView.getWidth();
        }
        int childCount = recyclerView.getChildCount();
        // The loop stops at childCount - 1 so the last attached child gets no divider; with zero
        // or one child, nothing is drawn.
        for (int index = 0; index < childCount - 1; index++) {
            View child = recyclerView.getChildAt(index);
            int viewType = recyclerView.getChildViewHolder(child).getItemViewType();
            if (viewType != ViewTypeIds.itemNoDivider) {
                recyclerView.getDecoratedBoundsWithMargins(child, this.bounds);
                // Adding the rounded translationY keeps the divider with a row that is being moved
                // vertically.
                int bottom = this.bounds.bottom + MathKt.roundToInt(child.getTranslationY());
                // The divider sits at the bottom of the item's decorated bounds; for example, a
                // bounds bottom of 200 with translation 0 and a 2px drawable gives top 198 and
                // bottom 200.
                int top = bottom - this.divider.getIntrinsicHeight();
                if (viewType == ViewTypeIds.itemFullWidthDivider) {
                    this.divider.setBounds(left, top, right, bottom);
                } else {
                    Drawable drawable = this.divider;
                    int inset = this.inset;
                    // For example, left 0, right 1080 and inset 16 give a divider running from 16
                    // to 1064.
                    drawable.setBounds(left + inset, top, right - inset, bottom);
                }
                this.divider.draw(canvas);
            }
        }
    }
}
