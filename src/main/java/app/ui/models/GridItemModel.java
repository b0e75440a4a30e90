/*
 * Epoxy model for a row with an icon and a title, inflated from the image-text row layout. Its
 * GridItemHolder looks up the two views through the view binding, and bind copies the stored title
 * and icon resource into them. Either value may be left null.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ImageTextRowBinding;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@EpoxyModelClass
public abstract class GridItemModel extends EpoxyModelWithHolder<GridItemModel.GridItemHolder> {

    private String titleText;

    private Integer iconResId;


    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.LAYOUT_IMAGE_TEXT_ROW;
    }

    /**
     * Each value is applied only when it is set. A null title or icon leaves that view's current
     * content unchanged, which can include content from an earlier bind of a recycled view.
     */
    @Override
    public void bind(@NonNull GridItemHolder holder) {
        // Get stored values

        Integer icon = iconResId;

        // Set text if exists
        if (titleText != null) {
            holder.getTextView().setText(titleText);
        }

        // Set image if exists
        if (icon != null) {
            holder.getIconView().setImageResource(icon);
        }
    }

    @Nullable
    public final String getTitleText() {
        return this.titleText;
    }

    public final void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
    }

    @Nullable
    public final Integer getIconResId() {
        return this.iconResId;
    }

    public final void setIconResId(@Nullable Integer iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Filled once for each inflated view. bindView takes the title text view and the icon image
     * view from the binding, so bind can reach them without further lookups.
     */
    public final class GridItemHolder extends EpoxyHolder {

        public TextView textView;

        public ImageView iconView;

        /**
         * ImageTextRowBinding.bind is applied to the inflated root, so it expects the layout that
         * getDefaultLayout returns.
         */
        @Override
        protected void bindView(@NonNull View itemView) {
            // Get binder
            ImageTextRowBinding binding = ImageTextRowBinding.bind(itemView);

            // Initialize text view
            EufemiaTextView titleView = binding.text;
            setTextView(titleView);
            ImageView imageView = binding.icon;
            setIconView(imageView);
        }

        public final TextView getTextView() {
            return this.textView;
        }

        public final void setTextView(TextView textView) {
            this.textView = textView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final void setIconView(ImageView imageView) {
            this.iconView = imageView;
        }
    }
}
