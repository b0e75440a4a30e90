/*
 * Epoxy model for an error poster row that adds change checks, listener hooks and chainable
 * setters on top of ErrorPosterBaseModel. Field setters call onMutation before writing through the
 * base setters, so Epoxy can catch changes made after the model was added. addTo registers the
 * model through addWithDebugValidation, and the pre- and post-bind hooks then check that it has
 * not changed since. Visibility and unbind callbacks arrive in untyped overloads, are cast to
 * ErrorItemHolder and go to typed methods that run the stored listener and the base handler.
 * equals and hashCode decide when Epoxy treats two models as the same content.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * Epoxy model over ErrorPosterBaseModel. It adds bound and visibility listeners and chainable builder
 * setters for the error poster fields.
 */
public class ErrorPosterModel extends ErrorPosterBaseModel implements com.airbnb.epoxy.GeneratedModel, ErrorPosterModelBuilder {
    /**
     * Called from unbind with this model and the holder after the base unbind runs. Null means no
     * callback.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    /**
     * Called from notifyVisibilityStateChanged before the base handler, when non-null.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo. The bind-time checks compare the model against its state as it
        // was added here.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(ErrorPosterBaseModel.ErrorItemHolder holder) {
        // The base unbind runs first, so the listener sees the holder after the base cleanup.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Every field setter calls onMutation() before changing state and returns this so calls can be
     * chained. The id overloads do not call onMutation() here.
     */
    @Override
    public ErrorPosterModel buttonText(String str) {
        // onMutation comes before the write so that a change to a model already added to a
        // controller is caught before the value changes.
        onMutation();
        super.setButtonText(str);
        return this;
    }

    @Override
    protected ErrorPosterBaseModel.ErrorItemHolder createNewHolder(ViewParent parent) {
        // Each new view gets its own fresh holder instance.
        return new ErrorPosterBaseModel.ErrorItemHolder();
    }

    public void bindModelChecked(ErrorPosterBaseModel.ErrorItemHolder errorItemHolder, int i) {
        // Called from handlePostBind with the adapter position. Throws if the model changed
        // between being added and this point in binding.
        validateStateHasNotChangedSinceAdded(StringLookup.get(6187), i);
    }

    public void bindModelChanged(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ErrorPosterBaseModel.ErrorItemHolder errorItemHolder, int i) {
        // Same check as bindModelChecked, run from handlePreBind before the model binds.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /** The icon, as the savings controllers name its setter. */
    public ErrorPosterModel iconRes(Integer num) {
        return icon(num);
    }

    @Override
    public ErrorPosterModel icon(Integer num) {
        onMutation();
        super.setIcon(num);
        return this;
    }

    @Override
    public ErrorPosterModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public ErrorPosterModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public ErrorPosterModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Forwards to the same base id(Number...) as the override above. Like the id overloads, it
     * skips onMutation.
     */
    public ErrorPosterModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ErrorPosterModel marginTop(Integer num) {
        onMutation();
        super.setMarginTop(num);
        return this;
    }

    @Override
    public ErrorPosterModel message(String str) {
        onMutation();
        super.setMessage(str);
        return this;
    }

    @Override
    public ErrorPosterModel onClickListener(View.OnClickListener onClickListener) {
        onMutation();
        super.setOnClickListener(onClickListener);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int i) {
        // The untyped holder is cast to ErrorItemHolder, so a holder of any other type throws
        // ClassCastException here.
        bindModelChecked((ErrorPosterBaseModel.ErrorItemHolder) holder, i);
    }

    /**
     * The listener runs first, then the base handler. This must call super.onVisibilityChanged and not onVisibilityChanged, because
     * onVisibilityChanged is overridden below to call this method, and dropping super would recurse without end.
     */
    public void notifyVisibilityChanged(float f, float f2, int i, int i2, ErrorPosterBaseModel.ErrorItemHolder errorItemHolder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener = this.visibilityListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, errorItemHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, errorItemHolder);
    }

