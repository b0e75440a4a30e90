/*
 * Epoxy builder model for a row with a title, description, optional warning text, a switch and an
 * optional icon, layered over TextWithSwitchBaseModel, which holds the values. Content builder
 * calls mark a mutation, then store through the base setter. equals and hashCode give Epoxy the
 * fields it compares when diffing. Epoxy creates a SwitchItemHolder per view and runs
 * handlePreBind and handlePostBind around binding, each checking that the model has not changed
 * since it was added. The unbind and visibility methods forward to the base class and to optional
 * lifecycle listeners.
 */
package app.ui.models;

import android.view.ViewParent;
import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

/**
 * Builder over TextWithSwitchBaseModel: every setter returns this for chaining. The three lifecycle
 * listener fields count toward equality only by whether they are set.
 */
public class TextWithSwitchModel extends TextWithSwitchBaseModel implements com.airbnb.epoxy.GeneratedModel, SwitchModelBuilder {
    private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    /**
     * The id methods forward to the base id methods without calling onMutation(), unlike the content
     * setters.
     */
    @Override
    public TextWithSwitchModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public TextWithSwitchModel id(CharSequence sequence) {
        super.id(sequence);
        return this;
    }

    /**
     * Content setters call onMutation() before storing the value through the base setter.
     */
    @Override
    public TextWithSwitchModel description(String description) {
        onMutation();
        super.setDescription(description);
        return this;
    }

    @Override
    public TextWithSwitchModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TextWithSwitchModel iconResId(Integer iconResId) {
        onMutation();
        // iconResId is a nullable Integer: null and any set resource id compare as different, and
        // null adds 0 to the hash.
        super.setIconResId(iconResId);
        return this;
    }

    @Override
    public TextWithSwitchModel iconTint(int iconTintAttr) {
        onMutation();
        // The builder name iconTint stores into iconTintAttr, an int that equals compares with ==
        // and hashCode adds as it is.
        super.setIconTintAttr(iconTintAttr);
        return this;
    }

