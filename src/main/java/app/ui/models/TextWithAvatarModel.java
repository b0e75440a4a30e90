/*
 * Epoxy builder model for a row with a title, description, avatar, optional warning text and three
 * buttons, each with text, a click callback and a loading state, layered over ButtonsItemModel,
 * which stores the values. Each builder call marks a mutation, then writes through the base setter
 * and returns this so calls chain. Epoxy compares models through equals and hashCode, which treat
 * listeners by presence only. It drives the holder through createNewHolder, handlePreBind,
 * handlePostBind, the visibility callbacks and unbind, and each of these forwards to the base
 * class and to an optional lifecycle listener.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import no.mivarex.minbank.core.customviews.AvatarView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

public class TextWithAvatarModel extends ButtonsItemModel implements com.airbnb.epoxy.GeneratedModel, AvatarModelBuilder {
    /**
     * Optional lifecycle callbacks: each is invoked only when non-null, and equals and hashCode
     * look only at whether it is set, not at which instance it is.
     */
    private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    /**
     * The id methods call only the base id methods and skip onMutation(), unlike the content setters
     * below.
     */
    @Override
    public TextWithAvatarModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public TextWithAvatarModel id(CharSequence sequence) {
        super.id(sequence);
        return this;
    }

    @Override
    public TextWithAvatarModel id(Number... modelIds) {
        super.id(modelIds);
        return this;
    }

    /**
     * Every content setter calls onMutation() before handing the value to the base setter. New setters
     * should keep that order.
     */
    @Override
    public TextWithAvatarModel onClickListener(View.OnClickListener clickListener) {
        // onMutation runs before the value changes so that Epoxy's debug validation can reject an
        // edit to a model already added to a controller; moving it after the base setter would let
        // the change land first.
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public TextWithAvatarModel primaryButtonClickListener(kotlin.jvm.functions.Function1 primaryListener) {
        onMutation();
        super.setPrimaryListener(primaryListener);
        return this;
    }

    @Override
    public TextWithAvatarModel primaryButtonLoadingState(LoadingState primaryState) {
        // The loading state is compared by value in equals, so setting a different state makes
        // this model differ from its previous build and leads Epoxy to rebind the row.
        onMutation();
        super.setPrimaryState(primaryState);
        return this;
    }

    @Override
    public TextWithAvatarModel primaryButtonText(String primaryText) {
        onMutation();
        super.setPrimaryText(primaryText);
        return this;
    }

    @Override
    public TextWithAvatarModel secondaryButtonClickListener(kotlin.jvm.functions.Function1 secondaryListener) {
        onMutation();
        super.setSecondaryListener(secondaryListener);
        return this;
    }

    @Override
    public TextWithAvatarModel secondaryButtonLoadingState(LoadingState secondaryState) {
        onMutation();
        super.setSecondaryState(secondaryState);
        return this;
    }

    @Override
    public TextWithAvatarModel secondaryButtonText(String secondaryText) {
        onMutation();
        super.setSecondaryText(secondaryText);
        return this;
    }

    @Override
    public TextWithAvatarModel tertiaryButtonClickListener(kotlin.jvm.functions.Function1 tertiaryListener) {
        onMutation();
        super.setTertiaryListener(tertiaryListener);
        return this;
    }

    @Override
    public TextWithAvatarModel tertiaryButtonLoadingState(LoadingState tertiaryState) {
        onMutation();
        super.setTertiaryState(tertiaryState);
        return this;
    }

    @Override
    public TextWithAvatarModel tertiaryButtonText(String tertiaryText) {
        onMutation();
        super.setTertiaryText(tertiaryText);
        return this;
    }

    @Override
    public TextWithAvatarModel title(CharSequence title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    /**
     * Base unbind work in unbind runs before the unbound listener, so the listener sees the holder
     * after unbind has handled it.
     */
    public void unbind(ButtonsItemHolder buttonsItemHolder) {
        super.unbind(buttonsItemHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, buttonsItemHolder);
        }
    }

    @Override
    public TextWithAvatarModel warningText(String warningText) {
        onMutation();
        super.setWarningText(warningText);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity, type and super.equals are checked first, before any field of this class is
        // read.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextWithAvatarModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TextWithAvatarModel textWithAvatarModel = (TextWithAvatarModel) obj;
        textWithAvatarModel.getClass();
        // Listeners compare by presence only: two models holding different non-null unbound
        // listeners still pass this check, so a fresh lambda on each build does not by itself make
        // the models unequal.
        if ((this.onModelUnboundListener == null) != (textWithAvatarModel.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (textWithAvatarModel.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (textWithAvatarModel.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Text, avatar and state fields use null-safe equals: null matches only null, and
        // otherwise the values' own equals decides.
        if (getTitle() == null ? textWithAvatarModel.getTitle() != null : !getTitle().equals(textWithAvatarModel.getTitle())) {
            return false;
        }
        if (getDescription() == null ? textWithAvatarModel.getDescription() != null : !getDescription().equals(textWithAvatarModel.getDescription())) {
            return false;
        }
        if (getAvatar() == null ? textWithAvatarModel.getAvatar() != null : !getAvatar().equals(textWithAvatarModel.getAvatar())) {
            return false;
        }
        // The click listener is compared by presence like the lifecycle listeners, so replacing
        // one click handler with another is not seen as a change, while going from none to one is.
        if ((getClickListener() == null) != (textWithAvatarModel.getClickListener() == null)) {
            return false;
        }
        if (getWarningText() == null ? textWithAvatarModel.getWarningText() != null : !getWarningText().equals(textWithAvatarModel.getWarningText())) {
            return false;
        }
        if (getPrimaryText() == null ? textWithAvatarModel.getPrimaryText() != null : !getPrimaryText().equals(textWithAvatarModel.getPrimaryText())) {
            return false;
        }
        if ((getPrimaryListener() == null) != (textWithAvatarModel.getPrimaryListener() == null)) {
            return false;
        }
        if (getPrimaryState() == null ? textWithAvatarModel.getPrimaryState() != null : !getPrimaryState().equals(textWithAvatarModel.getPrimaryState())) {
            return false;
        }
        if (getSecondaryText() == null ? textWithAvatarModel.getSecondaryText() != null : !getSecondaryText().equals(textWithAvatarModel.getSecondaryText())) {
            return false;
        }
        if ((getSecondaryListener() == null) != (textWithAvatarModel.getSecondaryListener() == null)) {
            return false;
        }
        if (getSecondaryState() == null ? textWithAvatarModel.getSecondaryState() != null : !getSecondaryState().equals(textWithAvatarModel.getSecondaryState())) {
            return false;
        }
        if (getTertiaryText() == null ? textWithAvatarModel.getTertiaryText() != null : !getTertiaryText().equals(textWithAvatarModel.getTertiaryText())) {
            return false;
        }
        if ((getTertiaryListener() == null) != (textWithAvatarModel.getTertiaryListener() == null)) {
            return false;
        }
        if (getTertiaryState() == null ? textWithAvatarModel.getTertiaryState() != null : !getTertiaryState().equals(textWithAvatarModel.getTertiaryState())) {
            return false;
        }
        if (getContentDescription() == null ? textWithAvatarModel.getContentDescription() != null : !getContentDescription().equals(textWithAvatarModel.getContentDescription())) {
            return false;
        }
        if (getActionDescription() == null ? textWithAvatarModel.getActionDescription() != null : !getActionDescription().equals(textWithAvatarModel.getActionDescription())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Terms follow the same fields in the same order as equals, and each listener adds 1 when
        // set and 0 when not, so models that equals accepts get matching terms here. Example: two
        // models that differ only in which non-null primary listener they hold both add 1 at that
        // step and end with the same hash. Int overflow from the repeated multiplication by 31
        // wraps silently.
        return (((((((((((((((((((super.hashCode() * 31 + 0) * 31 + (onModelUnboundListener != null ? 1 : 0))
                * 31 + (onModelVisibilityStateChangedListener != null ? 1 : 0))
                * 31 + (onModelVisibilityChangedListener != null ? 1 : 0))
                * 31 + (getTitle() != null ? getTitle().hashCode() : 0))
                * 31 + (getDescription() != null ? getDescription().hashCode() : 0))
                * 31 + (getAvatar() != null ? getAvatar().hashCode() : 0))
                * 31 + (getClickListener() != null ? 1 : 0))
                * 31 + (getWarningText() != null ? getWarningText().hashCode() : 0))
                * 31 + (getPrimaryText() != null ? getPrimaryText().hashCode() : 0))
                * 31 + (getPrimaryListener() != null ? 1 : 0))
                * 31 + (getPrimaryState() != null ? getPrimaryState().hashCode() : 0))
                * 31 + (getSecondaryText() != null ? getSecondaryText().hashCode() : 0))
                * 31 + (getSecondaryListener() != null ? 1 : 0))
                * 31 + (getSecondaryState() != null ? getSecondaryState().hashCode() : 0))
                * 31 + (getTertiaryText() != null ? getTertiaryText().hashCode() : 0))
                * 31 + (getTertiaryListener() == null ? 0 : 1))
                * 31 + (getTertiaryState() != null ? getTertiaryState().hashCode() : 0))
                * 31 + (getContentDescription() != null ? getContentDescription().hashCode() : 0))
                * 31 + (getActionDescription() != null ? getActionDescription().hashCode() : 0);
    }

    @Override
    protected ButtonsItemHolder createNewHolder(ViewParent viewParent) {
        // Returns a new holder for each view Epoxy creates and ignores viewParent; the holder's
        // views are filled in afterwards, when Epoxy binds it to the inflated view.
        return new ButtonsItemHolder();
    }

    /**
     * super.addTo runs first, then addWithDebugValidation, both with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The optional listener is told first, then the base handling runs. The call must go to
     * super.onVisibilityChanged: this class overrides onVisibilityChanged to land here, so a plain onVisibilityChanged call would recurse without
     * end.
     */
    public void onVisibilityChanged(float f, float f2, int i, int i2, ButtonsItemHolder buttonsItemHolder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, buttonsItemHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, buttonsItemHolder);
    }

    /**
     * Listener first, then super.onVisibilityStateChanged. The super call is needed because onVisibilityStateChanged below is overridden to
     * come back here.
     */
    public void onVisibilityStateChanged(int i, ButtonsItemHolder buttonsItemHolder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, buttonsItemHolder, i);
        }
        super.onVisibilityStateChanged(i, buttonsItemHolder);
    }

    /**
     * onVisibilityChanged, onVisibilityStateChanged and unbind cast the untyped holder to ButtonsItemHolder. Any other type throws
     * ClassCastException.
     */

    /**
     * Hands the looked-up message and the adapter position to validateStateHasNotChangedSinceAdded.
     */
    public void validateBindCall(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ButtonsItemHolder buttonsItemHolder, int i) {
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(1118), i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        // The untyped holder is cast before validation, so a holder of another type fails here
        // with ClassCastException; the position i is passed on unchanged.
        validateBindCall(viewHolder, (ButtonsItemHolder) obj, i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // After binding, the same state check runs again with a message naming a change during
        // bind, so an edit made inside bind is reported for this position.
        reportModelChangedDuringBind((ButtonsItemHolder) obj, i);
    }

    @Override
    public String toString() {
        // Labels use the builder method names rather than the getter names, for example
        // primaryButtonText for getPrimaryText. The three lifecycle listeners are left out, and
        // super.toString() is appended after the closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("TextWithAvatarModel_{title=");
        sb.append(getTitle());
        sb.append(", description=");
        sb.append(getDescription());
        sb.append(", avatar=");
        sb.append(getAvatar());
        sb.append(", onClickListener=");
        sb.append(getClickListener());
        sb.append(", warningText=");
        sb.append(getWarningText());
        sb.append(", primaryButtonText=");
        sb.append(getPrimaryText());
        sb.append(", primaryButtonLoadingState=");
        sb.append(getPrimaryState());
        sb.append(", secondaryButtonText=");
        sb.append(getSecondaryText());
        sb.append(", secondaryButtonLoadingState=");
        sb.append(getSecondaryState());
        sb.append(", tertiaryButtonText=");
        sb.append(getTertiaryText());
        sb.append(", tertiaryButtonLoadingState=");
        sb.append(getTertiaryState());
        sb.append(", accessibilityContentDescription=");
        sb.append(getContentDescription());
        sb.append(", accessibilityActionHint=");
        sb.append(getActionDescription());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public void reportModelChangedDuringBind(ButtonsItemHolder buttonsItemHolder, int i) {
        // Passes a fixed message and the position to the base check, which compares the model's
        // current state with the state it had when added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public TextWithAvatarModel accessibilityActionHint(String actionHint) {
        onMutation();
        // The builder name accessibilityActionHint maps to the base setActionDescription, and
        // equals, hashCode and toString read the value back through getActionDescription.
        super.setActionDescription(actionHint);
        return this;
    }

    @Override
    public TextWithAvatarModel accessibilityContentDescription(String contentDescription) {
        onMutation();
        // accessibilityContentDescription stores through setContentDescription, which makes it one
        // of the fields that equals compares by value.
        super.setContentDescription(contentDescription);
        return this;
    }

    @Override
    public TextWithAvatarModel avatar(AvatarView.Avatar avatar) {
        onMutation();
        // The avatar takes part in equals and hashCode through its own equals and hashCode, so a
        // new Avatar that is equal to the old one does not make the model differ.
        super.setAvatar(avatar);
        return this;
    }

    /**
     * The EpoxyHolder forms of onVisibilityChanged and onVisibilityStateChanged route into the onVisibility methods above, which call the super versions, so the
     * path ends after one round.
     */

    @Override
    public TextWithAvatarModel description(CharSequence description) {
        // description takes a CharSequence, so equality follows that object's equals: a String and
        // another CharSequence type holding the same characters may not compare equal.
        onMutation();
        super.setDescription(description);
        return this;
    }
}
