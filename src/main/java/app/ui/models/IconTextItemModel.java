/*
 * Epoxy model for a row with an icon, a title, a subtitle and a content description, backed by a
 * view-binding holder. Callers set the fields, and Epoxy inflates imageTextsLayout. The holder's
 * bindView takes the root, the image and the two text views from the generated binding, and
 * bindHolder writes each non-null field into its view. Null fields leave their views as they were,
 * and this class changes no visibility.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ImageTextsBinding;

import theme2.ThemeUtils;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class IconTextItemModel extends EpoxyModelWithHolder {
    private String title;
    private String subtitle;
    private String contentDescription;
    /**
     * Treated as a theme attribute rather than a drawable: bindHolder resolves it against the item
     * view's context before it reaches the image.
     */
    private Integer icon;

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContentDescription(String str) {
        this.contentDescription = str;
    }

    public final void setIcon(Integer num) {
        this.icon = num;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.imageTextsLayout;
    }

    /**
     * Each field is applied only when non-null, so a reused holder keeps the previous row's icon,
     * text or description for any field that is null now.
     */
    public void bindHolder(IconTextHolder iconTextHolder) {
        Intrinsics.checkNotNullParameter(iconTextHolder, StringLookup.lookup(3597));
        Number icon = this.icon;
        if (icon != null) {
            // The stored value goes through resolveAttrResId with the item view's context, and
            // setImageResource receives that result, not the raw value.
            iconTextHolder.getIconView().setImageResource(
                    ThemeUtils.INSTANCE.resolveAttrResId(iconTextHolder.getItemView().getContext(), icon.intValue()));
        }
        String title = this.title;
        if (title != null) {
            // Title and subtitle are written independently, so a row may show one without the
            // other updating.
            iconTextHolder.getTitleView().setText(title);
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            iconTextHolder.getSubtitleView().setText(subtitle);
        }
        String contentDescription = this.contentDescription;
        if (contentDescription != null) {
            // The description is set on the whole item view rather than on the icon, so
            // accessibility services announce it for the row as a unit.
            iconTextHolder.getItemView().setContentDescription(contentDescription);
        }
    }

    /**
     * Caches the root, image and two text views from bindView so that each bind reaches them
     * without lookups.
     */
    public static final class IconTextHolder extends EpoxyHolder {
        public View itemView;
        public ImageView iconView;
        public TextView subtitleView;
        public TextView titleView;

        /**
         * Works like a Kotlin lateinit getter: it throws if bindView has not set the field yet, so
         * return null is never reached. The other getters follow the same rule, though their
         * exception messages use different names.
         */
        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final ImageView getIconView() {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivImage");
            return null;
        }

        public final void setIconView(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.iconView = imageView;
        }

        public final TextView getTitleView() {
            TextView textView = this.titleView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            return null;
        }

        public final void setTitleView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.titleView = textView;
        }

        public final TextView getSubtitleView() {
            TextView textView = this.subtitleView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvSubTitle");
            return null;
        }

        public final void setSubtitleView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.subtitleView = textView;
        }

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(11079));
            // ImageTextsBinding.bind maps the already inflated view's children to typed fields.
            // The root becomes itemView, and image, title and subtitle fill the remaining slots.
            ImageTextsBinding inflate = ImageTextsBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(inflate, "bind(...)");
            ConstraintLayout root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);
            ImageView imageView = inflate.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
            setIconView(imageView);
            EufemiaTextView eufemiaTextView = inflate.title;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvTitleItem");
            setTitleView(eufemiaTextView);
            EufemiaTextView eufemiaTextView2 = inflate.subtitle;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView2, "tvSubTitleItem");
            setSubtitleView(eufemiaTextView2);
        }
    }

    @Override
    public void bind(EpoxyHolder holder) {
        // Both bind overloads cast to IconTextHolder, so a subclass must create that holder type,
        // or the cast throws ClassCastException.
        bindHolder((IconTextHolder) holder);
    }

    @Override
    public void bind(Object obj) {
        bindHolder((IconTextHolder) obj);
    }
}
