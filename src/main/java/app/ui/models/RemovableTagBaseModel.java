/*
 * Epoxy model that binds a Material Chip with an optional id, text, content description,
 * close-icon callback and horizontal margin. The holder takes the inflated root view itself as the
 * chip, bind copies each non-null field onto it, and unbind removes the close-icon listener. The
 * callback defaults to NoOpAction, so tapping the close icon does nothing before setOnRemoveClick
 * runs.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.chip.Chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.constants2.AttributeIdsJ;
import app.ui.ViewExtensionsKt;
import app.util.DpUtils;

public abstract class RemovableTagBaseModel extends EpoxyModelWithHolder<RemovableTagBaseModel.ChipHolder> {

    private Integer chipId;

    private String text;

    private String contentDescription;

    private Function0<Unit> onCloseClick = NoOpAction.INSTANCE;

    private Integer margin;

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.chipItem;
    }

    @Override
    public void bind(ChipHolder holder) {
        bindChip(holder.getChipView());
    }

    @Override
    public void unbind(ChipHolder holder) {
        super.unbind(holder);
        holder.getChipView().setOnCloseIconClickListener(null);
    }

    private void bindChip(Chip chip) {
        // Null fields are skipped, so the chip keeps whatever id, text or description it already
        // had.
        if (chipId != null) {
            chip.setId(chipId);
        }

        if (text != null) {
            chip.setText(text);
        }

        if (contentDescription != null) {
            chip.setContentDescription(contentDescription);
        }

        // The lambda reads onCloseClick at tap time, so it calls whatever callback the field holds
        // at that moment.
        chip.setOnCloseIconClickListener(view -> onCloseClick.invoke());

        // Only left and right take the converted margin; top and bottom are kept from the current
        // margin params, or set to 0 when the params carry no margins. For example, a margin of 8
        // that converts to 16 px sets left and right to 16.
        if (margin != null) {
            int dpMargin = DpUtils.dpToPx(margin);

            int topMargin = 0;
            ViewGroup.LayoutParams layoutParams = chip.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
            }

            int bottomMargin = 0;
            ViewGroup.LayoutParams layoutParams2 = chip.getLayoutParams();
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
            }
            ViewExtensionsKt.setMargins2(chip, dpMargin, topMargin, dpMargin, bottomMargin);
        }
    }

    public final String getAccessibilityText() {
        return contentDescription;
    }

    public final Function0<Unit> getOnRemoveClick() {
        return onCloseClick;
    }

    public final Integer getHorizontalMargin() {
        return margin;
    }

    public final Integer getTitle() {
        return chipId;
    }

    public final String getTagViewId() {
        return text;
    }

    public final void setAccessibilityText(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final void setOnRemoveClick(Function0<Unit> onCloseClick) {
        this.onCloseClick = onCloseClick;
    }

    public final void setHorizontalMargin(Integer margin) {
        this.margin = margin;
    }

    public final void setTagViewId(String text) {
        this.text = text;
    }

    public static final class ChipHolder extends EpoxyHolder {
        public Chip chipView;

        public final Chip getChipView() {
            return chipView;
        }

        public final void setChipView(Chip chip) {
            this.chipView = chip;
        }

        @Override
        protected void bindView(View itemView) {
            // The cast expects the layout's root to be a Chip; any other view throws
            // ClassCastException here.
            setChipView((Chip) itemView);
        }
    }
}
