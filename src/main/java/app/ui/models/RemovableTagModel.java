/*
 * Concrete Epoxy model for a removable tag chip, adding listener hooks, chainable setters and
 * value equality to RemovableTagBaseModel. Every non-id setter calls onMutation before writing
 * through to the base model, then returns this. addTo adds the model to the controller with debug
 * validation. The pre-bind and post-bind hooks then check that the model's state, as captured by
 * hashCode, has not changed since it was added. That makes equals and hashCode the definition of
 * that state.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

/**
 * Epoxy model over RemovableTagBaseModel that implements the CardLogoModelBuilder setters. Each setter stores
 * into a RemovableTagBaseModel field with a different name.
 */
public class RemovableTagModel extends RemovableTagBaseModel implements GeneratedModel<RemovableTagBaseModel.ChipHolder>, CardLogoModelBuilder {
    /**
     * Only the null-ness of these three listeners takes part in equals and hashCode, never their
     * identity.
     */
    private OnModelUnboundListener<RemovableTagModel, RemovableTagBaseModel.ChipHolder> modelBoundListener;
    private OnModelVisibilityStateChangedListener<RemovableTagModel, RemovableTagBaseModel.ChipHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<RemovableTagModel, RemovableTagBaseModel.ChipHolder> visibilityStateListener;

    /**
     * super.addTo runs first. addWithDebugValidation then adds the model while recording its state
     * for the later bind checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The unbound listener is called only after the base model's unbind has finished.
     */
    @Override
    public void unbind(RemovableTagBaseModel.ChipHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<RemovableTagModel, RemovableTagBaseModel.ChipHolder> listener = modelBoundListener;
        if (listener != null) listener.onModelUnbound(this, holder);
    }

    /**
     * The description is stored as the accessibility text, which equals and hashCode compare by
     * value.
     */
    @Override
    public RemovableTagModel setLogoDescription(String description) {
        onMutation();
        super.setAccessibilityText(description);
        return this;
    }

    /**
     * The Function0 becomes the remove-click callback. Equality checks only whether it is null, so
     * swapping one non-null callback for another leaves two otherwise matching models equal.
     */
    @Override
    public RemovableTagModel setLogoIcon(kotlin.jvm.functions.Function0 listener) {
        onMutation();
        super.setOnRemoveClick(listener);
        return this;
    }

    @Override
    protected RemovableTagBaseModel.ChipHolder createNewHolder(ViewParent parent) {
        return new RemovableTagBaseModel.ChipHolder();
    }

    /**
     * Post-bind check that the model's state is unchanged since it was added. The message from
     * StringLookup is reported if the check fails.
     */
    @Override
    public void handlePostBind(RemovableTagBaseModel.ChipHolder holder, int position) {
        super.validateStateHasNotChangedSinceAdded(StringLookup.get(3873), position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, RemovableTagBaseModel.ChipHolder object, int index) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    /**
     * The Integer is stored as the horizontal margin. Null is accepted, and equals and hashCode
     * handle it null-safely.
     */
    @Override
    public RemovableTagModel setLogoIconRes(Integer iconRes) {
        onMutation();
        super.setHorizontalMargin(iconRes);
        return this;
    }

    /**
     * Unlike the other setters, the id setters here do not call onMutation themselves.
     */
    @Override
    public RemovableTagModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the key to the base CharSequence id method, so the model id is derived from the text.
     */
    @Override
    public RemovableTagModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The listener, with the model and holder as leading arguments, is told before the base model.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RemovableTagBaseModel.ChipHolder object) {
        OnModelVisibilityChangedListener<RemovableTagModel, RemovableTagBaseModel.ChipHolder> listener = visibilityStateListener;
        if (listener != null) listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RemovableTagBaseModel.ChipHolder object) {
        OnModelVisibilityStateChangedListener<RemovableTagModel, RemovableTagBaseModel.ChipHolder> listener = visibilityChangedListener;
        if (listener != null) listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * The text is stored as the tag view id, the first field compared in equals and hashCode.
     */
    @Override
    public RemovableTagModel setLogoText(String text) {
        onMutation();
        super.setTagViewId(text);
        return this;
    }

    /**
     * Text and margin fields are compared with null-safe equals. Listeners and the remove callback
     * are compared only by null-ness.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RemovableTagModel))
            return false;
        if (!super.equals(o)) return false;
        RemovableTagModel that = (RemovableTagModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
            return false;
        if (getTagViewId() != null ? !getTagViewId().equals(that.getTagViewId())
                : that.getTagViewId() != null) return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle())
                : that.getTitle() != null) return false;
        if (getAccessibilityText() != null ? !getAccessibilityText().equals(that.getAccessibilityText())
                : that.getAccessibilityText() != null) return false;
        if (getHorizontalMargin() != null ? !getHorizontalMargin().equals(that.getHorizontalMargin())
                : that.getHorizontalMargin() != null) return false;
        return (getOnRemoveClick() == null) == (that.getOnRemoveClick() == null);
    }

    /**
     * Mirrors equals field by field, so equal models hash alike. A listener or callback adds 1
     * when set and 0 when null, so replacing it never changes the hash that the bind checks
     * compare.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (getTagViewId() != null ? getTagViewId().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getAccessibilityText() != null ? getAccessibilityText().hashCode() : 0);
        result = 31 * result + (getHorizontalMargin() != null ? getHorizontalMargin().hashCode() : 0);
        result = 31 * result + (getOnRemoveClick() != null ? 1 : 0);
        return result;
    }

    /**
     * Lists the four compared values, then appends the base model's own string. Listeners and the
     * callback are left out.
     */
    @Override
    public String toString() {
        return "RemovableTagModel_{"
                + "tagViewId=" + getTagViewId()
                + ", title=" + getTitle()
                + ", accessibilityText=" + getAccessibilityText()
                + ", horizontalMargin=" + getHorizontalMargin()
                + "}"
                + super.toString();
    }
}
