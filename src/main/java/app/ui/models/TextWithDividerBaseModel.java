/*
 * Abstract Epoxy model for a row split into two blocks, each with text, an icon and a click
 * action, laid out from itemTextWithDivider. The model holds plain fields: bind fills the holder's
 * views from them and installs click listeners, and unbind removes those listeners.
 * TextWithDividerHolder finds its views through ImageTextBinding3 when Epoxy calls bindView, so
 * bind can only work after that.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ImageTextBinding3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import strings.StringLookup;

/**
 * A model that has two blocks of text, each with an icon and its own click action, divided from each other.
 */
public abstract class TextWithDividerBaseModel
        extends EpoxyModelWithHolder {
    private String rightText;
    /**
     * The chained assignment sets rightText and then leftText to the same looked-up string, so
     * both blocks start with identical text until a setter replaces one of them.
     */
    private String leftText = rightText = StringLookup.get(4959);
    private Function0<Unit> rightAction;
    private Function0<Unit> leftAction;
    /**
     * Both icons stay -1 until set, and bindViews passes that value unchanged to setImageResource.
     */
    private int rightImageRes = -1;
    private int leftImageRes = -1;

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.itemTextWithDivider;
    }

    /**
     * This single-argument bind is the one that fills the views. bind(Object) and bind(EpoxyHolder) both route here.
     */
    public void bind(@NonNull TextWithDividerHolder holder) {
        bindViews(holder);
    }

    @Override
    public void bind(Object o) {
        bind((TextWithDividerHolder) o);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((TextWithDividerHolder) holder);
    }

    private void bindViews(@NonNull TextWithDividerHolder holder) {
        // Bind right block
        holder.getRightText().setText(rightText);
        holder.getRightImage().setImageResource(rightImageRes);
        // The lambda reads rightAction when tapped, not when bound. A null action still gets a
        // listener that does nothing, and a later setRightAction takes effect without rebinding.
        holder.getRightContainer().setOnClickListener(v -> {
            if (rightAction != null) {
                rightAction.invoke();
            }
        });

        // Bind left block
        holder.getLeftText().setText(leftText);
        holder.getLeftImage().setImageResource(leftImageRes);
        holder.getLeftContainer().setOnClickListener(v -> {
            if (leftAction != null) {
                leftAction.invoke();
            }
        });
    }

    public void unbind(@NonNull TextWithDividerHolder holder) {
        // Clearing both listeners drops the lambdas, which hold this model, from views that may be
        // recycled for another model.
        holder.getRightContainer().setOnClickListener(null);
        holder.getLeftContainer().setOnClickListener(null);
    }

    /* ------------> Getter / Setter <------------- */

    public final String getRightText() {
        return rightText;
    }

    public final void setRightText(@NonNull String rightText) {
        this.rightText = rightText;
    }

    public final String getLeftText() {
        return leftText;
    }

    public final void setLeftText(@NonNull String leftText) {
        this.leftText = leftText;
    }

    public final int getRightImageRes() {
        return rightImageRes;
    }

    public final void setRightImageRes(int rightImageRes) {
        this.rightImageRes = rightImageRes;
    }

    public final int getLeftImageRes() {
        return leftImageRes;
    }

    public final void setLeftImageRes(int leftImageRes) {
        this.leftImageRes = leftImageRes;
    }

    public final Function0<Unit> getRightAction() {
        return rightAction;
    }

    public final void setRightAction(Function0<Unit> rightAction) {
        this.rightAction = rightAction;
    }

    public final Function0<Unit> getLeftAction() {
        return leftAction;
    }

    public final void setLeftAction(Function0<Unit> leftAction) {
        this.leftAction = leftAction;
    }

    /* ------------> Holder <------------- */

    public static final class TextWithDividerHolder extends EpoxyHolder {
        /**
         * Public fields that the getters and setters also expose. bindView overwrites all six on
         * each call.
         */
        public TextView rightText;
        public TextView leftText;
        public ImageView rightImage;
        public ImageView leftImage;
        public ConstraintLayout rightContainer;
        public ConstraintLayout leftContainer;

        /**
         * The views are assigned only here. Every getter returns null until bindView has run on the
         * inflated view.
         */
        @Override
        protected void bindView(@NonNull View view) {
            ImageTextBinding3 binding = ImageTextBinding3.bind(view);

            // The right block uses subtitleText, iconSecond and secondaryLayout, and the left
            // block uses titleText, iconFirst and contentLayout.
            rightText = binding.subtitleText;
            rightImage = binding.iconSecond;
            leftText = binding.titleText;
            leftImage = binding.iconFirst;
            rightContainer = binding.secondaryLayout;
            leftContainer = binding.contentLayout;
        }

        /* ------------> Getter / Setter <------------- */

        public final TextView getRightText() {
            return rightText;
        }

        public final void setRightText(@NonNull TextView rightText) {
            this.rightText = rightText;
        }

        public final TextView getLeftText() {
            return leftText;
        }

        public final void setLeftText(@NonNull TextView leftText) {
            this.leftText = leftText;
        }

        public final ImageView getRightImage() {
            return rightImage;
        }

        public final void setRightImage(@NonNull ImageView rightImage) {
            this.rightImage = rightImage;
        }

        public final ImageView getLeftImage() {
            return leftImage;
        }

        public final void setLeftImage(@NonNull ImageView leftImage) {
            this.leftImage = leftImage;
        }

        public final ConstraintLayout getRightContainer() {
            return rightContainer;
        }

        public final void setRightContainer(@NonNull ConstraintLayout rightContainer) {
            this.rightContainer = rightContainer;
        }

        public final ConstraintLayout getLeftContainer() {
            return leftContainer;
        }

        public final void setLeftContainer(@NonNull ConstraintLayout leftContainer) {
            this.leftContainer = leftContainer;
        }
    }
}
