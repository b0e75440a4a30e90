/*
 * Shows one checkbox row in an Epoxy list, with a title, an optional description and an optional
 * tinted icon. Setters fill the model's fields. bind then copies them into views that
 * CheckboxHolder takes from a view binding in its bindView. The whole row takes taps: a tap
 * toggles the checkbox on screen and passes the item id, title and new state to the listener. A
 * CheckedAccessibilityDelegate reports that state for the row.
 */
package app.ui.models;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsJ;
import app.ui.binding.CheckBoxItemBinding;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import theme2.ThemeUtils;

import kotlin.jvm.functions.Function3;

public abstract class CheckboxItemModel extends EpoxyModelWithHolder {

    // Title and item id start out with the same default text
    private String title = itemId = StringLookup.get(7361);
    private String description;
    private Integer iconRes; // ResId
    private Integer iconTint;

    private String itemId;

    private boolean checked;
    /**
     * Called on each row tap with the item id, the title and the new checked state. It may be
     * null, and then a tap only toggles the box.
     */
    private Function3 listener;

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.checkboxItem;
    }

    /**
     * Sets the description's and icon's visibility on every call and hides each one when its field
     * is null, so a reused row shows no description or icon left from an earlier item.
     */
    public void bind(CheckboxHolder holder) {
        holder.getTitleView().setText(title);

        if (null != description) {
            holder.getDescriptionView().setText(description);
            holder.getDescriptionView().setVisibility(View.VISIBLE);
        } else {
            holder.getDescriptionView().setVisibility(View.GONE);
        }

        // The checkbox is not clickable, so taps fall through to the row's click listener below,
        // which is the one place that toggles the box and calls the listener.
        holder.getCheckBox().setClickable(false);
        holder.getCheckBox().setChecked(checked);

        // Containing view also handle click
        holder.getRootView().setOnClickListener(view -> {
            // Reads the state from the view rather than from the checked field, so repeated taps
            // alternate: a box bound as checked and tapped twice reports false, then true. The
            // checked field itself is not updated here.
            final boolean isChecked = holder.getCheckBox().isChecked();
            holder.getCheckBox().setChecked(!isChecked);

            if (null != listener)
                listener.invoke(itemId, title, !isChecked);
        });

        // Image and tint
        if (null != iconRes) {
            holder.getIcon().setImageResource(iconRes);
            holder.getIcon().setVisibility(View.VISIBLE);

            if (null != iconTint) {
                Drawable icondraw = holder.getIcon().getDrawable();
                // Tints the drawable that was just set, using the color that
                // ThemeUtils.getDefaultColor2 resolves from iconTint in the row's context.
                icondraw.setTint(
                        ThemeUtils.INSTANCE.getDefaultColor2(
                                holder.getRootView().getContext(),
                                iconTint
                        ));
            }
        } else {
            holder.getIcon().setVisibility(View.GONE);
        }

        // A new delegate replaces the old one on every bind and is tied to this holder, so a
        // recycled row reports its current checkbox.
        androidx.core.view.ViewCompat.setAccessibilityDelegate(
                holder.getRootView(),
                new CheckedAccessibilityDelegate(holder)
        );
    }

    public void unbind(CheckboxHolder holder) {
        holder.getCheckBox().setOnCheckedChangeListener(null);
    }

    @Override
    public void bind(Object holder) {
        bind((CheckboxHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((CheckboxHolder) holder);
    }

    public final String getDescription() {
        return description;
    }

    public final Integer getIconRes() {
        return iconRes;
    }

    public final Integer getIconTint() {
        return iconTint;
    }

    public final String getItemId() {
        return itemId;
    }

    public final Function3 getListener() {
        return listener;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public final void setIconTint(Integer iconTint) {
        this.iconTint = iconTint;
    }

    public final void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public final void setListener(Function3 listener) {
        this.listener = listener;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final class CheckboxHolder extends EpoxyHolder {
        private CheckBoxItemBinding binding;

        /**
         * Epoxy calls this when the holder's view is created. Every getter below reads binding, so
         * none may run before it.
         */
        @Override
        protected void bindView(View view) {
            CheckBoxItemBinding binding = CheckBoxItemBinding.bind(view);
            this.binding = binding;
        }

        public final CheckBox getCheckBox() {
            return this.binding.checkBox;
        }

        public final ImageView getIcon() {
            return this.binding.icon;
        }

        public final View getRootView() {
            return this.binding.getRoot();
        }

        public final TextView getDescriptionView() {
            return this.binding.textTwo;
        }

        public final TextView getTitleView() {
            return this.binding.textOne;
        }
    }
}
