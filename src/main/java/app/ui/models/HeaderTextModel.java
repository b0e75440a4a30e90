/*
 * Binds a profile-style header row from plain fields. bind goes through bindHolder, which first
 * calls the base bind and then fills the views. It sets the title and description texts and sets
 * the icon when an id is given. It shows the info section only for non-empty info text and sets a
 * tiled pattern background when it is enabled. The icon's visibility is set last from iconResId.
 * Holder wraps a ProfileHeaderBinding and exposes its views to that code.
 */
package app.ui.models;

import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.epoxy.TintedShaderDrawable;

import app.constants2.AttributeIdsF;
import app.constants2.AttributeIdsJ;
import app.ui.RevealAnimations;
import app.ui.binding.ProfileHeaderBinding;

import strings.StringLookup;

public abstract class HeaderTextModel extends EpoxyModelWithHolder<HeaderTextModel.Holder> {
    /**
     * title, description and infoText all start from the same looked-up string. infoText must not
     * be null when the model is bound, because applyInfoText calls length() on it.
     */
    private String title = StringLookup.get(259);

    private String description = StringLookup.get(259);

    private String infoText = StringLookup.get(259);

    /**
     * null means no image is set. The icon view's visibility is derived from this value through
     * RevealAnimations.toVisibility.
     */
    private Integer iconResId;
    private boolean backgroundEnabled;

    /**
     * The getters read from the binding created in bindView. The info layout and its text come
     * from the nested profileSection binding.
     */
    public final class Holder extends EpoxyHolder {
        private ProfileHeaderBinding binding;

        @Override
        protected void bindView(View itemView) {
            // binding is set only here, so the Holder getters throw NullPointerException if they
            // are called before bindView(View) has run.
            binding = ProfileHeaderBinding.bind(itemView);
        }

        public final TextView getHeaderTextView() {
            return binding.name;
        }

        public final TextView getDescriptionView() {
            return binding.email;
        }

        public final ImageView getIconView() {
            return binding.avatar;
        }

        public final ConstraintLayout getTextAndDescriptionLayout() {
            return binding.header;
        }

        public final ConstraintLayout getInfoLayout() {
            return binding.profileSection.getRoot();
        }

        public final EufemiaTextView getInfoTextView() {
            return binding.profileSection.text;
        }
    }

    @Override
    public void bind(Holder holder) {
        bindHolder(holder);
    }

    private void applyInfoText(Holder holder) {
        // Empty text hides the whole info layout with GONE, so it takes no space. Non-empty text
        // shows the layout and sets the text.
        if (infoText.length() > 0) {
            holder.getInfoLayout().setVisibility(View.VISIBLE);
            holder.getInfoTextView().setText(infoText);
        } else {
            holder.getInfoLayout().setVisibility(View.GONE);
        }
    }

    private void applyBackground(Holder holder) {
        TintedShaderDrawable background;
        if (backgroundEnabled) {
            // The pattern drawable is loaded through the layout's own context. If it is null, the
            // background is cleared instead of wrapped, and REPEAT tiles the image across the
            // layout.
            Drawable imageDrawable = androidx.core.content.ContextCompat.getDrawable(holder.getTextAndDescriptionLayout().getContext(), AttributeIdsF.patternBackground);
            background = (imageDrawable != null)
                    ? new TintedShaderDrawable(imageDrawable, Shader.TileMode.REPEAT)
                    : null;
        } else {
            background = null;
        }

        // The background is set in every case, including null. A reused view that had the pattern
        // loses it when backgroundEnabled is false.
        holder.getTextAndDescriptionLayout().setBackground(background);
    }

    public void bindHolder(HeaderTextModel.Holder holder) {
        // This calls super.bind, not bind, because bind here routes back to bindHolder and would
        // recurse.
        super.bind(holder);

        holder.getHeaderTextView().setText(title);
        holder.getDescriptionView().setText(description);
        // With a null id the image is left unchanged; the visibility call at the end decides
        // whether the icon shows.
        if (iconResId != null) {
            holder.getIconView().setImageResource(iconResId);
        }

        applyInfoText(holder);
        applyBackground(holder);

        holder.getIconView().setVisibility(RevealAnimations.INSTANCE.toVisibility(iconResId));
    }

    @Override
    protected int getDefaultLayout() {
        // The layout this model inflates when no other layout is given.
        return AttributeIdsJ.itemHeaderText;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final Integer getIconResId() {
        return iconResId;
    }

    public final void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public final String getInfoText() {
        return infoText;
    }

    public final void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public final boolean getBackgroundEnabled() {
        return this.backgroundEnabled;
    }

    public final void setBackgroundEnabled(boolean value) {
        this.backgroundEnabled = value;
    }
}
