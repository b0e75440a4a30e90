/*
 * Concrete Epoxy model for a pending-transaction row. It extends PendingTransactionItemModel,
 * implements Epoxy's GeneratedModel hooks and the chainable PendingTransactionItemModelBuilder
 * contract, and adds a second set of short setters at the end. Field setters call onMutation, then
 * write one inherited field and return this. addTo records the model's hashCode, and the pre-bind
 * and post-bind hooks check that it has not changed since, so equals and hashCode must cover the
 * same fields. bind applies the local selected flag, and optional bound, visibility and
 * visibility-state listeners are notified.
 */
package no.mivarex.minbank.core.epoxy.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.time.LocalDate;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function1;

import app.card.epoxy.EpoxyMoney;

import strings.StringLookup;

/**
 * Holds the state added on top of the base model: three optional listeners and the selected flag
 * declared near the end.
 */
public class PendingTransactionItemModelBuilderImpl extends PendingTransactionItemModel  implements GeneratedModel<PendingTransactionItemModel.ViewHolder>, PendingTransactionItemModelBuilder {
    /**
     * Optional listeners. equals and hashCode count only whether each one is set, so replacing one
     * non-null listener with another never makes the model look changed.
     */
    private OnModelBoundListener<PendingTransactionItemModelBuilderImpl, PendingTransactionItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PendingTransactionItemModelBuilderImpl, PendingTransactionItemModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PendingTransactionItemModelBuilderImpl, PendingTransactionItemModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public PendingTransactionItemModelBuilderImpl() {
        super();
    }

