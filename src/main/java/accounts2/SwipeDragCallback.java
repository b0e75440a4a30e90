/*
 * Connects an ItemTouchHelper to an ItemSwipeHandler so list rows can be reordered by drag and
 * acted on by horizontal swipe. Permission questions go to the handler by adapter position, while
 * this class draws feedback: a coloured background, icon and label behind a swiped row, and tints,
 * elevation and scale on the dragged row and the row it hovers over. A drag is not reported step
 * by step; chooseDropTarget remembers the hovered row, and when the selection returns to idle
 * after a drag, onSelectedChanged reports one move from the start position to that row. clearView
 * then restores the default look.
 */
package accounts2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.IntConstants;

import app.constants2.AttributeIdsF;
import app.constants2.IconRes;
import app.constants2.SlotConstants;

import java.util.List;

import no.mivarex.minbank.common.util.ColorUtils;

import theme2.ThemeUtils;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SwipeDragCallback extends ItemTouchHelper.Callback {
   /**
    * The previous action state seen by onSelectedChanged; it is updated last there so an idle call
    * can tell that a drag, not a swipe, just ended.
    */
   private int actionState;
   /**
    * Reused for every swipe frame; colour, bounds and alpha are set again before each draw.
    */
   private final ColorDrawable background;
   private final ItemSwipeHandler handler;
   /**
    * Row currently under the dragged item as chosen by chooseDropTarget, or null; it becomes the
    * move destination when the drag ends and is the row whose tint must be reset.
    */
   private RecyclerView.ViewHolder hoveredHolder;
   /**
    * Only non-null while onSelectedChanged reports a finished drag. It is reset to null right after.
    */
   private Integer pendingPosition;
   /**
    * Adapter position where the current drag began; set when dragging starts and not cleared
    * afterwards.
    */
   private Integer selectedPosition;
   /**
    * Reused paint for the swipe label; colour, size and alpha are set on every draw.
    */
   private final TextPaint textPaint;

   public SwipeDragCallback(ItemSwipeHandler handler) {
      Intrinsics.checkNotNullParameter(handler, StringLookup.a(3321));
      this.handler = handler;
      this.background = new ColorDrawable();
      this.textPaint = new TextPaint();
   }

   /**
    * Draws in this order: the background over the revealed strip, the icon near the exposed edge,
    * then the label under the icon, all with one alpha. A negative dX is a swipe toward the left,
    * so the strip runs from right + dX to the right edge; for example right 1080 and dX -200 paint
    * 880 to 1080.
    */
   private final void drawSwipeBackground(float dX, RecyclerView.ViewHolder holder, Canvas canvas, int iconRes, int colorRes, String label) {
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      int itemHeight = itemView.getBottom() - itemView.getTop();
      ColorDrawable backgroundDrawable = this.background;
      Context context = itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      backgroundDrawable.setColor(ColorUtils.getColorCompat(context, colorRes));
      if (dX < 0.0F) {
         this.background.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
      } else {
         this.background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int)dX, itemView.getBottom());
      }

      // Opacity grows with the swipe distance, starting at half
      double progress = Math.min(Math.abs(dX) / itemView.getWidth() + 0.5, 1.0);
      ColorDrawable fadingBackground = this.background;
      // Example: width 1080 and dX -270 give 0.25 + 0.5 = 0.75 and an alpha of 191.25, rounded to
      // 191; once the swipe reaches half the width the alpha stays at 255.
      double alpha = progress * (double)255;
      fadingBackground.setAlpha((int)Math.rint(alpha));
      this.background.draw(canvas);
      Drawable icon = ContextCompat.getDrawable(itemView.getContext(), iconRes);
      // If the icon resource cannot be loaded, neither icon nor label is drawn, only the
      // background.
      if (icon != null) {
         ThemeUtils themeUtils = ThemeUtils.INSTANCE;
         Context iconContext = itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
         icon.setTint(themeUtils.getDefaultColor2(iconContext, IntConstants.swipeForegroundColor));
         // The icon sits a third of the free height below the top and is inset from the edge by
         // half of it; for example height 120 and icon 48 leave 72, so top + 24, inset 36 and
         // bottom at top + 72.
         int iconTop = itemView.getTop() + (itemHeight - icon.getIntrinsicHeight()) / 3;
         int iconMargin = (itemHeight - icon.getIntrinsicHeight()) / 2;
         int iconBottom = icon.getIntrinsicHeight() + iconTop;
         if (dX < 0.0F) {
            icon.setBounds(itemView.getRight() - iconMargin - icon.getIntrinsicWidth(), iconTop, itemView.getRight() - iconMargin, iconBottom);
         } else {
            icon.setBounds(itemView.getLeft() + iconMargin, iconTop, itemView.getLeft() + iconMargin + icon.getIntrinsicWidth(), iconBottom);
         }

         icon.setAlpha((int)Math.rint(alpha));
         icon.draw(canvas);
         TextPaint labelPaint = this.textPaint;
         Context textContext = itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(textContext, "getContext(...)");
         labelPaint.setColor(themeUtils.getDefaultColor2(textContext, IntConstants.swipeForegroundColor));
         this.textPaint.setTextSize(40.0F);
         this.textPaint.setAlpha((int)Math.rint(alpha));
         int labelLength = label.length();
         TextPaint paint = this.textPaint;
         // The layout width is the label's measured width, which lets the translate below centre
         // it with half that width.
         StaticLayout layout = StaticLayout.Builder.obtain(label, 0, labelLength, paint, (int)paint.measureText(label)).build();
         Intrinsics.checkNotNullExpressionValue(layout, "build(...)");
         // Label is centred below the icon
         canvas.save();
         // x is the icon's centre minus half the label width and y is the icon's bottom, so the
         // label's top edge touches the icon; the surrounding save and restore keep the shift off
         // later drawing.
         canvas.translate(icon.getBounds().exactCenterX() - this.textPaint.measureText(label) / (float)2, (float)iconBottom);
         layout.draw(canvas);
         canvas.restore();
      }

   }

   /**
    * Only swipe frames draw anything; drags and a dX of exactly 0 draw nothing. Both directions
    * use the same colour attribute and differ only in label and icon.
    */
   private final void drawSwipeAction(Canvas canvas, RecyclerView.ViewHolder holder, float dX, int state) {
      if (state == ItemTouchHelper.ACTION_STATE_SWIPE) {
         if (dX < 0.0F) {
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int colorRes = themeUtils.getColorResId(context, IntConstants.resourceC0);
            String label = holder.itemView.getContext().getString(SlotConstants.swipeLeftLabel);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            this.drawSwipeBackground(dX, holder, canvas, AttributeIdsF.swipeLeftIcon, colorRes, label);
         } else if (dX > 0.0F) {
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int colorRes = themeUtils.getColorResId(context, IntConstants.resourceC0);
            String label = holder.itemView.getContext().getString(SlotConstants.swipeRightLabel);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            this.drawSwipeBackground(dX, holder, canvas, AttributeIdsF.swipeRightIcon, colorRes, label);
         }
      }

   }

   /**
    * First restores the default tint on the previously hovered row, then tints the new target with
    * the allowed or blocked colour by asking handler.canMoveItems from the drag's start position,
    * and finally records the target. A null target only clears the old highlight; with no start
    * position recorded the target is shown as blocked.
    */
   private final void highlightDropTarget(RecyclerView.ViewHolder target) {
      View previousView;
      if (this.hoveredHolder != null) {
         RecyclerView.ViewHolder hovered = this.hoveredHolder;
         View hoveredView;
         if (hovered != null) {
            hoveredView = hovered.itemView;
         } else {
            hoveredView = null;
         }

         if (hoveredView != null) {
            RecyclerView.ViewHolder previous = this.hoveredHolder;
            if (previous != null) {
               previousView = previous.itemView;
            } else {
               previousView = null;
            }

            if (previousView != null) {
               ThemeUtils themeUtils = ThemeUtils.INSTANCE;
               Context context = hoveredView.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               previousView.setBackgroundTintList(themeUtils.getColorStateList2(context, IntConstants.resourceC));
            }
         }
      }

      if (target != null) {
         Integer selected = this.selectedPosition;
         if (selected != null && this.handler.canMoveItems(selected, target.getAbsoluteAdapterPosition())) {
            View targetView = target.itemView;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = targetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            targetView.setBackgroundTintList(themeUtils.getColorStateList2(context, IconRes.dropAllowedTint));
         } else {
            View targetView = target.itemView;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = targetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            targetView.setBackgroundTintList(themeUtils.getColorStateList2(context, IconRes.dropBlockedTint));
         }
      }

      this.hoveredHolder = target;
   }

   @Override
   public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
      super.onSelectedChanged(viewHolder, state);
      if (state != ItemTouchHelper.ACTION_STATE_IDLE) {
         if (state != ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (state == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
               this.selectedPosition = viewHolder.getAbsoluteAdapterPosition();
               this.pendingPosition = null;
               View itemView = viewHolder.itemView;
               ThemeUtils themeUtils = ThemeUtils.INSTANCE;
               Context context = viewHolder.itemView.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               itemView.setBackgroundTintList(themeUtils.getColorStateList2(context, IconRes.dragTint));
               viewHolder.itemView.setTranslationZ(15.0F);
               viewHolder.itemView.setScaleX(1.05F);
               viewHolder.itemView.setScaleY(1.05F);
            }
         } else if (viewHolder != null) {
            View itemView = viewHolder.itemView;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = viewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            itemView.setBackgroundTintList(themeUtils.getColorStateList2(context, IconRes.dragTint));
            viewHolder.itemView.setTranslationZ(1.0F);
         }
      } else if (this.actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
         // A drag just ended: report the move onto the hovered holder
         RecyclerView.ViewHolder hovered = this.hoveredHolder;
         if (hovered != null) {
            // If the drag ended over no row, no move is reported; a hovered row without an adapter
            // position passes RecyclerView.NO_POSITION on as the destination.
            this.pendingPosition = hovered.getAbsoluteAdapterPosition();
            Integer from = this.selectedPosition;
            if (from != null) {
               Integer to = this.pendingPosition;
               if (to != null) {
                  this.handler.onItemMoved(from, to, hovered);
               }
            }

            this.pendingPosition = null;
         }
      }

      // Stored only after the branches above, which need the state from the previous call.
      this.actionState = state;
   }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      this.handler.onItemSwiped(viewHolder, direction);
   }

   @Override
   public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(current, "current");
      Intrinsics.checkNotNullParameter(target, "target");
      return this.handler.canDropOver(target.getAbsoluteAdapterPosition());
   }

   @Override
   public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List dropTargets, int curX, int curY) {
      Intrinsics.checkNotNullParameter(selected, "selected");
      Intrinsics.checkNotNullParameter(dropTargets, "dropTargets");
      // The last target containing the dragged item's vertical centre wins
      int centerY = curY + selected.itemView.getHeight() / 2;
      // curY is the dragged row's current top, so curY 300 and height 100 give a centre of 350,
      // which falls inside a candidate spanning 320 to 420. The bounds are strict, so a centre
      // exactly on an edge matches nothing, and with no match the result is null.
      RecyclerView.ViewHolder dropTarget = null;
      for (RecyclerView.ViewHolder candidate : (List<RecyclerView.ViewHolder>)dropTargets) {
         if (candidate.itemView.getTop() < centerY && centerY < candidate.itemView.getBottom()) {
            dropTarget = candidate;
         }
      }

      // Highlighting runs on every call, including null, so the previous row's tint is cleared
      // when the item leaves all targets.
      this.highlightDropTarget(dropTarget);
      return dropTarget;
   }

   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      super.clearView(recyclerView, viewHolder);
      View itemView = viewHolder.itemView;
      ThemeUtils themeUtils = ThemeUtils.INSTANCE;
      Context context = viewHolder.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      itemView.setBackgroundTintList(themeUtils.getColorStateList2(context, IntConstants.resourceC));
      viewHolder.itemView.setTranslationZ(0.0F);
      viewHolder.itemView.setScaleX(1.0F);
      viewHolder.itemView.setScaleY(1.0F);
      RecyclerView.ViewHolder hovered = this.hoveredHolder;
      View hoveredView = null;
      if (hovered != null) {
         hoveredView = hovered.itemView;
      }

      if (hoveredView != null) {
         hovered = this.hoveredHolder;
         if (hovered != null) {
            hoveredView = hovered.itemView;
         } else {
            hoveredView = null;
         }

         if (hoveredView != null) {
            View draggedView = viewHolder.itemView;
            ThemeUtils resetTheme = ThemeUtils.INSTANCE;
            Context draggedContext = draggedView.getContext();
            Intrinsics.checkNotNullExpressionValue(draggedContext, "getContext(...)");
            hoveredView.setBackgroundTintList(resetTheme.getColorStateList2(draggedContext, IntConstants.resourceC));
         }
      }

   }

   @Override
   public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      return 0.1F;
   }

   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      boolean canDrag = this.handler.canDragItem(viewHolder.getAbsoluteAdapterPosition());
      return ItemTouchHelper.Callback.makeMovementFlags(canDrag ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, canDrag ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
   }

   @Override
   public boolean isLongPressDragEnabled() {
      return this.handler.isLongPressDragEnabled();
   }

   @Override
   public boolean isItemViewSwipeEnabled() {
      return this.handler.isItemViewSwipeEnabled();
   }

   @Override
   public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int state, boolean isCurrentlyActive) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The swipe background is drawn on the canvas before super.onChildDraw runs.
      this.drawSwipeAction(canvas, viewHolder, dX, state);
      super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, state, isCurrentlyActive);
   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(target, "target");
      // Always true and never calls the handler. The move is reported once, in onSelectedChanged, when the drag
      // ends.
      return true;
   }
}