    @Override
    public TextWithSwitchModel warningText(String warningText) {
        onMutation();
        super.setWarningText(warningText);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextWithSwitchModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TextWithSwitchModel textWithSwitchModel = (TextWithSwitchModel) obj;
        textWithSwitchModel.getClass();
        if ((this.onModelUnboundListener == null) != (textWithSwitchModel.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (textWithSwitchModel.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (textWithSwitchModel.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (getTitle() == null ? textWithSwitchModel.getTitle() != null : !getTitle().equals(textWithSwitchModel.getTitle())) {
            return false;
        }
        if (getDescription() == null ? textWithSwitchModel.getDescription() != null : !getDescription().equals(textWithSwitchModel.getDescription())) {
            return false;
        }
        if (getWarningText() == null ? textWithSwitchModel.getWarningText() != null : !getWarningText().equals(textWithSwitchModel.getWarningText())) {
            return false;
        }
        // switchState is a nullable Boolean compared with equals, so null, FALSE and TRUE are
        // three distinct values, and an unset switch state is not equal to false.
        if (getChecked() == null ? textWithSwitchModel.getChecked() != null : !getChecked().equals(textWithSwitchModel.getChecked())) {
            return false;
        }
        if (isEnabled() != textWithSwitchModel.isEnabled()) {
            return false;
        }
        if (getLoadingState() == null ? textWithSwitchModel.getLoadingState() != null : !getLoadingState().equals(textWithSwitchModel.getLoadingState())) {
            return false;
        }
        // The checked-change listener counts only by presence: building it as a new lambda each
        // time leaves equality unchanged, while adding or removing it does not.
        if ((getCheckedChangeListener() == null) != (textWithSwitchModel.getCheckedChangeListener() == null)) {
            return false;
        }
        if (getIconResId() == null ? textWithSwitchModel.getIconResId() != null : !getIconResId().equals(textWithSwitchModel.getIconResId())) {
            return false;
        }
        return getIconTintAttr() == textWithSwitchModel.getIconTintAttr();
    }

    @Override
    public int hashCode() {
        // Terms mirror the fields and order of equals. Worked example: a null switch state adds 0
        // at its step, Boolean.FALSE adds 1237 and Boolean.TRUE adds 1231, which matches how
        // equals tells the three apart. isEnabled adds 1 or 0, and getIconTintAttr is added last
        // as its raw int value.
        return ((((((((((((super.hashCode() * 31 + 0) * 31 + (onModelUnboundListener != null ? 1 : 0))
                * 31 + (onModelVisibilityStateChangedListener != null ? 1 : 0))
                * 31 + (onModelVisibilityChangedListener != null ? 1 : 0))
                * 31 + (getTitle() != null ? getTitle().hashCode() : 0))
                * 31 + (getDescription() != null ? getDescription().hashCode() : 0))
                * 31 + (getWarningText() != null ? getWarningText().hashCode() : 0))
                * 31 + (getChecked() != null ? getChecked().hashCode() : 0))
                * 31 + (isEnabled() ? 1 : 0))
                * 31 + (getLoadingState() != null ? getLoadingState().hashCode() : 0))
                * 31 + (getCheckedChangeListener() == null ? 0 : 1))
                * 31 + (getIconResId() != null ? getIconResId().hashCode() : 0))
                * 31 + getIconTintAttr();
    }

    @Override
    protected SwitchItemHolder createNewHolder(ViewParent viewParent) {
        // Returns a new SwitchItemHolder for each created view; viewParent is not used.
        return new SwitchItemHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The listener runs before super.onVisibilityChanged. The super call avoids looping, because onVisibilityChanged below is
     * overridden to come back here.
     */
    public void onVisibilityChanged(float f, float f2, int i, int i2, SwitchItemHolder switchItemHolder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, switchItemHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, switchItemHolder);
    }

    public void onVisibilityStateChanged(int i, SwitchItemHolder switchItemHolder) {
        // As in onVisibilityChanged, the optional listener gets the new state i first, and the
        // base handling runs after it.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, switchItemHolder, i);
        }
        super.onVisibilityStateChanged(i, switchItemHolder);
    }

    @Override
    public TextWithSwitchModel title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public TextWithSwitchModel switchEnabled(boolean switchEnabled) {
        onMutation();
        super.setEnabled(switchEnabled);
        return this;
    }

    @Override
    public TextWithSwitchModel switchState(Boolean switchState) {
        onMutation();
        super.setChecked(switchState);
        return this;
    }

    public void validateBindCall(SwitchItemHolder switchItemHolder, int i) {
        // Unlike the method of the same name in TextWithAvatarModel, this one runs after binding,
        // so its check covers state changes made during bind.
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(1108), i);
    }

    /**
     * handlePreBind and handlePostBind each forward the position to validateStateHasNotChangedSinceAdded with their own message. handlePreBind goes through
     * reportModelChangedBeforeBind and handlePostBind through validateBindCall.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        // The cast throws ClassCastException for any holder that is not a SwitchItemHolder, before
        // any check runs.
        reportModelChangedBeforeBind(viewHolder, (SwitchItemHolder) obj, i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        validateBindCall((SwitchItemHolder) obj, i);
    }

    @Override
    public String toString() {
        // Labels follow the builder names, so getChecked prints as switchState, getLoadingState as
        // actionProgressState and getIconResId as icon. The lifecycle listeners are left out, and
        // super.toString() follows the closing brace.
        return "TextWithSwitchModel_{title=" + getTitle() + ", description=" + getDescription() + ", warningText=" + getWarningText() + ", switchState=" + getChecked() + ", switchEnabled=" + isEnabled() + ", actionProgressState=" + getLoadingState() + ", checkedChangeListener=" + getCheckedChangeListener() + ", icon=" + getIconResId() + ", iconTint=" + getIconTintAttr() + "}" + super.toString();
    }

    public void reportModelChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SwitchItemHolder switchItemHolder, int i) {
        // Reached from handlePreBind before binding, so it reports edits made after addTo but
        // before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TextWithSwitchModel checkedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        onMutation();
        super.setCheckedChangeListener(checkedChangeListener);
        return this;
    }

    @Override
    public void unbind(SwitchItemHolder switchItemHolder) {
        // The base unbind runs before the optional listener, so the listener sees the holder only
        // after the base unbind has finished with it.
        super.unbind(switchItemHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, switchItemHolder);
        }
    }

    @Override
    public TextWithSwitchModel actionProgressState(LoadingState actionProgressState) {
        onMutation();
        // actionProgressState stores into the base loading state, which equals compares by value,
        // so a new loading state makes the model differ from its previous build.
        super.setLoadingState(actionProgressState);
        return this;
    }

    /**
     * The EpoxyHolder forms of onVisibilityChanged and onVisibilityStateChanged cast to SwitchItemHolder, which throws ClassCastException for any other holder,
     * then route into the onVisibility methods above.
     */
}
