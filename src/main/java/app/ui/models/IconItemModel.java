/*
 * Binds an icon tile as an Epoxy model. The tile can have a background image or colour, a main
 * icon that Glide loads with rounded corners, optional tints and padding, an auxiliary icon and an
 * uppercase initial letter for when there is no icon. Both bind overloads cast to IconItemHolder
 * and call bindHolder, which applies the backgrounds and then calls bindIcon; bindIcon in turn
 * calls bindAuxiliaryIcon and finally decides whether the initial is visible. Tint and colour ids
 * are passed through ThemeUtils.getDefaultColor2 with the item view's context at bind time.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;

import kotlin.Unit;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsF;
import app.constants2.AttributeIdsJ;
import app.ui.binding.ThreeImageTextBinding;

import theme2.ThemeUtils;

public abstract class IconItemModel extends EpoxyModelWithHolder {

    private Integer iconResource;

    private Integer iconTint;

    /**
     * Defaults to a preset drawable, so the icon gets a background unless this is set to null; it
     * is applied only when iconResource is set.
     */
    private Integer iconBackgroundResource = AttributeIdsF.icon_background_default;

    private Integer padding;

    private Integer iconBackgroundTint;

    private Integer backgroundImage;
    private Integer backgroundColor;

    /**
     * Source of the initial letter, uppercased with the default locale when bound.
     */
    private Character initialCharacter;

    private Integer itemBackgroundColor;

    private Integer auxiliaryIcon;
    private String initial;
    /**
     * Permits the initial to show, but it becomes visible only when iconResource is null.
     */
    private boolean showInitial;

    /**
     * Both branches set visibility, so a reused holder does not keep an auxiliary icon from an
     * earlier item when this one has none.
     */
    private void bindAuxiliaryIcon(IconItemHolder holder) {
        if (auxiliaryIcon != null) {
            holder.getAuxiliaryIconView().setVisibility(View.VISIBLE);
            holder.getAuxiliaryIconView().setImageResource(auxiliaryIcon);
        } else {
            holder.getAuxiliaryIconView().setVisibility(View.GONE);
        }
    }

    /**
     * The background image and colour are applied only when set, so a null leaves whatever the
     * reused view already shows; the icon is bound last.
     */
    public void bindHolder(IconItemHolder holder) {
        if (backgroundImage != null) {
            holder.getBackgroundView().setImageResource(backgroundImage);
        }

        if (backgroundColor != null) {
            holder.getBackgroundView().setBackgroundColor(backgroundColor);
        }

        // Colours the binding's container rather than the background image view, with the id
        // resolved through ThemeUtils.
        if (itemBackgroundColor != null) {
            var item = holder.getBinding().container;
            item.setBackgroundColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), itemBackgroundColor));
        }

        bindIcon(holder);
    }

    /**
     * Loads the icon, then applies the tint, the background and the padding to the same ImageView
     * in that order. unit marks that an icon with padding was bound, and it is the only thing that
     * skips writing the initial text.
     */
    private void bindIcon(IconItemHolder holder) {
        Unit unit = null;
        if (iconResource != null) {
            final var iconResource = this.iconResource;
            // RoundedCorners(5) rounds the loaded bitmap with a 5 pixel radius before Glide sets
            // it into the icon view.
            Glide.with(holder.getItemView().getContext())
                    .load(iconResource)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5)))
                    .into(holder.getIconView());

            final var iconTint = this.iconTint;
            if (iconTint != null) {
                holder.getIconView().setColorFilter(ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), iconTint));
            }

            final var iconBackgroundResource =
                    this.iconBackgroundResource;
            if (iconBackgroundResource != null) {
                // The drawable is set first because the tint below reaches it through
                // getBackground, which would otherwise return the previous drawable or none.
                holder.getIconView().setBackgroundResource(iconBackgroundResource);
                final var iconBackgroundTint =
                        this.iconBackgroundTint;
                if (iconBackgroundTint != null) {
                    holder.getIconView().getBackground().setTint(ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), iconBackgroundTint));
                }
            }

            // The same value is used on all four sides, in pixels as setPadding expects; for
            // example, 8 insets the icon by 8 px on each side.
            final var paddingSize = this.padding;
            if (paddingSize != null) {
                holder.getIconView().setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
                unit = Unit.INSTANCE;
            }
        }

        // The text is written whenever showInitial is true, unless an icon with padding was bound.
        // Example: iconResource null, showInitial true and initialCharacter 'a' gives the text
        // "A"; a null initialCharacter gives empty text.
        if (unit == null && isShowInitial()) {
            final var initialTextView = holder.getInitialTextView();
            Character ch = this.initialCharacter;
            String Scharacter = null;
            if (ch != null) {
                final var chAsString = ch.toString();
                if (chAsString != null) {
                    Scharacter = chAsString.toUpperCase(java.util.Locale.getDefault());
                }
            }

            if (Scharacter == null) {
                Scharacter = "";
            }
            initialTextView.setText(Scharacter);
        }

        bindAuxiliaryIcon(holder);
        // Shown only when iconResource is null and showInitial is true, so with an icon the text
        // may have been written above but stays hidden.
        holder.getInitialTextView().setVisibility(iconResource == null && isShowInitial() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((IconItemHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((IconItemHolder) holder);
    }

    /**
     * bindView maps firstImage to the icon, secondImage to the background, thirdImage to the
     * auxiliary icon and text to the initial. The binding is kept because bindHolder reaches its
     * container directly.
     */
    public static final class IconItemHolder extends EpoxyHolder {
        public View itemView;
        public ThreeImageTextBinding binding;

        public ImageView iconView;

        public ImageView backgroundView;

        public ImageView auxiliaryIconView;

        public EufemiaTextView initialTextView;

        @Override
        protected void bindView(View view) {
            setBinding(ThreeImageTextBinding.bind(view));
            setItemView(getBinding().getRoot());
            setIconView(getBinding().firstImage);
            setBackgroundView(getBinding().secondImage);
            setInitialTextView(getBinding().text);
            setAuxiliaryIconView(getBinding().thirdImage);
        }

        public final ImageView getAuxiliaryIconView() {
            return auxiliaryIconView;
        }

        public final ImageView getBackgroundView() {
            return backgroundView;
        }

        public final ThreeImageTextBinding getBinding() {
            return binding;
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final View getItemView() {
            return itemView;
        }

        public final void setAuxiliaryIconView(ImageView imageView) {
            this.auxiliaryIconView = imageView;
        }

        public final EufemiaTextView getInitialTextView() {
            return initialTextView;
        }

        public final void setBackgroundView(ImageView imageView) {
            this.backgroundView = imageView;
        }

        public final void setBinding(ThreeImageTextBinding threeImageTextBinding) {
            this.binding = threeImageTextBinding;
        }

        public final void setIconView(ImageView imageView) {
            this.iconView = imageView;
        }

        public final void setInitialTextView(EufemiaTextView textView) {
            this.initialTextView = textView;
        }

        public final void setItemView(View view) {
            this.itemView = view;
        }
    }

    public final Integer getAuxiliaryIcon() {
        return auxiliaryIcon;
    }

    public final Integer getBackgroundColor() {
        return backgroundColor;
    }

    public final Integer getBackgroundImage() {
        return backgroundImage;
    }

    public final boolean isShowInitial() {
        return showInitial;
    }

    public final Integer getIconBackgroundResource() {
        return iconBackgroundResource;
    }

    public final Integer getIconBackgroundTint() {
        return iconBackgroundTint;
    }

    public final Integer getIconResource() {
        return iconResource;
    }

    public final Integer getIconTint() {
        return iconTint;
    }

    public final Character getInitialCharacter() {
        return initialCharacter;
    }

    public final Integer getItemBackgroundColor() {
        return itemBackgroundColor;
    }

    public final String getInitial() {
        return initial;
    }

    public final Integer getPadding() {
        return padding;
    }

    public final void setAuxiliaryIcon(Integer num) {
        this.auxiliaryIcon = num;
    }

    /**
     * Sets backgroundColor, which bindHolder applies to the background image view as a raw colour,
     * not through ThemeUtils.
     */
    public final void setBackgroundColor2(Integer num) {
        this.backgroundColor = num;
    }

    public final void setBackgroundImage(Integer num) {
        this.backgroundImage = num;
    }

    public final void setShowInitial(boolean showInitial) {
        this.showInitial = showInitial;
    }

    public final void setIconBackgroundResource(Integer num) {
        this.iconBackgroundResource = num;
    }

    public final void setIconBackgroundTint(Integer num) {
        this.iconBackgroundTint = num;
    }

    public final void setIconResource(Integer num) {
        this.iconResource = num;
    }

    public final void setIconTint(Integer num) {
        this.iconTint = num;
    }

    public final void setInitialCharacter(Character character) {
        this.initialCharacter = character;
    }

    public final void setItemBackgroundColor(Integer num) {
        this.itemBackgroundColor = num;
    }

    public final void setInitial(String str) {
        this.initial = str;
    }

    /**
     * Sets the icon padding in pixels; bindIcon uses it only when iconResource is set.
     */
    public final void setPadding2(Integer num) {
        this.padding = num;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.item_icon_with_background;
    }
}
