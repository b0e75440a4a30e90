/*
 * Abstract Epoxy model for a title row laid out from itemTitleWithPadding, whose bind sets the
 * title text and pads the row. Horizontal padding is always DimenIds.defaultPadding, while top and
 * bottom come from dimension resource ids that default to the same value. TitleWithPaddingHolder
 * gets its views from SimpleTextBinding in bindView.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsJ;

import app.constants2.DimenIds;

import app.ui.binding.SimpleTextBinding;

import strings.StringLookup;

/**
 * A model for a title row with configurable top and bottom padding.
 */
public abstract class TitleWithPaddingBaseModel extends EpoxyModelWithHolder {
    private String title = StringLookup.get(4942);

    @DimenRes
    private int paddingTopRes = DimenIds.defaultPadding;

    @DimenRes
    private int paddingBottomRes = DimenIds.defaultPadding;

    public void bind(@NonNull TitleWithPaddingHolder holder) {
        holder.getTitleView().setText(title);

        // getDimension returns pixels as a float and the cast truncates, so a 24.75 px dimension
        // pads by 24 px.
        int padH = (int) holder.getItemView().getResources().getDimension(DimenIds.defaultPadding);
        int padBottom = (int) holder.getItemView().getResources().getDimension(paddingBottomRes);
        int padTop = (int) holder.getItemView().getResources().getDimension(paddingTopRes);

        // The padding goes on contentLayout and replaces all four of its previous padding values.
        holder.getItemView().setPadding(padH, padTop, padH, padBottom);
    }

    @Override
    public void bind(Object o) {
        bind((TitleWithPaddingHolder) o);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((TitleWithPaddingHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.itemTitleWithPadding;
    }

    // region Getters and Setters

    public final String getTitle() {
        return title;

    }

    public final void setTitle(@NonNull String title) {
        this.title = title;
    }

    public final int getPaddingTopRes() {
        return paddingTopRes;
    }

    public final void setPaddingTopRes(int paddingTopRes) {
        this.paddingTopRes = paddingTopRes;
    }

    public final int getPaddingBottomRes() {
        return paddingBottomRes;
    }

    public final void setPaddingBottomRes(int paddingBottomRes) {
        this.paddingBottomRes = paddingBottomRes;
    }

    // endregion Getters and Setters

    public final class TitleWithPaddingHolder extends EpoxyHolder {
        /**
         * As an inner, non-static class, each holder needs an enclosing model instance before it
         * can be created.
         */
        public TextView titleView;
        public View itemView;

        /**
         * Both fields are null until bindView binds them, so bind must not run earlier.
         */
        @Override
        protected void bindView(@NonNull View view) {
            SimpleTextBinding binding = SimpleTextBinding.bind(view);
            titleView = binding.textView;
            // itemView is the binding's contentLayout, the view that bind pads.
            itemView = binding.contentLayout;
        }

        public final View getItemView() {
            return itemView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final void setTitleView(@NonNull TextView tvTitle) {
            this.titleView = tvTitle;
        }

        public final void setItemView(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }
}
