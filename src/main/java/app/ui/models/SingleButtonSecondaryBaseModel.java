/*
 * Stores a button label, an enabled flag, a click callback and a LoadingState, and applies them to
 * a ButtonWithLoaderBinding row. Setters only store values. bind casts the holder and calls
 * bindHolder, which sets visibilities from the state and then attaches a listener that forwards to
 * clickListener when the click happens. ButtonHolder takes its root, button and progress view from
 * the binding in bindView, which must run before bindHolder. Otherwise its getters throw.
 */
package app.ui.models;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ButtonWithLoaderBinding;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Button row that shows the button, a progress indicator, or nothing, depending on loadingState.
 */
public abstract class SingleButtonSecondaryBaseModel extends EpoxyModelWithHolder {
    /**
     * Defaults to IDLE, so a model with no state set shows the button.
     */
    private LoadingState loadingState = LoadingState.IDLE;
    /**
     * Unlike buttonText and loadingState, its setter accepts null.
     */
    private Function0<Unit> clickListener;
    /**
     * Default label from the string table. setButtonText rejects null, so this field is never
     * null.
     */
    private String buttonText = StringLookup.lookup(3615);
    /**
     * Starts true, so the button is clickable until setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * Reads clickListener when the click happens, not at bind time. A null listener makes the
     * click do nothing.
     */
    private static void onButtonClick(SingleButtonSecondaryBaseModel model, View view) {
        // Throws if model is null. The lambda in bindHolder always passes this.
        Intrinsics.checkNotNullParameter(model, "this$0");
        Function0<Unit> clickListener = model.clickListener;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final Function0<Unit> getClickListener() {
        return this.clickListener;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setLoadingState(LoadingState loadingState) {
        // Rejects null with an exception. With the IDLE default, loadingState is therefore never
        // null, so the switch in bindHolder cannot fail on it.
        Intrinsics.checkNotNullParameter(loadingState, "<set-?>");
        this.loadingState = loadingState;
    }

    public final void setClickListener(Function0<Unit> clickListener) {
        this.clickListener = clickListener;
    }

    public final void setButtonText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.buttonText = str;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.buttonWithLoaderLayout;
    }

    public void bindHolder(ButtonHolder buttonHolder) {
        Intrinsics.checkNotNullParameter(buttonHolder, "holder");
        // Example: after setLoadingState(LOADING), the button turns INVISIBLE and the progress
        // view shows. A later bind with IDLE restores the row, text and button and hides the
        // progress view.
        switch (this.loadingState) {
            case IDLE:
                // Set explicitly because a view recycled from a GONE bind would otherwise stay
                // collapsed.
                buttonHolder.getItemView().setVisibility(View.VISIBLE);
                buttonHolder.getButton().setText(this.buttonText);
                buttonHolder.getButton().setVisibility(View.VISIBLE);
                buttonHolder.getProgressView().setVisibility(View.GONE);
                break;
            case LOADING:
                // INVISIBLE keeps the button's space, so the row keeps its size while the progress
                // indicator shows in its place.
                buttonHolder.getButton().setVisibility(View.INVISIBLE);
                buttonHolder.getProgressView().setVisibility(View.VISIBLE);
                break;
            case GONE:
                // GONE collapses the whole row, not only its children.
                buttonHolder.getItemView().setVisibility(View.GONE);
                buttonHolder.getButton().setVisibility(View.GONE);
                buttonHolder.getProgressView().setVisibility(View.GONE);
                break;
            // Any other state leaves the three views as the previous bind set them.
            default:
                break;
        }
        // The listener and enabled flag are applied in every state, including LOADING and GONE.
        Button button = buttonHolder.getButton();
        // A new lambda is attached on every bind. It replaces the one left by any earlier model on
        // this view.
        button.setOnClickListener(
                view -> onButtonClick(this, view));
        button.setEnabled(this.enabled);
    }

    public void unbindHolder(ButtonHolder buttonHolder) {
        Intrinsics.checkNotNullParameter(buttonHolder, "holder");
        // Clearing the listener stops a recycled view from calling back into this model.
        buttonHolder.getButton().setOnClickListener((View.OnClickListener) null);
    }

    /**
     * Declared as an inner class, so each holder is tied to an enclosing model instance.
     */
    public final class ButtonHolder extends EpoxyHolder {
        public Button button;
        public View itemView;
        public ContentLoadingProgressBar progressView;

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            // This call always throws, so the return below is never reached. Callers get either a
            // non-null view or an exception.
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final Button getButton() {
            Button button = this.button;
            if (button != null) {
                return button;
            }
            // The exception names the binding field rather than the property.
            Intrinsics.throwUninitializedPropertyAccessException("btnItemSingleButton");
            return null;
        }

        public final void setButton(Button button) {
            Intrinsics.checkNotNullParameter(button, "<set-?>");
            this.button = button;
        }

        public final ContentLoadingProgressBar getProgressView() {
            ContentLoadingProgressBar contentLoadingProgressBar = this.progressView;
            if (contentLoadingProgressBar != null) {
                return contentLoadingProgressBar;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressView");
            return null;
        }

        public final void setProgressView(ContentLoadingProgressBar contentLoadingProgressBar) {
            Intrinsics.checkNotNullParameter(contentLoadingProgressBar, "<set-?>");
            this.progressView = contentLoadingProgressBar;
        }

        /**
         * Runs once per inflated view. All three binding fields are checked and stored, so the
         * getters throw only if this has not run yet.
         */
        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(12795));
            ButtonWithLoaderBinding buttonWithLoaderBinding = ButtonWithLoaderBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(buttonWithLoaderBinding, "bind(...)");
            ConstraintLayout root = buttonWithLoaderBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);
            // The EufemiaButton is stored as a Button, so bindHolder uses only Button methods on
            // it.
            EufemiaButton eufemiaButton = buttonWithLoaderBinding.actionButton;
            Intrinsics.checkNotNullExpressionValue(eufemiaButton, "btnItemSingleButton");
            setButton(eufemiaButton);
            ContentLoadingProgressBar contentLoadingProgressBar = buttonWithLoaderBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(contentLoadingProgressBar, "progressViewItemSingleButton");
            setProgressView(contentLoadingProgressBar);
        }
    }

    /**
     * Epoxy passes the holder as an EpoxyHolder. The cast throws ClassCastException for any holder
     * that is not a ButtonHolder.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((ButtonHolder) holder);
    }

    /**
     * Handles calls through the Object-typed bind of the raw supertype, casting and forwarding the
     * same way.
     */
    @Override
    public void bind(Object obj) {
        bindHolder((ButtonHolder) obj);
    }
}
