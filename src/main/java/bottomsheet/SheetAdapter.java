/*
 * Shows a list of SheetItem rows in a RecyclerView inside a BottomSheet. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder goes through bindItem to SheetItemHolder.bind for
 * the item at that position. bind fills the icon, the optional tint and the label, then wires a
 * click that passes the adapter's BottomSheet to the item's listener. The list and the sheet are
 * fixed at construction and read by position.
 */
package bottomsheet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.TabLayoutUtils;

import app.flow.screens.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.HeaderBannerBinding;

import strings.StringLookup;

public final class SheetAdapter extends RecyclerView.Adapter {
    /**
     * The same sheet is handed to every row's click listener.
     */
    private final BottomSheet bottomSheet;
    /**
     * Held as given; RecyclerView position p maps to items.get(p).
     */
    private final List<SheetItem> items;

    /**
     * Row holder whose view binding is rebuilt from its item view on each bind.
     */
    public final class SheetItemHolder extends RecyclerView.ViewHolder {

        public SheetItemHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(4439));
        }

        public final void bind(SheetItem sheetItem) {
            Intrinsics.checkNotNullParameter(sheetItem, "sheetItem");
            // The binding comes from itemView on every bind and is not cached in the holder.
            final HeaderBannerBinding viewBinding = HeaderBannerBinding.bind(itemView);
            final SheetAdapter sheetAdapter = SheetAdapter.this;
            viewBinding.iconView.setImageDrawable(sheetItem.getImageRes());
            Integer imageTintAttrRes = sheetItem.getImageTintAttrRes();
            // With no tint attribute, the icon's current tint is left unchanged. With one, the
            // attribute is resolved against the row's theme to a color resource and then to a
            // color.
            if (imageTintAttrRes != null) {
                int attrRes = imageTintAttrRes.intValue();
                Context context = itemView.getContext();
                Resources.Theme theme = context.getTheme();
                Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");
                // The color is loaded from the TypedValue's resourceId, so the attribute must
                // point at a color resource rather than hold an inline color.
                TypedValue value = TabLayoutUtils.resolveAttribute(theme, attrRes);
                int color = ResourcesCompat.getColor(context.getResources(), value.resourceId, context.getTheme());
                ImageViewCompat.setImageTintList(viewBinding.iconView, ColorStateList.valueOf(color));
            }
            viewBinding.labelText.setText(sheetItem.getTextRes());
            // The listener captures the item passed to this bind, so a recycled holder's click
            // goes to the item most recently bound to it.
            viewBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SheetAdapter.SheetItemHolder.handleItemClick(sheetItem, sheetAdapter, view);
                }
            });
        }

        /**
         * Passes the adapter's sheet to the item's listener; the clicked view is not used.
         */
        private static final void handleItemClick(SheetItem sheetItem, SheetAdapter sheetAdapter, View view) {
            Intrinsics.checkNotNullParameter(sheetItem, "$sheetItem");
            Intrinsics.checkNotNullParameter(sheetAdapter, "this$0");
            sheetItem.getClickListener().invoke(SheetAdapter.access$getBottomSheet$p(sheetAdapter));
        }
    }

    /**
     * Static accessor that lets the holder's click handler read the private bottomSheet field.
     */
    public static final BottomSheet access$getBottomSheet$p(SheetAdapter sheetAdapter) {
        return sheetAdapter.bottomSheet;
    }

    public SheetAdapter(List<SheetItem> list, BottomSheet bottomSheet) {
        Intrinsics.checkNotNullParameter(list, StringLookup.lookup(1364));
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        this.items = list;
        this.bottomSheet = bottomSheet;
    }

    /**
     * A position outside 0 until items.size() makes the list lookup throw.
     */
    public void bindItem(SheetItemHolder sheetItemHolder, int position) {
        Intrinsics.checkNotNullParameter(sheetItemHolder, "viewHolder");
        sheetItemHolder.bind(this.items.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SheetItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.sheetItem, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new SheetItemHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only SheetItemHolder instances.
        bindItem((SheetItemHolder) viewHolder, position);
    }
}
