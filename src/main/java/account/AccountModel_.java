/*
 * Concrete Epoxy model for an account row that a controller fills through builder calls, each
 * forwarding to a renamed setter on AccountModel. After addTo registers the model, Epoxy calls
 * handlePreBind and handlePostBind, which cast the holder and check through
 * validateStateHasNotChangedSinceAdded that the model has not changed since it was added. The
 * typed visibility hooks notify an optional listener before delegating to the superclass. unbind
 * goes through unbindAndNotify, which delegates first and notifies afterwards. equals, hashCode
 * and toString read the stored values back through the superclass getters, in one shared field
 * order.
 */
package account;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

/**
 * Concrete Epoxy model for an account row. Every builder setter returns this, so calls can be
 * chained, and each property setter calls onMutation() before it stores the value. Listeners,
 * accountCallback and accountActionProviders take part in equality and the hash only by whether
 * they are null.
 */
public class AccountModel_ extends AccountModel
        implements GeneratedModel,
        AccountModelBuilder {
    /**
     * Optional unbound listener that unbindAndNotify calls after the superclass unbind. A null
     * value just skips the call.
     */
    private OnModelUnboundListener
            onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Optional listener for visibility state changes, told before the superclass hook runs; null
     * skips it.
     */
    private OnModelVisibilityStateChangedListener
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Optional listener for visibility percentage and size changes, told before the superclass
     * hook runs; null skips it.
     */
    private OnModelVisibilityChangedListener
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public AccountModel_ accountId(String accountId) {
        // onMutation() runs while the model still holds its old value, so Epoxy's check for
        // changes made after the model was added gets its chance before anything is written.
        onMutation();
        // accountId is written straight into the field rather than through a superclass setter,
        // and equals, hashCode and toString read the field itself.
        this.accountId = accountId;
        return this;
    }

    @Override
    public AccountModel_ accountName(String accountName) {
        onMutation();
        // Stored through setAccountName2 and read back with getAccountName. A null name is
        // allowed, and equals treats two null names as equal.
        super.setAccountName2(accountName);
        return this;
    }

    @Override
    public AccountModel_ accountNameTextColor(Integer accountNameTextColor) {
        onMutation();
        // The colour resource is a nullable Integer stored with setNameColorRes2. equals compares
        // it with Integer.equals, so two boxes of the same value match.
        super.setNameColorRes2(accountNameTextColor);
        return this;
    }

    @Override
    public AccountModel_ auxiliaryIcon(Integer auxiliaryIcon) {
        onMutation();
        // Stored with setAuxiliaryIconRes2 and read back as getAuxiliaryIconRes, the last but one
        // field in equals and hashCode.
        super.setAuxiliaryIconRes2(auxiliaryIcon);
        return this;
    }

    @Override
    public AccountModel_ balanceFailed(boolean balanceFailed) {
        onMutation();
        // balanceFailed is kept through setBalanceLoadingOnly2 and read back as
        // isBalanceLoadingOnly, which toString prints under the balanceFailed label.
        super.setBalanceLoadingOnly2(balanceFailed);
        return this;
    }

    @Override
    public AccountModel_ balanceLoading(boolean balanceLoading) {
        onMutation();
        // balanceLoading is kept through setBalanceShimmering2 and read back as
        // isBalanceShimmering, which toString prints as balanceLoading.
        super.setBalanceShimmering2(balanceLoading);
        return this;
    }

    @Override
    public AccountModel_ balanceText(String balanceText) {
        onMutation();
        // Stored with setBalanceText2. equals compares it null-safely with String.equals.
        super.setBalanceText2(balanceText);
        return this;
    }

    @Override
    public AccountModel_ balanceTextColor(Integer balanceTextColor) {
        onMutation();
        // Balance colour resource, stored with setBalanceColorRes2 and read back as
        // getBalanceColorRes.
        super.setBalanceColorRes2(balanceTextColor);
        return this;
    }

    @Override
    protected AccountModel.AccountModelHolder createNewHolder(ViewParent parent) {
        // The holder starts empty and gets its views only when Epoxy binds it to an inflated view.
        return new AccountModel.AccountModelHolder();
    }

    /**
     * The superclass addTo runs first, then addWithDebugValidation with the same controller. Keep this order.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation is Epoxy's hook that remembers the first controller and the
        // model's state at that point. validateStateHasNotChangedSinceAdded later compares against
        // that recorded state.
        addWithDebugValidation(controller);
    }

    @Override
    public AccountModel_ externalAccount(boolean externalAccount) {
        onMutation();
        // externalAccount is kept through setIconTintDisabled2 and read back as
        // isIconTintDisabled. toString labels it externalAccount.
        super.setIconTintDisabled2(externalAccount);
        return this;
    }

    /**
     * Runs from handlePostBind after the holder cast. The error text comes from StringLookup, and
     * the position is passed through with it.
     */
    public void validatePostBindState(
            AccountModel.AccountModelHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(6877),
                position);
    }

    public void validateBindState(EpoxyViewHolder epoxyHolder,
                                  AccountModel.AccountModelHolder holder, int position) {
        // Runs from handlePreBind, before the view is bound, with a literal error text. A model
        // changed after being added fails here rather than after binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added"
                + " to the controller and being bound.", position);
    }

    @Override
    public AccountModel_ iconBackgroundColorResource(
            Integer iconBackgroundColorResource) {
        // Stored with setIconBackgroundColorRes2. A null Integer is a valid value and compares
        // equal only to another null.
        onMutation();
        super.setIconBackgroundColorRes2(iconBackgroundColorResource);
        return this;
    }

    @Override
    public AccountModel_ iconResource(Integer iconResource) {
        // Icon drawable resource, stored with setIconRes2 and read back as getIconRes.
        onMutation();
        super.setIconRes2(iconResource);
        return this;
    }

    @Override
    public AccountModel_ iconTintResource(Integer iconTintResource) {
        // Icon tint resource, stored with setIconTintRes2. It is separate from the flag set by
        // externalAccount, and both take part in equals.
        onMutation();
        super.setIconTintRes2(iconTintResource);
        return this;
    }

    @Override
    public AccountModel_ id(long id) {
        // No onMutation() call appears here. The numeric id goes to super.id, and this instance
        // comes back for chaining.
        super.id(id);
        return this;
    }

    @Override
    public AccountModel_ setId(CharSequence key) {
        // A CharSequence key goes to super.id(key), so a text key identifies the row instead of a
        // number.
        super.id(key);
        return this;
    }

    /**
     * Varargs form of the id. It delegates to id and returns this for chaining.
     */
    @Override
    public AccountModel_ setId(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AccountModel_ messageBoxMarketing(String messageBoxMarketing) {
        onMutation();
        // messageBoxMarketing is kept through setMarketingMessage2 and read as
        // getMarketingMessage, the last field in equals and hashCode.
        super.setMarketingMessage2(messageBoxMarketing);
        return this;
    }

    /**
     * Typed visibility hook. A registered listener is told first, then the superclass onVisibilityChanged runs.
     * With no listener, only the superclass call happens.
     */
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth,
                                    AccountModel.AccountModelHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this,
                    holder, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, holder);
    }

    /**
     * Same order as onVisibilityChanged: the listener first, then the superclass onVisibilityStateChanged.
     */
    public void onVisibilityStateChanged(int visibilityState,
                                         AccountModel.AccountModelHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel
                != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this,
                    holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public AccountModel_ transitionName(String transitionName) {
        onMutation();
        // Stored with setTransitionName2. A null name compares equal only to another null name.
        super.setTransitionName2(transitionName);
        return this;
    }

    /**
     * This is the opposite order to the visibility hooks. The superclass unbind runs before the
     * unbound listener is notified.
     */
    public void unbindAndNotify(AccountModel.AccountModelHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // The Object is cast to AccountModelHolder, so any other holder type ends in a
        // ClassCastException before validation runs.
        validatePostBindState((AccountModel.AccountModelHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal without any field being read.
        if (this == o) {
            return true;
        }
        // instanceof is false for null and for any other model class, so those return false before
        // the cast below.
        if (!(o instanceof AccountModel_)) {
            return false;
        }
        // The superclass comparison must pass before any field declared for this row is examined.
        if (!super.equals(o)) {
            return false;
        }
        AccountModel_ that = (AccountModel_) o;
        // A listener set on one side and missing on the other is enough to make the models
        // unequal.
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Every object field below uses this null-safe pattern: both null counts as equal, one
        // null as unequal, and otherwise equals decides.
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) {
            return false;
        }
        if (getAccountName() != null ? !getAccountName().equals(that.getAccountName()) : that.getAccountName() != null) {
            return false;
        }
        if (getAccountDescription() != null ? !getAccountDescription().equals(that.getAccountDescription()) : that.getAccountDescription() != null) {
            return false;
        }
        if (getBalanceText() != null ? !getBalanceText().equals(that.getBalanceText()) : that.getBalanceText() != null) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
            return false;
        }
        if (getAccessibilityText() != null ? !getAccessibilityText().equals(that.getAccessibilityText()) : that.getAccessibilityText() != null) {
            return false;
        }
        if (getTransitionName() != null ? !getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
            return false;
        }
        if (getNameColorRes() != null ? !getNameColorRes().equals(that.getNameColorRes()) : that.getNameColorRes() != null) {
            return false;
        }
        if (getBalanceColorRes() != null ? !getBalanceColorRes().equals(that.getBalanceColorRes()) : that.getBalanceColorRes() != null) {
            return false;
        }
        if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
            return false;
        }
        if (getIconBackgroundColorRes() != null ? !getIconBackgroundColorRes().equals(that.getIconBackgroundColorRes()) : that.getIconBackgroundColorRes() != null) {
            return false;
        }
        if (getIconTintRes() != null ? !getIconTintRes().equals(that.getIconTintRes()) : that.getIconTintRes() != null) {
            return false;
        }
        // The four boolean flags are compared directly with !=, with no null handling needed.
        if (isIconTintDisabled() != that.isIconTintDisabled()) {
            return false;
        }
        if (isBalanceVisible() != that.isBalanceVisible()) {
            return false;
        }
        if (isBalanceLoadingOnly() != that.isBalanceLoadingOnly()) {
            return false;
        }
        if (isBalanceShimmering() != that.isBalanceShimmering()) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        if ((getAccountSet() == null) != (that.getAccountSet() == null)) {
            return false;
        }
        if (getAuxiliaryIconRes() != null ? !getAuxiliaryIconRes().equals(that.getAuxiliaryIconRes()) : that.getAuxiliaryIconRes() != null) {
            return false;
        }
        if (getMarketingMessage() != null ? !getMarketingMessage().equals(that.getMarketingMessage()) : that.getMarketingMessage() != null) {
            return false;
        }
        // Reaching here means every compared field matched. Each of these fields is mirrored in
        // hashCode, so equal models hash alike.
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order that equals checks them. Each step multiplies by 31
        // and adds the field's hash, or 1 or 0 for flags and presence, or 0 for null. Example with
        // super giving 0 and only balanceLoading true: the isBalanceShimmering step yields 1, and
        // the next four steps give 31, 961, 29791 and 923521. Int overflow wraps silently.
        int result = super.hashCode();
        // empty slot, always 0
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
        result = 31 * result + (getAccountDescription() != null ? getAccountDescription().hashCode() : 0);
        result = 31 * result + (getBalanceText() != null ? getBalanceText().hashCode() : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getAccessibilityText() != null ? getAccessibilityText().hashCode() : 0);
        result = 31 * result + (getTransitionName() != null ? getTransitionName().hashCode() : 0);
        result = 31 * result + (getNameColorRes() != null ? getNameColorRes().hashCode() : 0);
        result = 31 * result + (getBalanceColorRes() != null ? getBalanceColorRes().hashCode() : 0);
        result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
        result = 31 * result + (getIconBackgroundColorRes() != null ? getIconBackgroundColorRes().hashCode() : 0);
        result = 31 * result + (getIconTintRes() != null ? getIconTintRes().hashCode() : 0);
        // Booleans add 1 when true and 0 when false, matching the direct comparisons in equals.
        result = 31 * result + (isIconTintDisabled() ? 1 : 0);
        result = 31 * result + (isBalanceVisible() ? 1 : 0);
        result = 31 * result + (isBalanceLoadingOnly() ? 1 : 0);
        result = 31 * result + (isBalanceShimmering() ? 1 : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        result = 31 * result + (getAccountSet() != null ? 1 : 0);
        result = 31 * result + (getAuxiliaryIconRes() != null ? getAuxiliaryIconRes().hashCode() : 0);
        result = 31 * result + (getMarketingMessage() != null ? getMarketingMessage().hashCode() : 0);
        return result;
    }

    /**
     * The untyped entry points onVisibilityChanged, onVisibilityStateChanged and unbind cast the holder and forward to the typed methods
     * above.
     */

    @Override
    public void unbind(AccountModel.AccountModelHolder object) {
        // The typed unbind hands off to unbindAndNotify, so the superclass unbind runs before the
        // listener is told.
        unbindAndNotify(object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object,
                              int position) {
        // Casts the holder and validates before binding. A holder of another type throws
        // ClassCastException here.
        validateBindState(epoxyHolder, (AccountModel.AccountModelHolder) object,
                position);
    }

    @Override
    public String toString() {
        // Labels use the builder names while values come from the superclass getters, so
        // externalAccount prints isIconTintDisabled and accountActionProviders prints
        // getAccountSet. The listeners and the click callback are left out, and the superclass
        // text follows the closing brace.
        return "AccountModel_{accountId=" + accountId +
                ", accountName=" + getAccountName() +
                ", accountDescription=" + getAccountDescription() +
                ", balanceText=" + getBalanceText() +
                ", accessibilityContentDescription=" + getContentDescription() +
                ", accessibilityActionHint=" + getAccessibilityText() +
                ", transitionName=" + getTransitionName() +
                ", accountNameTextColor=" + getNameColorRes() +
                ", balanceTextColor=" + getBalanceColorRes() +
                ", iconResource=" + getIconRes() +
                ", iconBackgroundColorResource=" + getIconBackgroundColorRes() +
                ", iconTintResource=" + getIconTintRes() +
                ", externalAccount=" + isIconTintDisabled() +
                ", accountExpired=" + isBalanceVisible() +
                ", balanceFailed=" + isBalanceLoadingOnly() +
                ", balanceLoading=" + isBalanceShimmering() +
                ", accountActionProviders=" + getAccountSet() +
                ", auxiliaryIcon=" + getAuxiliaryIconRes() +
                ", messageBoxMarketing=" + getMarketingMessage() +
                "}" + super.toString();
    }

    @Override
    public AccountModel_ accessibilityActionHint(String accessibilityActionHint) {
        onMutation();
        // accessibilityActionHint is kept through setAccessibilityText2 and read back as
        // getAccessibilityText.
        super.setAccessibilityText2(accessibilityActionHint);
        return this;
    }

    @Override
    public AccountModel_ accessibilityContentDescription(
            String accessibilityContentDescription) {
        onMutation();
        // accessibilityContentDescription is kept through setContentDescription2 and read back as
        // getContentDescription.
        super.setContentDescription2(accessibilityContentDescription);
        return this;
    }

    public AccountModel_ accountActionProviders(Set accountActionProviders) {
        // Takes a raw Set and stores it with setAccountSet. toString prints the set's own text
        // form, although equality ignores its contents.
        onMutation();
        super.setAccountSet(accountActionProviders);
        return this;
    }

    /**
     * Routes onVisibilityChanged into the typed hook. The super.onVisibilityChanged call made there reaches the superclass version,
     * not this override, so there is no loop.
     */

    @Override
    public AccountModel_ accountCallback(Function1 accountCallback) {
        onMutation();
        // accountCallback is a Kotlin Function1 stored with setClickListener2 and read back as
        // getClickListener. toString does not print it.
        super.setClickListener2(accountCallback);
        return this;
    }

    /**
     * Same routing for onVisibilityStateChanged. onVisibilityStateChanged calls super.onVisibilityStateChanged, which avoids recursion.
     */

    @Override
    public AccountModel_ accountDescription(String accountDescription) {
        onMutation();
        // Stored with setAccountDescription2 and read back as getAccountDescription.
        super.setAccountDescription2(accountDescription);
        return this;
    }

    @Override
    public AccountModel_ accountExpired(boolean accountExpired) {
        onMutation();
        // accountExpired is kept through setBalanceVisible2 and read back as isBalanceVisible.
        // toString prints it under the accountExpired label.
        super.setBalanceVisible2(accountExpired);
        return this;
    }
}
