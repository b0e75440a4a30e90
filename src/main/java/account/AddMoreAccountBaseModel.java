/*
 * Abstract Epoxy row with an icon and a click action for adding another account. bindView takes
 * the root and the right image from TwoImagesTextBinding. The typed bind, reached through the
 * untyped overloads after a cast, sets the icon when one is present and installs a click handler
 * on the root.
 */
package account;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsF;
import app.constants2.AttributeIdsJ;

import app.ui.binding.TwoImagesTextBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class AddMoreAccountBaseModel
        extends EpoxyModelWithHolder {
    /**
     * Defaults to the plus icon resource. Setting null makes bind leave the image as it is.
     */
    private Integer iconResource = AttributeIdsF.plusIcon;
    private Function0 clickListener;

    public void bind(AddMoreAccountHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (this.iconResource != null) {
            // The Integer is unboxed to the int that setImageResource takes.
            int res = (int) this.iconResource;
            holder.getPlusIcon().setImageResource(res);
        }
        // A fresh handler is installed on every bind. It reads clickListener when clicked, so a
        // later setClickListener takes effect without a rebind.
        holder.getRootView().setOnClickListener((View.OnClickListener) view -> {
            Intrinsics.checkNotNullParameter(this, StringLookup.get(6808));
            // With no callback set, the click does nothing.
            if (this.clickListener != null) {
                clickListener.invoke();
            }
        });
    }

    public final Integer getIconResource() {
        return iconResource;
    }

    public final Function0 getClickListener() {
        return clickListener;
    }

    public final void setIconResource(Integer iconResource) {
        this.iconResource = iconResource;
    }

    public final void setClickListener(Function0 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(Object holder) {
        this.bind((AddMoreAccountHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        this.bind((AddMoreAccountHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout id from AttributeIdsJ, used when Epoxy inflates this row.
        return AttributeIdsJ.addMoreAccount;
    }

    public final class AddMoreAccountHolder extends EpoxyHolder {
        public View rootView;
        public ImageView plusIcon;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(6391));
            TwoImagesTextBinding binding = TwoImagesTextBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            // The binding root becomes the clickable row view.
            ConstraintLayout rootView = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            this.setRootView(rootView);

            // rightImage is the view that receives iconResource.
            ImageView plusIcon = binding.rightImage;
            Intrinsics.checkNotNullExpressionValue(plusIcon, "ivPlusIcon");
            this.setPlusIcon(plusIcon);
        }

        public final void setRootView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.rootView = view;
        }

        public final View getRootView() {
            View view = this.rootView;
            if (view != null) {
                return view;
            }
            // Throws when read before bindView, so the null return is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final void setPlusIcon(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.plusIcon = imageView;
        }

        public final ImageView getPlusIcon() {
            ImageView imageView = this.plusIcon;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivPlusIcon");
            return null;
        }
    }
}
