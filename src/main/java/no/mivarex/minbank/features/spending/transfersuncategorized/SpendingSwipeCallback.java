/*
 * Decides which rows of an Epoxy-built transaction list may be swiped and in which direction, and
 * hands each finished swipe to a listener function as the row's adapter position. getMovementFlags
 * combines the row's model type, two feature flags from the store and the swipeEnabled switch,
 * while onMove rules out any reordering. During a swipe, onChildDraw chooses the icon and label
 * and calls drawBackground. drawBackground paints a colored strip behind the row, then calls
 * drawIcon and drawLabel, which place the icon and the text below it using the same vertical
 * arithmetic.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountShimmerModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import app.constants.IntConstants;

import flags.LeftSwipeFeature;
import flags.RightSwipeFeature;

import app.ui.models.DataStateModel;
import app.ui.models.MessageBoxModel;

import no.mivarex.minbank.common.util.ColorUtils;
import no.mivarex.minbank.models.dto.SpendingTransactionDto;
import no.mivarex.minbank.models.dto.SpendingTransactionItem;

import resourceids.DrawableIds;
import resources.FontIds;
import app.constants2.SlotConstants;

import app.store.ItemStateStore;

import theme2.ThemeUtils;

import app.transaction.TransactionDateModel;
import app.transaction.TransactionModelBuilder;

public final class SpendingSwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Receives the adapter position after a completed left swipe; a null listener means left
     * swipes are ignored.
     */
    private final kotlin.jvm.functions.Function1 leftSwipeListener;
    private final kotlin.jvm.functions.Function1 rightSwipeListener;
    /**
     * Read on every getMovementFlags call, so flag changes take effect the next time a row is
     * touched.
     */
    private ItemStateStore featureFlags;
    /**
     * Called on every swipe frame with whether the user is still actively dragging.
     */
    private final kotlin.jvm.functions.Function1 swipeStateListener;
    /**
     * Gates right swipes only; left swipes depend solely on the left-swipe flag.
     */
    private final boolean swipeEnabled;

    public SpendingSwipeCallback(ItemStateStore featureFlags,
                                 kotlin.jvm.functions.Function1 leftSwipeListener, kotlin.jvm.functions.Function1 rightSwipeListener,
                                 kotlin.jvm.functions.Function1 swipeStateListener, boolean swipeEnabled) {
        super();
        this.featureFlags = featureFlags;
        this.leftSwipeListener = leftSwipeListener;
        this.rightSwipeListener = rightSwipeListener;
        this.swipeStateListener = swipeStateListener;
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * The icon sits one third of the free vertical space below the row top and is inset from the
     * revealed edge by half that space. Example: a row 120 high and an icon 48 high leave 72 free,
     * so iconTop is top + 24 and the margin is 36.
     */
    private void drawIcon(Drawable ic, View itemView, float dX, double alpha, Canvas c) {
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = itemView.getContext();
        ic.setTint(themeUtils.getDefaultColor2(context, IntConstants.DEFAULT_COLOR));
        int itemHeight = itemView.getBottom() - itemView.getTop();
        int iconTop = itemView.getTop() + (itemHeight - ic.getIntrinsicHeight()) / 3;
        int iconMargin = (itemHeight - ic.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + ic.getIntrinsicHeight();
        // A negative dX means the row moves left, which uncovers its right edge, so the icon hugs
        // the right side.
        if (dX < 0) {
            int iconRight = itemView.getRight() - iconMargin;
            int iconLeft = iconRight - ic.getIntrinsicWidth();
            ic.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        } else {
            int iconLeft = itemView.getLeft() + iconMargin;
            int iconRight = itemView.getLeft() + iconMargin + ic.getIntrinsicWidth();
            ic.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        }
        // Maps the 0 to 1 fraction to an alpha of 0 to 255; for example 0.75 gives rint(191.25),
        // which is 191.
        ic.setAlpha((int) Math.rint(alpha * 255.0));
        ic.draw(c);
    }

    /**
     * Paints only the strip uncovered between the row's edge and its dragged position, then draws
     * the icon and label on top of it, all sharing one opacity value.
     */
    private void drawBackground(float dragX, RecyclerView.ViewHolder viewHolder,
                                Canvas c, int backgroundColorId, int icon,
                                String text) {
        View itemView = viewHolder.itemView;
        ColorDrawable background = new ColorDrawable();
        Context context = itemView.getContext();
        background.setColor(ColorUtils.getColorCompat(context, backgroundColorId));
        if (dragX < 0) {
            background.setBounds(itemView.getRight() + (int) dragX, itemView.getTop(),
                    itemView.getRight(), itemView.getBottom());
        } else {
            background.setBounds(itemView.getLeft(), itemView.getTop(),
                    itemView.getLeft() + (int) dragX, itemView.getBottom());
        }
        // Opacity starts at half and reaches full at half the row width. Example: width 1000 and
        // dragX -250 give 0.25 + 0.5 = 0.75.
        double maxDistance = Math.min(Math.abs(dragX) / itemView.getWidth() + 0.5, 1.0);
        background.setAlpha((int) Math.rint(maxDistance * 255.0));
        background.draw(c);

        // The drawable is copied through its constant state and mutated so that the tint and alpha
        // set later do not change other users of the same resource; if any step yields null, only
        // the background is drawn.
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), icon);
        Drawable.ConstantState constantState = drawable != null ? drawable.getConstantState() : null;
        Drawable newDrawable = constantState != null ? constantState.newDrawable() : null;
        Drawable mutableDrawable = newDrawable != null ? newDrawable.mutate() : null;
        if (mutableDrawable != null) {
            drawIcon(mutableDrawable, itemView, dragX, maxDistance, c);
            drawLabel(itemView, maxDistance, text, mutableDrawable, c);
        }
    }

    /**
     * Draws the label centred under the icon. It depends on drawIcon having already set the icon
     * bounds, which drawBackground ensures by calling drawIcon first.
     */
    private void drawLabel(View itemView, double maxDistance, String text,
                           Drawable mutableDrawable, Canvas c) {
        int itemHeight = itemView.getBottom() - itemView.getTop();
        // Repeats drawIcon's vertical formula so that the text starts exactly at the icon's
        // bottom; both places must change together.
        int iconTop = itemView.getTop() + (itemHeight - mutableDrawable.getIntrinsicHeight()) / 3;
        int iconBottom = iconTop + mutableDrawable.getIntrinsicHeight();
        TextPaint textPaint = new TextPaint();
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = itemView.getContext();
        textPaint.setColor(themeUtils.getDefaultColor2(context, IntConstants.DEFAULT_COLOR));
        int sp = 14;
        // Converts 14 sp to pixels with scaledDensity so the label follows the user's font scale.
        textPaint.setTextSize(sp * itemView.getContext().getResources().getDisplayMetrics().scaledDensity);
        Typeface customTypeface = ResourcesCompat.getFont(itemView.getContext(), FontIds.LABEL_FONT);
        textPaint.setTypeface(customTypeface);
        textPaint.setAlpha((int) Math.rint(maxDistance * 255.0));
        textPaint.setAntiAlias(true);
        // The layout is exactly as wide as the measured text.
        StaticLayout textLayout = StaticLayout.Builder.obtain(text, 0, text.length(),
                        textPaint, (int) textPaint.measureText(text))
                .build();
        float centerX = mutableDrawable.getBounds().exactCenterX();
        // Shifts the text left by half its width so its centre lines up with the icon's horizontal
        // centre.
        float textX = centerX - textPaint.measureText(text) / 2;
        // save and restore keep the translation from affecting anything drawn later on the same
        // canvas, including super.onChildDraw.
        c.save();
        c.translate(textX, iconBottom);
        textLayout.draw(c);
        c.restore();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (actionState) {
            case ItemTouchHelper.LEFT:
                kotlin.jvm.functions.Function1 leftListener = leftSwipeListener;
                if (leftListener != null) {
                    leftListener.invoke(viewHolder.getBindingAdapterPosition());
                }
                break;
            case ItemTouchHelper.RIGHT:
                kotlin.jvm.functions.Function1 rightListener = rightSwipeListener;
                if (rightListener != null) {
                    rightListener.invoke(viewHolder.getBindingAdapterPosition());
                }
                break;
        }
    }

    /**
     * Drag flags are always 0. When neither excluded type applies: both flags on gives LEFT|RIGHT,
     * or LEFT alone if swipeEnabled is false; only the left flag gives LEFT; only the right flag
     * gives RIGHT if swipeEnabled is true, otherwise 0. Every holder is cast to EpoxyViewHolder.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // Date headers, state views, shimmers and message boxes can't be swiped
        int swipeDir;
        EpoxyModel epoxyModel = ((EpoxyViewHolder) viewHolder).getModel();
        if (epoxyModel instanceof TransactionDateModel ||
                epoxyModel instanceof DataStateModel || epoxyModel instanceof AccountShimmerModel ||
                epoxyModel instanceof MessageBoxModel) {
            swipeDir = 0;
        } else if (featureFlags.load(RightSwipeFeature.INSTANCE) && featureFlags.load(LeftSwipeFeature.INSTANCE)) {
            swipeDir = swipeEnabled ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT :
                    ItemTouchHelper.LEFT;
        } else if (featureFlags.load(LeftSwipeFeature.INSTANCE)) {
            swipeDir = ItemTouchHelper.LEFT;
        } else if (featureFlags.load(RightSwipeFeature.INSTANCE) && swipeEnabled) {
            swipeDir = ItemTouchHelper.RIGHT;
        } else {
            swipeDir = 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, swipeDir);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Reordering is never enabled, because every drag flag is 0.
        return false;
    }

    /**
     * Chooses the right-swipe label and icon from the transaction's hide indicator, but paints
     * only while in the swipe state.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        String text;
        int icon;

        EpoxyModel epoxyModel = ((EpoxyViewHolder) viewHolder).getModel();
        boolean isHiddenTransaction = false;
        // Only TransactionModelBuilder models can report a hidden transaction; other models, or a
        // null item or DTO, fall back to the hide label.
        if (epoxyModel instanceof TransactionModelBuilder) {
            SpendingTransactionItem transactionItem = ((TransactionModelBuilder) epoxyModel).getItem();
            SpendingTransactionDto transactionDto = transactionItem != null ?
                    transactionItem.getSpendingTransactionDto() : null;
            isHiddenTransaction = transactionDto != null ? transactionDto.getHideInd() : false;
        }

        if (isHiddenTransaction) {
            text = itemView.getContext().getString(SlotConstants.UNHIDE_LABEL);
            icon = DrawableIds.UNHIDE_ICON;
        } else {
            text = itemView.getContext().getString(SlotConstants.HIDE_LABEL);
            icon = DrawableIds.HIDE_ICON;
        }

        // The state listener and the painting run only for swipes, not for idle or drag states.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            kotlin.jvm.functions.Function1 listener = swipeStateListener;
            if (listener != null) {
                listener.invoke(isCurrentlyActive);
            }

            // A left drag always shows the recategorise action whatever the hidden state; a right
            // drag shows hide or unhide.
            if (dX < 0) {
                drawBackground(dX, viewHolder, c, ThemeUtils.INSTANCE.getColorResId(itemView.getContext(), IntConstants.BACKGROUND_COLOR), DrawableIds.RECATEGORISE_ICON, itemView.getContext().getString(SlotConstants.RECATEGORISE_LABEL));
            } else {
                drawBackground(dX, viewHolder, c, ThemeUtils.INSTANCE.getColorResId(itemView.getContext(), IntConstants.BACKGROUND_COLOR), icon, text);
            }
        }
        // The superclass applies the default translation of the row by dX and dY.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
