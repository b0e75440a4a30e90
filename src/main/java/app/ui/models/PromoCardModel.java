/*
 * Holds the state of one promotion card and copies it onto a CardActionBinding each time Epoxy
 * binds the row. Callers fill the fields through the setters. bind then shows or hides each view
 * depending on whether its value is null, chooses the button or the progress bar from
 * loadingState, and wraps each Function0 in a click listener. unbind clears those listeners, so a
 * recycled view keeps no callbacks. PromoCardHolder creates the binding once per inflated view,
 * and bind reads it on every call.
 */
package app.ui.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.ui.binding.CardActionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.mivarex.minbank.R;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

/**
 * Promotion card: an image, a title and a description, an action button that shows a loader while
 * the action runs, an optional footer link and an optional close button. PromoCardModel2 adds the
 * chainable setters.
 */
public abstract class PromoCardModel extends EpoxyModelWithHolder<PromoCardModel.PromoCardHolder> {

    private String title;
    private String description;
    private Integer imageResId;
    private String buttonText;
    /**
     * Marks an action that leaves the app; the button then carries a trailing icon.
     */
    private boolean showButtonIcon;
    /**
     * Starts as IDLE, so a card with button text shows the button and no progress bar until
     * another state is set.
     */
    private LoadingState loadingState = LoadingState.IDLE;
    private String footerText;
    private Function0<Unit> actionListener;
    private Function0<Unit> footerListener;
    private Function0<Unit> closeListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.card_action;
    }

    @Override
    public void bind(PromoCardHolder holder) {
        // The binding is set in PromoCardHolder.bindView, which Epoxy runs first. If it has not
        // run, binding is null and the calls below throw NullPointerException.
        CardActionBinding binding = holder.getBinding();
        binding.title.setText(title);
        // Only null hides a text view. An empty string still leaves a blank but VISIBLE view.
        binding.title.setVisibility(title != null ? View.VISIBLE : View.GONE);
        binding.subtitle.setText(description);
        binding.subtitle.setVisibility(description != null ? View.VISIBLE : View.GONE);

        // The field is copied to a local before the null check, then unboxed once for
        // setImageResource.
        Integer image = imageResId;
        if (image != null) {
            binding.icon.setImageResource(image);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        // The loader takes the button's place while the action runs; GONE hides both.
        boolean loading = loadingState == LoadingState.LOADING;
        binding.actionButton.setText(buttonText);
        // The button is visible only when it has text and the state is neither LOADING nor GONE.
        // Example: buttonText "Open" with IDLE shows the button; with LOADING the button is hidden
        // and the progress bar below shows in its place.
        binding.actionButton.setVisibility(buttonText == null || loading || loadingState == LoadingState.GONE ? View.GONE : View.VISIBLE);
        // The relative call puts the icon in the end slot, so it follows the text in both
        // left-to-right and right-to-left layouts. Passing 0 in every slot clears an icon left on
        // a reused view.
        binding.actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, showButtonIcon ? R.drawable.promo_card_external_icon : 0, 0);
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        Function0<Unit> action = actionListener;
        // Passing null clears a listener left by an earlier bind. The lambda captures the local,
        // so a later setter call has no effect until the next bind.
        binding.actionButton.setOnClickListener(action != null ? view -> action.invoke() : null);

        binding.detail.setText(footerText);
        // The footer follows the same rule as title and description, and its click listener is
        // replaced or cleared the same way as the action button's.
        binding.detail.setVisibility(footerText != null ? View.VISIBLE : View.GONE);
        Function0<Unit> footer = footerListener;
        binding.detail.setOnClickListener(footer != null ? view -> footer.invoke() : null);

        // Without a close listener the card cannot be dismissed, so the button is hidden.
        Function0<Unit> close = closeListener;
        binding.closeButton.setVisibility(close != null ? View.VISIBLE : View.GONE);
        binding.closeButton.setOnClickListener(close != null ? view -> close.invoke() : null);
    }

    /**
     * Drops the click listeners, so a recycled view does not call back into a model that is gone.
     */
    public void unbindViews(PromoCardHolder holder) {
        CardActionBinding binding = holder.getBinding();
        binding.actionButton.setOnClickListener(null);
        binding.detail.setOnClickListener(null);
        binding.closeButton.setOnClickListener(null);
    }

    @Override
    public void unbind(PromoCardHolder holder) {
        // Epoxy calls unbind when the view is recycled. It delegates to the public unbindViews, so
        // the same clearing can also be called directly.
        unbindViews(holder);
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

    public final Integer getImageResId() {
        return imageResId;
    }

    public final void setImageResId(Integer imageResId) {
        this.imageResId = imageResId;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final boolean isShowButtonIcon() {
        return showButtonIcon;
    }

    public final void setShowButtonIcon(boolean showButtonIcon) {
        this.showButtonIcon = showButtonIcon;
    }

    public final LoadingState getLoadingState() {
        return loadingState;
    }

    public final void setLoadingState(LoadingState loadingState) {
        this.loadingState = loadingState;
    }

    public final String getFooterText() {
        return footerText;
    }

    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final Function0<Unit> getActionListener() {
        return actionListener;
    }

    public final void setActionListener(Function0<Unit> actionListener) {
        this.actionListener = actionListener;
    }

    public final Function0<Unit> getFooterListener() {
        return footerListener;
    }

    public final void setFooterListener(Function0<Unit> footerListener) {
        this.footerListener = footerListener;
    }

    public final Function0<Unit> getCloseListener() {
        return closeListener;
    }

    public final void setCloseListener(Function0<Unit> closeListener) {
        this.closeListener = closeListener;
    }

    public static final class PromoCardHolder extends EpoxyHolder {
        private CardActionBinding binding;

        @Override
        protected void bindView(View itemView) {
            // Runs once per inflated view. The binding is then reused for every model bound to
            // that view.
            binding = CardActionBinding.bind(itemView);
        }

        public final CardActionBinding getBinding() {
            return binding;
        }
    }
}
