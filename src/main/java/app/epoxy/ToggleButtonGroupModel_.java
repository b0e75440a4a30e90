/*
 * Concrete Epoxy model for the toggle-button group, adding builder methods and framework hooks to
 * ToggleButtonGroupBaseModel. Each builder setter calls onMutation before changing state. addTo
 * adds the model with debug validation, and both the pre-bind and post-bind hooks check that the
 * model has not changed since it was added. Visibility, visibility-state and unbind events are
 * routed through dispatch methods to optional listener fields and then to the base class. equals
 * and hashCode compare data fields by value but listeners and callbacks only by presence, and they
 * never look at checkedButtonIds.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import strings.StringLookup;

public class ToggleButtonGroupModel_ extends ToggleButtonGroupBaseModel implements GeneratedModel, ToggleButtonGroupModelBuilder {
    /**
     * None of the three listener fields is assigned in this class. They matter only through their
     * null checks in dispatch, equals and hashCode.
     */
    private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state when it is added, so the later
        // validateStateHasNotChangedSinceAdded calls can detect changes.
        this.addWithDebugValidation(controller);
    }

    @Override
    public ToggleButtonGroupModel_ buttonMap(Map buttonMap) {
        // onMutation runs before the new value is stored, so Epoxy can detect a change to a model
        // that was already added.
        this.onMutation();
        super.setButtonMap(buttonMap);
        return this;
    }

    @Override
    protected ToggleButtonGroupBaseModel.ToggleButtonGroupHolder createNewHolder(ViewParent parent) {
        // A new holder is created for each view. Epoxy runs its bindView before any bindHolder
        // getter is used.
        return new ToggleButtonGroupBaseModel.ToggleButtonGroupHolder();
    }

    public void bindModel(ToggleButtonGroupBaseModel.ToggleButtonGroupHolder holder, int position) {
        String message = StringLookup.get(2338);
        // Runs after binding, through handlePostBind, with a looked-up message. Any state change
        // made during bind is caught here.
        this.validateStateHasNotChangedSinceAdded(message, position);
    }

    public void validateBind(EpoxyViewHolder viewHolder, ToggleButtonGroupBaseModel.ToggleButtonGroupHolder holder, int position) {
        // Runs before binding, through handlePreBind, so a change between addTo and bind is
        // reported before any view is touched.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ToggleButtonGroupModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ToggleButtonGroupModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /** The vehicle list's names for id(CharSequence) and buttonMap(Map). */
    public ToggleButtonGroupModel_ key(CharSequence key) {
        // The call goes through id(CharSequence), so it has the same effect on identity as calling
        // id directly.
        return id(key);
    }

    public ToggleButtonGroupModel_ attributes(Map attributes) {
        // The map passes through buttonMap, so onMutation runs just as it does for the builder
        // call.
        return buttonMap(attributes);
    }

    @Override
    public ToggleButtonGroupModel_ onButtonClick(Function1 onButtonClick) {
        this.onMutation();
        super.setOnButtonClick(onButtonClick);
        return this;
    }

    @Override
    public ToggleButtonGroupModel_ onGroupSelectionChanged(Function1 onGroupSelectionChanged) {
        this.onMutation();
        super.setOnGroupSelectionChanged(onGroupSelectionChanged);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        this.bindModel((ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) holder, position);
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ToggleButtonGroupBaseModel.ToggleButtonGroupHolder holder) {
        // The model's own listener, if present, is told first, and the base-class handling runs
        // after it.
        OnModelVisibilityChangedListener listener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        // This must stay a super call. This class overrides onVisibilityChanged to call dispatchVisibilityChanged,
        // so an unqualified call would recurse.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, ToggleButtonGroupBaseModel.ToggleButtonGroupHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }

        // This must stay a super call. This class overrides onVisibilityStateChanged to call
        // dispatchVisibilityStateChanged, so an unqualified call would recurse.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ToggleButtonGroupModel_ orientation(int orientation) {
        this.onMutation();
        super.setOrientation(orientation);
        return this;
    }

    @Override
    public ToggleButtonGroupModel_ singleSelection(boolean singleSelection) {
        this.onMutation();
        super.setSingleSelection(singleSelection);
        return this;
    }

    @Override
    public ToggleButtonGroupModel_ title(String title) {
        this.onMutation();
        super.setTitle(title);
        return this;
    }

    public void onModelUnbound(ToggleButtonGroupBaseModel.ToggleButtonGroupHolder holder) {
        // The base-class unbind runs before the optional unbound listener is told.
        super.unbind(holder);
        OnModelUnboundListener listener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ToggleButtonGroupModel_)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ToggleButtonGroupModel_ that = (ToggleButtonGroupModel_) other;
            // Listeners are compared only by presence, so two models that differ only in which
            // listener they hold are equal.
            if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                // Null-safe comparisons for the map and the title. Both null counts as equal, and
                // exactly one null does not.
                if (this.getButtonMap() != null) {
                    if (!this.getButtonMap().equals(that.getButtonMap())) {
                        return false;
                    }
                } else if (that.getButtonMap() != null) {
                    return false;
                }

                if (this.getOrientation() != that.getOrientation()) {
                    return false;
                } else {
                    if (this.getTitle() != null) {
                        if (!this.getTitle().equals(that.getTitle())) {
                            return false;
                        }
                    } else if (that.getTitle() != null) {
                        return false;
                    }

                    if (this.isSingleSelection() != that.isSingleSelection()) {
                        return false;
                    } else if (this.getOnButtonClick() == null != (that.getOnButtonClick() == null)) {
                        return false;
                    } else {
                        return this.getOnGroupSelectionChanged() == null == (that.getOnGroupSelectionChanged() == null);
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int superHash = super.hashCode();
        // Mirrors equals field by field with factor 31. Each listener and callback adds 1 when
        // present and 0 when absent, and null map or title fields add 0.
        int result = (((((superHash * 31 + 0) * 31 + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.getButtonMap() != null ? this.getButtonMap().hashCode() : 0)) * 31 + this.getOrientation();
        result = (result * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0)) * 31 + (this.isSingleSelection() ? 1 : 0);
        result = (result * 31 + (this.getOnButtonClick() != null ? 1 : 0)) * 31;
        int selectionListenerHash = this.getOnGroupSelectionChanged() != null ? 1 : 0;
        return result + selectionListenerHash;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        // Each of the four visibility overrides casts the holder and goes to a dispatch method,
        // which ends in a super call to avoid recursion.
        this.dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        this.dispatchVisibilityStateChanged(visibilityState, (ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // Unbinding always goes through onModelUnbound, so the unbound listener is reached from
        // every unbind.
        this.onModelUnbound((ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // Pre-bind validation runs before the base class binds anything.
        this.validateBind(viewHolder, (ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) holder, position);
    }

    @Override
    public String toString() {
        // The title is printed under the key toggleGroupTitle, and the base class's own string is
        // appended after the closing brace.
        return "ToggleButtonGroupModel_{buttonMapAsString=" + this.getButtonMap() + ", orientation=" + this.getOrientation() + ", toggleGroupTitle=" + this.getTitle() + ", singleSelection=" + this.isSingleSelection() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        this.dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        this.dispatchVisibilityStateChanged(visibilityState, (ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) holder);
    }
}