    /**
     * The base add must happen first. addWithDebugValidation then remembers this model's hashCode
     * so later checks can detect a mutation made after adding.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Runs the base bind, then copies the selected flag onto the row view, then notifies the bound
     * listener if one is set.
     */
    @Override
    public void bind(PendingTransactionItemModel.ViewHolder holder) {
        super.bind(holder);
        holder.itemView.setSelected(selected);
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, 0);
        }
    }

    /**
     * Writes the argument into infoLink, which toString prints as accessibilityActionHint and
     * which optionsContentDescription also writes. getTransactionId reads tag instead.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setTransactionId(String transactionId) {
      this.onMutation();
            super.setInfoLink(transactionId);
        
        
        return this;
    }

    /**
     * Stores into contentDescription, the same field cardState writes.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setDescriptionRightPrimary(String contentDescription) {
      this.onMutation();
            super.setContentDescription(contentDescription);
        
        
        return this;
    }

    /**
     * The flag keeps its sense: true here makes isIconTintDisabled return true.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setClearIconTint(boolean iconTintDisabled) {
      this.onMutation();
            super.setIconTintDisabled(iconTintDisabled);
        
        
        return this;
    }

    /**
     * Each call builds a fresh holder; the parent is not used.
     */
    @Override
    protected PendingTransactionItemModel.ViewHolder createNewHolder(ViewParent parent) {
        return new PendingTransactionItemModel.ViewHolder();
    }

    
    /**
     * Writes subtitle, the field that customerId and getCustomerId use.
     */
    public PendingTransactionItemModelBuilderImpl setAccessibilityLabel(String accessibilityLabel) {
      this.onMutation();
            super.setSubtitle(accessibilityLabel);
        
        
        return this;
    }

    
    /**
     * Writes description, the field that customerName and getCustomerName use.
     */
    public PendingTransactionItemModelBuilderImpl setDescriptionTextValue(String descriptionTextValue) {
      this.onMutation();
            super.setDescription(descriptionTextValue);
        
        
        return this;
    }

    /**
     * Stores into bottomText, unlike customerId, which writes subtitle. getCustomerId therefore
     * does not see values set here.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setCustomerId(String customerId) {
      this.onMutation();
            super.setBottomText(customerId);
        
        
        return this;
    }

    /**
     * Plain int color. equals compares it by value and hashCode adds it directly.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setDescriptionBottomColor(int descriptionBottomColor) {
      this.onMutation();
            super.setTextColor(descriptionBottomColor);
        
        
        return this;
    }

    /**
     * Writes amount, the same field that amount(EpoxyMoney) sets.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setIconModel(EpoxyMoney iconModel) {
      this.onMutation();
            super.setAmount(iconModel);
        
        
        return this;
    }

    /**
     * Writes rightSecondaryText, as statusText does, not the topText field that setCustomerName
     * updates.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setTopText(String topText) {
      this.onMutation();
            super.setRightSecondaryText(topText);
        
        
        return this;
    }

    
    /**
     * Writes date, as dueDate does; getDueDate reads it back.
     */
    public PendingTransactionItemModelBuilderImpl setDueDate(LocalDate dueDate) {
      this.onMutation();
            super.setDate(dueDate);
        
        
        return this;
    }

    /**
     * Writes errorText, the field that documentTypeText also sets.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setSecondaryButtonText(String secondaryButtonText) {
      this.onMutation();
            super.setErrorText(secondaryButtonText);
        
        
        return this;
    }

    /**
     * Fails through Epoxy's debug validation if hashCode now differs from the value recorded in
     * addTo. The message comes from the string lookup.
     */
    public void bindModel(PendingTransactionItemModel.ViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.a(9510), position);
    }

    /**
     * Runs the same check after binding, so a change made during bind is caught as well.
     */
    @Override
    public void handlePostBind(PendingTransactionItemModel.ViewHolder holder, int position) {
        bindModel(holder, position);
    }

    /**
     * Pre-bind counterpart with a fixed message; handlePreBind calls it before the view is bound.
     */
    public void validateBound(EpoxyViewHolder holder,
            PendingTransactionItemModel.ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Writes iconResId. A null Integer is kept and compares equal only to null.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setErrorTextResource(Integer errorTextResource) {
      this.onMutation();
            super.setIconResId(errorTextResource);
        
        
        return this;
    }

    /**
     * The id overloads delegate to the base id methods without calling onMutation here. They
     * return this, typed as the concrete class, so chains can continue.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the model id from this key; no text field changes.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setAccessibilityText(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Builds the id from the first key combined with every further key.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setDescriptionBottom(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Builds the id from the given numbers; nothing else changes.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setNumbers(Number... hashcodes) {
        super.id(hashcodes);
        return this;
    }

    /**
     * Order of checks: identity, type, base equals, listener presence, then each inherited field.
     * For example, two rows built with different onApproveClick lambdas but identical texts and
     * states compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PendingTransactionItemModelBuilderImpl)) return false;
        if (!super.equals(o)) return false;
        PendingTransactionItemModelBuilderImpl that = (PendingTransactionItemModelBuilderImpl) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // From here each field is compared with null-safe equals, where null equals only null.
        if (this.getTag() != null ? !this.getTag().equals(that.getTag()) : that.getTag() != null) {
            return false;
        }
        if (this.getTransactionType() != null ? !this.getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
            return false;
        }
        if (this.getDate() != null ? !this.getDate().equals(that.getDate()) : that.getDate() != null) {
            return false;
        }
        if (this.getSubtitle() != null ? !this.getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
            return false;
        }
        if (this.getDescription() != null ? !this.getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (this.getTopText() != null ? !this.getTopText().equals(that.getTopText()) : that.getTopText() != null) {
            return false;
        }
        if (this.getAmount() != null ? !this.getAmount().equals(that.getAmount()) : that.getAmount() != null) {
            return false;
        }
        if (this.getRightSecondaryText() != null ? !this.getRightSecondaryText().equals(that.getRightSecondaryText()) : that.getRightSecondaryText() != null) {
            return false;
        }
        if (this.getBottomText() != null ? !this.getBottomText().equals(that.getBottomText()) : that.getBottomText() != null) {
            return false;
        }
        if (this.getTextColor() != that.getTextColor()) {
            return false;
        }
        if (this.getWarningText() != null ? !this.getWarningText().equals(that.getWarningText()) : that.getWarningText() != null) {
            return false;
        }
        if (this.getErrorText() != null ? !this.getErrorText().equals(that.getErrorText()) : that.getErrorText() != null) {
            return false;
        }
        if (this.isIconTintDisabled() != that.isIconTintDisabled()) {
            return false;
        }
        if (this.getIconResId() != null ? !this.getIconResId().equals(that.getIconResId()) : that.getIconResId() != null) {
            return false;
        }
        if (this.getInitials() != null ? !this.getInitials().equals(that.getInitials()) : that.getInitials() != null) {
            return false;
        }
        if (this.getPrimaryButtonText() != null ? !this.getPrimaryButtonText().equals(that.getPrimaryButtonText()) : that.getPrimaryButtonText() != null) {
            return false;
        }
        if (this.getSecondaryButtonText() != null ? !this.getSecondaryButtonText().equals(that.getSecondaryButtonText()) : that.getSecondaryButtonText() != null) {
            return false;
        }
        // The click listener and both actions count only by presence, like the three listener
        // fields.
        if ((this.getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        if ((this.getPrimaryAction() == null) != (that.getPrimaryAction() == null)) {
            return false;
        }
        if (this.getPrimaryLoadingState() != null ? !this.getPrimaryLoadingState().equals(that.getPrimaryLoadingState()) : that.getPrimaryLoadingState() != null) {
            return false;
        }
        if ((this.getSecondaryAction() == null) != (that.getSecondaryAction() == null)) {
            return false;
        }
        if (this.getSecondaryLoadingState() != null ? !this.getSecondaryLoadingState().equals(that.getSecondaryLoadingState()) : that.getSecondaryLoadingState() != null) {
            return false;
        }
        if (this.getMainLoadingState() != null ? !this.getMainLoadingState().equals(that.getMainLoadingState()) : that.getMainLoadingState() != null) {
            return false;
        }
        if (this.getContentDescription() != null ? !this.getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
            return false;
        }
        if (this.getInfoLink() != null ? !this.getInfoLink().equals(that.getInfoLink()) : that.getInfoLink() != null) {
            return false;
        }
        return true;
    }

    /**
     * Writes initials, which toString prints under the logoUrl label.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setDescriptionRightSecondary(String descriptionRightSecondary) {
      this.onMutation();
            super.setInitials(descriptionRightSecondary);
        
        
        return this;
    }

    /**
     * Updates the main loading state, the same one that loadingState sets.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setSecondaryLoadingState(LoadingState secondaryLoadingState) {
      this.onMutation();
            super.updateMainLoadingState(secondaryLoadingState);
        
        
        return this;
    }

    /**
     * Writes clickListener, as onCardClick does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setOnClickListener(View.OnClickListener clickListener) {
      this.onMutation();
            super.setClickListener(clickListener);
        
        
        return this;
    }

    /**
     * Must track equals field for field, so equal models hash alike and the add-time hash check
     * sees every change equals would. Listeners and actions contribute 1 when set and 0 when null.
     * Each step multiplies the running value by 31, so field order changes the result.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
        result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getTopText() != null ? getTopText().hashCode() : 0);
        result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
        result = 31 * result + (getRightSecondaryText() != null ? getRightSecondaryText().hashCode() : 0);
        result = 31 * result + (getBottomText() != null ? getBottomText().hashCode() : 0);
        // textColor is added as it is, because it is already an int.
        result = 31 * result + getTextColor();
        result = 31 * result + (getWarningText() != null ? getWarningText().hashCode() : 0);
        result = 31 * result + (getErrorText() != null ? getErrorText().hashCode() : 0);
        result = 31 * result + (isIconTintDisabled() ? 1 : 0);
        result = 31 * result + (getIconResId() != null ? getIconResId().hashCode() : 0);
        result = 31 * result + (getInitials() != null ? getInitials().hashCode() : 0);
        result = 31 * result + (getPrimaryButtonText() != null ? getPrimaryButtonText().hashCode() : 0);
        result = 31 * result + (getSecondaryButtonText() != null ? getSecondaryButtonText().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        result = 31 * result + (getPrimaryAction() != null ? 1 : 0);
        result = 31 * result + (getPrimaryLoadingState() != null ? getPrimaryLoadingState().hashCode() : 0);
        result = 31 * result + (getSecondaryAction() != null ? 1 : 0);
        result = 31 * result + (getSecondaryLoadingState() != null ? getSecondaryLoadingState().hashCode() : 0);
        result = 31 * result + (getMainLoadingState() != null ? getMainLoadingState().hashCode() : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getInfoLink() != null ? getInfoLink().hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, PendingTransactionItemModel.ViewHolder holder) {
        handleVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    /**
     * Notifies the registered visibility listener before the base model handles the change.
     */
    public void handleVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, PendingTransactionItemModel.ViewHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PendingTransactionItemModel.ViewHolder holder) {
        handleVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Uses the same order for state changes: the listener first, then the base model.
     */
    public void handleVisibilityStateChanged(int visibilityState, PendingTransactionItemModel.ViewHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Writes primaryAction, which onApproveClick also sets. The raw Function1 leaves the
     * callback's types unchecked.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setTitleTextModel(Function1 titleTextModel) {
      this.onMutation();
            super.setPrimaryAction(titleTextModel);
        
        
        return this;
    }

    /**
     * Writes primaryButtonText, as approveState does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setSecondaryText(String secondaryText) {
      this.onMutation();
            super.setPrimaryButtonText(secondaryText);
        
        
        return this;
    }

    /**
     * Updates the primary loading state, as approveLoadingState does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setPrimaryLoadingState(LoadingState primaryLoadingState) {
      this.onMutation();
            super.updatePrimaryLoadingState(primaryLoadingState);
        
        
        return this;
    }

    /**
     * Writes secondaryAction, as onDeleteClick does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setPrimaryButtonTextModel(Function1 primaryButtonTextModel) {
      this.onMutation();
            super.setSecondaryAction(primaryButtonTextModel);
        
        
        return this;
    }

    /**
     * Updates secondaryButtonText, as deleteButtonText does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setLogoUrl(String logoUrl) {
      this.onMutation();
            super.updateSecondaryButtonText(logoUrl);
        
        
        return this;
    }

    /**
     * Runs before the view is bound, so a model mutated after addTo is reported before any view
     * shows it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, PendingTransactionItemModel.ViewHolder viewHolder, int position) {
        validateBound(holder, viewHolder, position);
    }

    /**
     * Updates the secondary loading state, as deleteLoadingState does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setMainLoadingState(LoadingState mainLoadingState) {
      this.onMutation();
            super.updateSecondaryLoadingState(mainLoadingState);
        
        
        return this;
    }

    /**
     * Updates title, as issuerName does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setWarningText(String warningText) {
      this.onMutation();
            super.updateTitle(warningText);
        
        
        return this;
    }

    /**
     * Updates topText. customerName writes description instead, and getCustomerName reads
     * description.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setCustomerName(String customerName) {
      this.onMutation();
            super.updateTopText(customerName);
        
        
        return this;
    }

    
    /**
     * Reads tag, which transactionId and setTitle write. setTransactionId writes infoLink and is
     * not seen here.
     */
    public String getTransactionId() {
            return super.getTag();
    }

    /**
     * Writes tag, so this setter and transactionId overwrite each other and getTransactionId
     * returns whichever ran last.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setTitle(String title) {
      this.onMutation();
            super.setTag(title);
        
        
        return this;
    }

    /**
     * Labels follow the builder names, not the getters: customerId= prints subtitle and logoUrl=
     * prints initials. The base toString is appended last.
     */
    @Override
    public String toString() {
        return "PendingTransactionItemModel_{" +
                "transactionId=" + getTag() +
                ", transactionType=" + getTransactionType() +
                ", dueDate=" + getDate() +
                ", customerId=" + getSubtitle() +
                ", customerName=" + getDescription() +
                ", title=" + getTitle() +
                ", topText=" + getTopText() +
                ", descriptionRightPrimary=" + getAmount() +
                ", descriptionRightSecondary=" + getRightSecondaryText() +
                ", descriptionBottom=" + getBottomText() +
                ", descriptionBottomColor=" + getTextColor() +
                ", warningText=" + getWarningText() +
                ", errorText=" + getErrorText() +
                ", clearIconTint=" + isIconTintDisabled() +
                ", iconDrawable=" + getIconResId() +
                ", logoUrl=" + getInitials() +
                ", primaryButtonText=" + getPrimaryButtonText() +
                ", secondaryButtonText=" + getSecondaryButtonText() +
                ", onClickListener=" + getClickListener() +
                ", primaryLoadingState=" + getPrimaryLoadingState() +
                ", secondaryLoadingState=" + getSecondaryLoadingState() +
                ", mainLoadingState=" + getMainLoadingState() +
                ", accessibilityText=" + getContentDescription() +
                ", accessibilityActionHint=" + getInfoLink() +
                "}" + super.toString();
    }

    /**
     * Updates transactionType, as transactionType() does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setTransactionType(PendingTransactionItemModel.TransactionType transactionType) {
      this.onMutation();
            super.updateTransactionType(transactionType);
        
        
        return this;
    }

    /**
     * Updates warningText, as overdueText does.
     */
    @Override
    public PendingTransactionItemModelBuilderImpl setAccessibilityActionHint(String accessibilityActionHint) {
      this.onMutation();
            super.updateWarningText(accessibilityActionHint);
        
        
        return this;
    }

    /*
     * Written from their caller (the pending invoices' list, PendingInvoicesController): the Epoxy-style
     * setters of an invoice row and the getters it groups and sorts by. Each stores into the model field
     * that toString names for it (customerId, customerName, dueDate, transactionId) or that shows it: the
     * issuer is the title, the formatted due date the bottom text, the status the text under the amount,
     * the document type and overdue texts the error and warning lines, the type icon the icon; the approve
     * button is the primary button (its label, action and loading state), the delete button the secondary
     * one; the card click is the row's click, the card state its content description and the options
     * description its click action's label; selected is the row view's selected state.
     */
    private boolean selected;

    /**
     * Shared path for the short setters. onMutation runs before the change so Epoxy can reject
     * edits made after the model was added, then the setter runs, then this is returned for
     * chaining. The lambda's super calls reach the inherited setters.
     */
    private PendingTransactionItemModelBuilderImpl mutate(Runnable set) {
        this.onMutation();
        set.run();
        return this;
    }

    /**
     * Pairs with getCustomerId below; both use subtitle.
     */
    public PendingTransactionItemModelBuilderImpl customerId(String v) { return mutate(() -> super.setSubtitle(v)); }

    public String getCustomerId() { return super.getSubtitle(); }

    public PendingTransactionItemModelBuilderImpl customerName(String v) { return mutate(() -> super.setDescription(v)); }

    public String getCustomerName() { return super.getDescription(); }

    public PendingTransactionItemModelBuilderImpl dueDate(LocalDate v) { return mutate(() -> super.setDate(v)); }

    public LocalDate getDueDate() { return super.getDate(); }

    /**
     * Writes tag, so getTransactionId returns this value.
     */
    public PendingTransactionItemModelBuilderImpl transactionId(String v) { return mutate(() -> super.setTag(v)); }

    public PendingTransactionItemModelBuilderImpl transactionType(PendingTransactionItemModel.TransactionType v) { return mutate(() -> super.updateTransactionType(v)); }

    public PendingTransactionItemModelBuilderImpl issuerName(String v) { return mutate(() -> super.updateTitle(v)); }

    public PendingTransactionItemModelBuilderImpl formattedDueDate(String v) { return mutate(() -> super.setBottomText(v)); }

    public PendingTransactionItemModelBuilderImpl amount(EpoxyMoney v) { return mutate(() -> super.setAmount(v)); }

    /**
     * The int is boxed into iconResId, so equals treats it like a value from setErrorTextResource.
     */
    public PendingTransactionItemModelBuilderImpl invoiceTypeDescription(int v) { return mutate(() -> super.setIconResId(v)); }

    public PendingTransactionItemModelBuilderImpl statusText(String v) { return mutate(() -> super.setRightSecondaryText(v)); }

    public PendingTransactionItemModelBuilderImpl documentTypeText(String v) { return mutate(() -> super.setErrorText(v)); }

    public PendingTransactionItemModelBuilderImpl overdueText(String v) { return mutate(() -> super.updateWarningText(v)); }

    public PendingTransactionItemModelBuilderImpl approveState(String v) { return mutate(() -> super.setPrimaryButtonText(v)); }

    /**
     * Unlike setTitleTextModel, this takes a typed Function1, so callers must supply a
     * View-to-Unit function.
     */
    public PendingTransactionItemModelBuilderImpl onApproveClick(Function1<View, kotlin.Unit> v) { return mutate(() -> super.setPrimaryAction(v)); }

    public PendingTransactionItemModelBuilderImpl approveLoadingState(LoadingState v) { return mutate(() -> super.updatePrimaryLoadingState(v)); }

    public PendingTransactionItemModelBuilderImpl deleteButtonText(String v) { return mutate(() -> super.updateSecondaryButtonText(v)); }

    public PendingTransactionItemModelBuilderImpl onDeleteClick(Function1<View, kotlin.Unit> v) { return mutate(() -> super.setSecondaryAction(v)); }

    public PendingTransactionItemModelBuilderImpl deleteLoadingState(LoadingState v) { return mutate(() -> super.updateSecondaryLoadingState(v)); }

    /**
     * The only setter that touches state kept in this class; bind copies it onto the row view.
     */
    public PendingTransactionItemModelBuilderImpl selected(boolean v) { return mutate(() -> selected = v); }

    public PendingTransactionItemModelBuilderImpl onCardClick(View.OnClickListener v) { return mutate(() -> super.setClickListener(v)); }

    /**
     * Sets the main loading state, shared with setSecondaryLoadingState.
     */
    public PendingTransactionItemModelBuilderImpl loadingState(LoadingState v) { return mutate(() -> super.updateMainLoadingState(v)); }

    public PendingTransactionItemModelBuilderImpl cardState(String v) { return mutate(() -> super.setContentDescription(v)); }

    public PendingTransactionItemModelBuilderImpl optionsContentDescription(String v) { return mutate(() -> super.setInfoLink(v)); }
}
