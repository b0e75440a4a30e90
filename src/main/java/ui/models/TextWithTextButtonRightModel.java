/*
 * Joins the row's base model to the builder: each with-method calls onMutation, stores one value
 * and returns this, so a chain reads like a single expression. After addTo has recorded the
 * model's state, handlePreBind and handlePostBind compare the current state with that record, so
 * every value must be set before addTo and left alone afterwards. That comparison goes through
 * hashCode, which is why equals and hashCode cover every field that bind reads. Unbind and
 * visibility events are passed on to optional callbacks in addition to the base behaviour.
 */
package ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;

public class TextWithTextButtonRightModel extends TextWithTextButtonRightModelBase
        implements GeneratedModel<TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder>, TextWithTextButtonRightBuilder {
    /**
     * These three callbacks receive the model and holder on unbind and visibility events; each is
     * tested for null before use, and equals and hashCode look only at whether it is set, not at
     * which callback it is.
     */
    private OnModelUnboundListener<TextWithTextButtonRightModel, TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder> onModelUnboundListener_epoxyGeneratedModelCallback;

    private OnModelVisibilityStateChangedListener<TextWithTextButtonRightModel, TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder> onVisibilityStateChangedListener_epoxyGeneratedModelCallback;

    private OnModelVisibilityChangedListener<TextWithTextButtonRightModel, TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder> onVisibilityChangedListener_epoxyGeneratedModelCallback;

    /**
     * Adds the model first and only then records its state, so the later pre-bind and post-bind
     * checks measure changes made after this point.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Overridden only to return the concrete type, so a chain that starts with id can go on to the
     * with-methods.
     */
    @Override
    public TextWithTextButtonRightModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Uses the CharSequence overload of id, so the model's id is derived from the key rather than
     * given as a number.
     */
    @Override
    public TextWithTextButtonRightModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withTitle(String text) {
        // onMutation runs before the write so a model already added to a controller fails before
        // its state changes; the title is written to the field directly because the base offers no
        // setter for it.
        onMutation();
        this.title = text;
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withDescription(String text) {
        onMutation();
        super.setDescription(text);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withErrorMessage(String errorMessage) {
        onMutation();
        super.setErrorMessage(errorMessage);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withIcon(Integer drawableId) {
        onMutation();
        super.setIcon(drawableId);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withTextButtonText(String textButtonText) {
        // Written directly, like the title; getTextButtonText throws at bind if this is never set.
        onMutation();
        this.textButtonText = textButtonText;
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withTextButtonAccessibilityText(
            String accessibilityText) {
        onMutation();
        super.setTextButtonAccessibilityText(accessibilityText);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withTextButtonActionAccessibilityText(
            String accessibilityActionText) {
        onMutation();
        super.setTextButtonActionAccessibilityText(accessibilityActionText);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withEllipsizeButtonText(boolean ellipsize) {
        onMutation();
        super.setEllipsizeButtonText(ellipsize);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withTextButtonActiveColor(int colorId) {
        onMutation();
        super.setTextButtonActiveColor(colorId);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withTextButtonInactiveColor(int colorId) {
        onMutation();
        super.setTextButtonInactiveColor(colorId);
        return this;
    }

    /**
     * Only null versus non-null matters to equals and hashCode, so swapping one listener for
     * another is not seen as a change of the model, while going from null to a listener is,
     * because it alters colour and clickability.
     */
    @Override
    public TextWithTextButtonRightModel withTextButtonListener(
            Function0 textButtonListener) {
        onMutation();
        super.setTextButtonListener(textButtonListener);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withShowTextButtonProgressBar(
            boolean showTextButtonProgressBar) {
        onMutation();
        super.setShowTextButtonProgressBar(showTextButtonProgressBar);
        return this;
    }

    @Override
    public TextWithTextButtonRightModel withLoadingState(LoadingState loadingState) {
        onMutation();
        super.setLoadingState(loadingState);
        return this;
    }

    /**
     * Runs before bind with the adapter position and fails if the state differs from the one
     * recorded in addTo.
     */
    @Override
    public void handlePreBind(
            EpoxyViewHolder eph, TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder holder,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Repeats the same check after bind, so a bind step that mutates the model is caught as well.
     */
    @Override
    public void handlePostBind(TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder holder,
                               int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(9563), position);
    }

    /**
     * The base first removes the click handler, then the callback is told, so it always receives a
     * holder that is already unbound.
     */
    @Override
    public void unbind(TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModelCallback != null) {
            onModelUnboundListener_epoxyGeneratedModelCallback.onModelUnbound(this, holder);
        }
    }

    /**
     * The callback is informed before the base method runs, so it sees the holder as it was before
     * the base handles the change.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModelCallback != null) {
            onVisibilityChangedListener_epoxyGeneratedModelCallback.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Same order as onVisibilityChanged: callback first, then the base.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder holder) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModelCallback != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModelCallback.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * The holder is an inner class of the base model, so this call ties the new holder to this
     * model instance; the parent is not needed to build it.
     */
    @Override
    protected TextWithTextButtonRightHolder createNewHolder(ViewParent parent) {
        return new TextWithTextButtonRightHolder();
    }

    /**
     * Checks identity, type and the base fields first, then the three callbacks by presence only,
     * then every value bind reads. Example: two models differing only in textButtonInactiveColor,
     * say 1 and 2, pass every check up to that line and then return false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextWithTextButtonRightModel)) return false;
        if (!super.equals(o)) return false;
        TextWithTextButtonRightModel that = (TextWithTextButtonRightModel) o;
        if ((onModelUnboundListener_epoxyGeneratedModelCallback == null)
                != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null)
                != (that.onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModelCallback == null)
                != (that.onVisibilityChangedListener_epoxyGeneratedModelCallback == null))
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (textButtonText != null ? !textButtonText.equals(that.textButtonText) : that.textButtonText != null)
            return false;
        if (isEllipsizeButtonText() != that.isEllipsizeButtonText()) return false;
        if (getTextButtonAccessibilityText() != null ? !getTextButtonAccessibilityText().equals(that.getTextButtonAccessibilityText()) : that.getTextButtonAccessibilityText() != null)
            return false;
        if (getTextButtonActionAccessibilityText() != null ? !getTextButtonActionAccessibilityText().equals(that.getTextButtonActionAccessibilityText()) : that.getTextButtonActionAccessibilityText() != null)
            return false;
        if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null)
            return false;
        if (getTextButtonActiveColor() != that.getTextButtonActiveColor()) return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null)
            return false;
        if (getTextButtonInactiveColor() != that.getTextButtonInactiveColor()) return false;
        if ((getTextButtonListener() == null) != (that.getTextButtonListener() == null))
            return false;
        if (isShowTextButtonProgressBar() != that.isShowTextButtonProgressBar()) return false;
        if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null)
            return false;
        return true;
    }

    /**
     * Mirrors equals field for field, so equal models hash alike. With all three callbacks null
     * and h as the base hash, after the title step result is 31^5 * h + title.hashCode(), since
     * the empty slot and each null callback only multiply by 31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result; // empty slot
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (textButtonText != null ? textButtonText.hashCode() : 0);
        // Booleans add 1 or 0, so flipping one changes the hash at a fixed position in the chain.
        result = 31 * result + (isEllipsizeButtonText() ? 1 : 0);
        result = 31 * result + (getTextButtonAccessibilityText() != null ? getTextButtonAccessibilityText().hashCode() : 0);
        result = 31 * result + (getTextButtonActionAccessibilityText() != null ? getTextButtonActionAccessibilityText().hashCode() : 0);
        result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
        // Colour values are ints and are added as they are, without a further hash.
        result = 31 * result + getTextButtonActiveColor();
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
        result = 31 * result + getTextButtonInactiveColor();
        result = 31 * result + (getTextButtonListener() != null ? 1 : 0);
        result = 31 * result + (isShowTextButtonProgressBar() ? 1 : 0);
        result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
        return result;
    }

    /**
     * Lists the bound values in a fixed order, leaves out the callbacks and the click listener,
     * and appends the base description after the closing brace.
     */
    @Override
    public String toString() {
        return "TextWithTextButtonRightModel_{"
                + "title=" + title
                + ", textButtonText=" + textButtonText
                + ", ellipsizeButtonText=" + isEllipsizeButtonText()
                + ", textButtonAccessibilityText=" + getTextButtonAccessibilityText()
                + ", textButtonActionAccessibilityText=" + getTextButtonActionAccessibilityText()
                + ", icon=" + getIcon()
                + ", textButtonActiveColor=" + getTextButtonActiveColor()
                + ", description=" + getDescription()
                + ", errorMessage=" + getErrorMessage()
                + ", textButtonInactiveColor=" + getTextButtonInactiveColor()
                + ", showTextButtonProgressBar=" + isShowTextButtonProgressBar()
                + ", loadingState=" + getLoadingState()
                + "}"
                + super.toString();
    }
}