    /**
     * Same order and the same super requirement as notifyVisibilityChanged, here with onVisibilityStateChanged.
     */
    public void notifyVisibilityStateChanged(int i, ErrorPosterBaseModel.ErrorItemHolder errorItemHolder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener = this.visibilityStateListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, errorItemHolder, i);
        }
        super.onVisibilityStateChanged(i, errorItemHolder);
    }

    /** Written from its caller (the pending invoices' empty state): the poster's text under the title, its message. */
    public ErrorPosterModel subtitle(String str) {
        return message(str);
    }

    @Override
    public ErrorPosterModel title(String str) {
        onMutation();
        super.setTitle(str);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ErrorPosterModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ErrorPosterModel errorPosterModel = (ErrorPosterModel) obj;
        errorPosterModel.getClass();
        // Listeners count only as present or absent, so two models holding different non-null
        // listener instances compare equal here.
        if ((this.boundListener == null) != (errorPosterModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (errorPosterModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (errorPosterModel.visibilityListener == null)) {
            return false;
        }
        // Title, message, button text, icon and top margin compare by value, and two nulls count
        // as equal.
        if (getTitle() == null ? errorPosterModel.getTitle() != null : !getTitle().equals(errorPosterModel.getTitle())) {
            return false;
        }
        if (getMessage() == null ? errorPosterModel.getMessage() != null : !getMessage().equals(errorPosterModel.getMessage())) {
            return false;
        }
        if (getButtonText() == null ? errorPosterModel.getButtonText() != null : !getButtonText().equals(errorPosterModel.getButtonText())) {
            return false;
        }
        if (getIcon() == null ? errorPosterModel.getIcon() != null : !getIcon().equals(errorPosterModel.getIcon())) {
            return false;
        }
        // The click listener also counts only by presence. Replacing one non-null listener with
        // another leaves equals unchanged.
        if ((getOnClickListener() == null) != (errorPosterModel.getOnClickListener() == null)) {
            return false;
        }
        return getMarginTop() == null ? errorPosterModel.getMarginTop() == null : getMarginTop().equals(errorPosterModel.getMarginTop());
    }

    @Override
    public int hashCode() {
        // Folds each part as h = h * 31 + part, in the order equals checks them, with 1 or 0 for a
        // present listener and 0 for a null value. For example, super.hashCode() = 2 gives 2 * 31
        // + 0 = 62, then 62 * 31 + 1 = 1923 when the bound listener is set. The int arithmetic
        // wraps on overflow.
        int hashCode = ((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        int i = this.visibilityListener != null ? 1 : 0;
        return ((((((((((((hashCode + i) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getMessage() != null ? getMessage().hashCode() : 0)) * 31) + (getButtonText() != null ? getButtonText().hashCode() : 0)) * 31) + (getIcon() != null ? getIcon().hashCode() : 0)) * 31) + (getOnClickListener() == null ? 0 : 1)) * 31) + (getMarginTop() != null ? getMarginTop().hashCode() : 0);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        // The untyped visibility callback is cast and passed to notifyVisibilityChanged, which
        // then calls the base handler rather than this override.
        notifyVisibilityChanged(f, f2, i, i2, (ErrorPosterBaseModel.ErrorItemHolder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object obj) {
        notifyVisibilityStateChanged(i, (ErrorPosterBaseModel.ErrorItemHolder) obj);
    }

    @Override
    public void unbind(Object obj) {
        // Routes to the typed unbind above, which calls the base unbind and then the listener.
        unbind((ErrorPosterBaseModel.ErrorItemHolder) obj);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Pre-bind hook. The cast holder is passed along, but bindModelChanged only validates the
        // model.
        bindModelChanged(epoxyViewHolder, (ErrorPosterBaseModel.ErrorItemHolder) obj, i);
    }

    @Override
    public String toString() {
        // Lists the poster fields, then appends the base toString.
        return "ErrorPosterModel_{title=" + getTitle() + ", message=" + getMessage() + ", buttonText=" + getButtonText() + ", icon=" + getIcon() + ", onClickListener=" + getOnClickListener() + ", marginTop=" + getMarginTop() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, com.airbnb.epoxy.EpoxyHolder epoxyHolder) {
        // The EpoxyHolder variant is handled the same way as the Object overload.
        notifyVisibilityChanged(f, f2, i, i2, (ErrorPosterBaseModel.ErrorItemHolder) epoxyHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, com.airbnb.epoxy.EpoxyHolder epoxyHolder) {
        // Visibility state changes take the same route.
        notifyVisibilityStateChanged(i, (ErrorPosterBaseModel.ErrorItemHolder) epoxyHolder);
    }
}
