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
 * A row with an optional image and description. A tap and a long press both call C() on their own
 * listener.
 */
public abstract class ImageWithDescriptionSmallBaseModel extends EpoxyModelWithHolder {

    private Integer image;

    private String description;

    private ve.a_2 clickListener;

    private ve.a_2 longClickListener;

    @DimenRes
    private int verticalPadding;

    /**
     * Content is set first, then visibility, then padding.
     */
    public void bindViews(@NotNull ImageWithDescriptionHolder holder) {
        we.s_2.i(holder, "holder");

        // The resource is applied only when image is set. Otherwise the view is hidden further
        // down.
        Number number = image;
        if (number != null) {
            holder.getImageView().setImageResource(number.intValue());
        }

        String string = description;
        if (string != null) {
            holder.getDescriptionView().setText(string);
        }

        // A listener is attached only when it is set.
        ve.a_2 listener = clickListener;
        if (listener != null) {
            holder.getContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    triggerClick(listener, view);
                }
            });
        }

        // A long press calls C() just as a tap does. See triggerLongClick for what it returns.
        ve.a_2 longListener = longClickListener;
        if (longListener != null) {
            holder.getContainer().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    return triggerLongClick(longListener, view);
                }
            });
        }

        // GONE rather than INVISIBLE, so a missing image or description takes up no space.
        holder.getImageView().setVisibility(Boolean.valueOf(image != null) ? View.VISIBLE : View.GONE);
        holder.getDescriptionView().setVisibility(Boolean.valueOf(description != null) ? View.VISIBLE : View.GONE);

        // 0 means no padding resource, and the current padding is left as it is. Otherwise the
        // resource is resolved to pixels for top and bottom, with left and right set to 0. For
        // example, an 8dp dimension at density 2.0 gives 16px above and below.
        int newVerticalPadding = verticalPadding;
        if (newVerticalPadding != 0) {
            int scaledPadding = holder.getItemView().getContext().getResources().getDimensionPixelSize(newVerticalPadding);
            holder.getItemView().setPadding(0, scaledPadding, 0, scaledPadding);
        }
    }

    /**
     * Views are filled in by a(View), and each getter's field is null until then.
     */
    public final class ImageWithDescriptionHolder extends EpoxyHolder {
        private LinearImageTextBinding binding;

        public LinearLayout container;
        public ImageView imageView;
        public TextView descriptionView;
        public View itemView;
        @Override
        protected void a(@NonNull View view) {
            we.s_2.i(view, StringLookup.a(9399));
            binding = LinearImageTextBinding.bind(view);
            binding.getRoot().getClass();
            this.setItemView(binding.getRoot());
            this.setImageView(binding.ivImage);
            this.setDescriptionView(binding.tvDescription);
            this.setContainer(binding.llContainer);
        }

        public final @NotNull LinearLayout getContainer() {
            LinearLayout linearLayout = this.container;
            if (linearLayout != null) return linearLayout;
            we.s_2.A("container");
            return null;
        }

        public final void setContainer(@NotNull LinearLayout container) {
            we.s_2.i(container, "<set-?>");
            this.container = container;
        }

        public final @NotNull TextView getDescriptionView() {
            TextView textView = this.descriptionView;
            if (textView != null) return textView;
            we.s_2.A("descriptionView");
            return null;
        }

        public final void setDescriptionView(@NotNull TextView descriptionView) {
            we.s_2.i(descriptionView, "<set-?>");
            this.descriptionView = descriptionView;
        }

        public final @NotNull ImageView getImageView() {
            ImageView imageView = this.imageView;
            if (imageView != null) return imageView;
            we.s_2.A("imageView");
            return null;
        }

        public final void setImageView(@NotNull ImageView imageView) {
            we.s_2.i(imageView, "<set-?>");
            this.imageView = imageView;
        }

        public final @NotNull View getItemView() {
            View view = this.itemView;
            if (view != null) return view;
            we.s_2.A("itemView");
            return null;
        }

        public final void setItemView(@NotNull View itemView) {
            we.s_2.i(itemView, "<set-?>");
            this.itemView = itemView;
        }
    }

    /**
     * Both bind entry points route to bindViews, so either one binds the row the same way.
     */
    @CallSuper
    @Override
    public void L5(Object holder) {
        this.bindViews((ImageWithDescriptionHolder)holder);
    }

    @CallSuper
    @Override
    public void q6(EpoxyHolder holder) {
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
    public final ve.a_2 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(@Nullable ve.a_2 clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    public final ve.a_2 getLongClickListener() {
        return this.longClickListener;
    }

    public final void setLongClickListener(@Nullable ve.a_2 longClickListener) {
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
    protected int P5() {
        return AttributeIdsJ.imageWithDescriptionSmallLayout;
    }

    private static final void triggerClick(ve.a_2 listener, View it) {
        we.s_2.i(listener, StringLookup.a(12415));
        listener.C();
    }

    /**
     * Returning true consumes the long press, so the container's click listener does not also
     * fire.
     */
    private static final boolean triggerLongClick(ve.a_2 listener, View it) {
        we.s_2.i(listener, "$listener");
        listener.C();
        return true;
    }
}
