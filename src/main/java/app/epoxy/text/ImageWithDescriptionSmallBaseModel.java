/*
 * Fills a holder backed by LinearImageTextBinding from this model's fields: the image and the
 * description are shown only when non-null, the tap and long-press handlers go on the content
 * container, and a non-zero dimension resource sets the row's top and bottom padding. Both bind
 * forms cast the holder and call bindViews. The holder's bindView must run first, or its getters
 * throw. The fields are plain state that is read again on each bind.
 */
package app.epoxy.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.constants2.AttributeIdsJ;
import app.ui.binding.LinearImageTextBinding;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/**
 * A row with an optional image and description. A tap and a long press both call invoke() on their own
 * listener.
 */
public abstract class ImageWithDescriptionSmallBaseModel extends EpoxyModelWithHolder {

    /**
     * Drawable resource id, where null hides the image view.
     */
    private Integer image;

    /**
     * Null hides the description view and leaves its existing text unchanged.
     */
    private String description;

    private kotlin.jvm.functions.Function0 clickListener;

    private kotlin.jvm.functions.Function0 longClickListener;

    /**
     * Dimension resource id for top and bottom padding, where 0 leaves the row's padding as it is.
     */
    @DimenRes
    private int verticalPadding;

    public void bindViews(@NotNull ImageWithDescriptionHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");

        // Copied to a local before the null check and then unboxed with intValue.
        Number number = image;
        if (number != null) {
            holder.getImageView().setImageResource(number.intValue());
        }

        String string = description;
        if (string != null) {
            holder.getDescriptionView().setText(string);
        }

        kotlin.jvm.functions.Function0 listener = clickListener;
        if (listener != null) {
            // Attached to the content container, not to the item root. When clickListener is null,
            // no listener is set here.
            holder.getContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    triggerClick(listener, view);
                }
            });
        }

        // A long press calls invoke() just as a tap does. See triggerLongClick for what it returns.
        kotlin.jvm.functions.Function0 longListener = longClickListener;
        if (longListener != null) {
            holder.getContainer().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    return triggerLongClick(longListener, view);
                }
            });
        }

        // image=null gives GONE, which also takes the view out of the layout, while any id gives
        // VISIBLE.
        holder.getImageView().setVisibility(Boolean.valueOf(image != null) ? View.VISIBLE : View.GONE);
        holder.getDescriptionView().setVisibility(Boolean.valueOf(description != null) ? View.VISIBLE : View.GONE);

        int newVerticalPadding = verticalPadding;
        // 0 means unset, so no resource lookup is done. Otherwise the resource is converted to
        // whole pixels and applied to top and bottom, with left and right set to 0.
        if (newVerticalPadding != 0) {
            int scaledPadding = holder.getItemView().getContext().getResources().getDimensionPixelSize(newVerticalPadding);
            holder.getItemView().setPadding(0, scaledPadding, 0, scaledPadding);
        }
    }

    /**
     * Views are filled in by bindView(View), and each getter's field is null until then.
     */
    public final class ImageWithDescriptionHolder extends EpoxyHolder {
        /**
         * Kept from bindView, while the getters read the view fields copied out of it.
         */
        private LinearImageTextBinding binding;

        public LinearLayout container;
        public ImageView imageView;
        public TextView descriptionView;
        public View itemView;
        @Override
        protected void bindView(@NonNull View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.a(9399));
            binding = LinearImageTextBinding.bind(view);
            // Dereferences the root so that a null root fails here before any field is set.
            binding.getRoot().getClass();
            this.setItemView(binding.getRoot());
            // icon feeds the image view, text feeds the description and contentLayout becomes the
            // clickable container.
            this.setImageView(binding.icon);
            this.setDescriptionView(binding.text);
            this.setContainer(binding.contentLayout);
        }

        /**
         * Throws UninitializedPropertyAccessException until bindView has set the field, so the
         * return null after that call is never reached.
         */
        public final @NotNull LinearLayout getContainer() {
            LinearLayout linearLayout = this.container;
            if (linearLayout != null) return linearLayout;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("container");
            return null;
        }

        public final void setContainer(@NotNull LinearLayout container) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "<set-?>");
            this.container = container;
        }

        public final @NotNull TextView getDescriptionView() {
            TextView textView = this.descriptionView;
            if (textView != null) return textView;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            return null;
        }

        public final void setDescriptionView(@NotNull TextView descriptionView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptionView, "<set-?>");
            this.descriptionView = descriptionView;
        }

        public final @NotNull ImageView getImageView() {
            ImageView imageView = this.imageView;
            if (imageView != null) return imageView;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageView");
            return null;
        }

        public final void setImageView(@NotNull ImageView imageView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.imageView = imageView;
        }

        public final @NotNull View getItemView() {
            View view = this.itemView;
            if (view != null) return view;
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final void setItemView(@NotNull View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "<set-?>");
            this.itemView = itemView;
        }
    }

    @CallSuper
    @Override
    public void bind(Object holder) {
        // The cast throws ClassCastException for any other holder type.
        this.bindViews((ImageWithDescriptionHolder)holder);
    }

    @CallSuper
    @Override
    public void bind(EpoxyHolder holder) {
        this.bindViews((ImageWithDescriptionHolder)holder);
    }

    @Nullable
    public final Integer getImage() {
        return this.image;
    }

    public final void setImage(@Nullable Integer image) {
        this.image = image;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public final kotlin.jvm.functions.Function0 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(@Nullable kotlin.jvm.functions.Function0 clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    public final kotlin.jvm.functions.Function0 getLongClickListener() {
        return this.longClickListener;
    }

    public final void setLongClickListener(@Nullable kotlin.jvm.functions.Function0 longClickListener) {
        this.longClickListener = longClickListener;
    }

    @DimenRes
    public final int getVerticalPadding() {
        return this.verticalPadding;
    }

    public final void setVerticalPadding(@DimenRes int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // Layout id taken from AttributeIdsJ. The holder's bindView reads it through
        // LinearImageTextBinding.
        return AttributeIdsJ.imageWithDescriptionSmallLayout;
    }

    private static final void triggerClick(kotlin.jvm.functions.Function0 listener, View it) {
        // Rejects a null listener and then calls it with no arguments.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, StringLookup.a(12415));
        listener.invoke();
    }

    private static final boolean triggerLongClick(kotlin.jvm.functions.Function0 listener, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
        // Returning true reports the long press as consumed, so the same gesture does not also
        // fire the tap listener.
        return true;
    }
}
