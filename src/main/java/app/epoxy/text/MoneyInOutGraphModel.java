/*
 * Concrete Epoxy model on top of BaseMoneyInOutGraphModel, and the implementation of
 * MoneyInOutGraphModelBuilder. Its chainable setters call onMutation before they write state.
 * Bind, unbind and visibility callbacks arrive from Epoxy in untyped form, and this class casts
 * them to MoneyInOutGraphHolder and routes them to typed handlers. Each typed handler notifies its
 * optional listener and then calls the base behaviour. equals and hashCode cover both amounts but
 * compare listeners only by whether they are null, so a new lambda of the same kind does not count
 * as a change.
 */
package app.epoxy.text;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public class MoneyInOutGraphModel extends BaseMoneyInOutGraphModel implements GeneratedModel, MoneyInOutGraphModelBuilder {
    /**
     * None of the three listeners are assigned in this class. They are read in their callbacks and
     * compared only by null-ness in equals and hashCode.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener unboundListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void handleEvent(int visibilityState, BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder) {
        OnModelVisibilityStateChangedListener unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onVisibilityStateChanged(this, moneyInOutGraphHolder, visibilityState);
        }
        super.handleEvent(visibilityState, moneyInOutGraphHolder);
    }

    @Override
    protected BaseMoneyInOutGraphModel.MoneyInOutGraphHolder createNewHolder(ViewParent viewParent) {
        return new BaseMoneyInOutGraphModel.MoneyInOutGraphHolder();
    }

    /**
     * This only passes a fixed message and the position to validateStateHasNotChangedSinceAdded. The holder is not used.
     */
    public void bindChecked(BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(12374), position);
    }

    /**
     * viewHolder and the holder are both ignored. Only the message and the position reach validateStateHasNotChangedSinceAdded.
     */
    public void handleBindTypeMismatch(EpoxyViewHolder viewHolder, BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public MoneyInOutGraphModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MoneyInOutGraphModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Every setter here (moneyIn, moneyOut, listener) calls onMutation() before writing its field. Keep
     * that order in any new setter.
     */
    @Override
    public MoneyInOutGraphModel moneyIn(BigDecimal bigDecimal) {
        onMutation();
        this.moneyIn = bigDecimal;
        return this;
    }

    @Override
    public MoneyInOutGraphModel moneyOut(BigDecimal bigDecimal) {
        onMutation();
        this.moneyOut = bigDecimal;
        return this;
    }

    /**
     * The visibility listener fires first, then the base onVisibilityChanged runs with the same four values.
     */
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder) {
        OnModelVisibilityChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, moneyInOutGraphHolder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, moneyInOutGraphHolder);
    }

    @Override
    public MoneyInOutGraphModel listener(Function1 listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    /**
     * super.unbind runs first. Then boundListener gets this model and the holder.
     */
    public void onUnbind(BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder) {
        super.unbind(moneyInOutGraphHolder);
        OnModelUnboundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelUnbound(this, moneyInOutGraphHolder);
        }
    }

    /**
     * handlePostBind casts blindly. A holder of any other type fails with ClassCastException.
     */
    @Override
    public void handlePostBind(Object o, int position) {
        bindChecked((BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o, position);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MoneyInOutGraphModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MoneyInOutGraphModel moneyInOutGraphModel = (MoneyInOutGraphModel) obj;
        moneyInOutGraphModel.getClass();
        if ((this.boundListener == null) != (moneyInOutGraphModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (moneyInOutGraphModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (moneyInOutGraphModel.visibilityListener == null)) {
            return false;
        }
        BigDecimal bigDecimal = this.moneyIn;
        if (bigDecimal == null ? moneyInOutGraphModel.moneyIn != null : !bigDecimal.equals(moneyInOutGraphModel.moneyIn)) {
            return false;
        }
        BigDecimal bigDecimal2 = this.moneyOut;
        if (bigDecimal2 == null ? moneyInOutGraphModel.moneyOut != null : !bigDecimal2.equals(moneyInOutGraphModel.moneyOut)) {
            return false;
        }
        return (getListener() == null) == (moneyInOutGraphModel.getListener() == null);
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        BigDecimal bigDecimal = this.moneyIn;
        int hashCode2 = (hashCode + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
        BigDecimal bigDecimal2 = this.moneyOut;
        return ((hashCode2 + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0)) * 31) + (getListener() != null ? 1 : 0);
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object o) {
        onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object o) {
        handleEvent(visibilityState, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o);
    }

    @Override
    public void unbind(Object o) {
        onUnbind((BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
        handleBindTypeMismatch(viewHolder, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o, position);
    }

    @Override
    public String toString() {
        return "MoneyInOutGraphModel_{moneyIn=" + this.moneyIn + ", moneyOut=" + this.moneyOut + "}" + super.toString();
    }

    /**
     * onVisibilityChanged and onVisibilityStateChanged are redirected to the typed handlers. The super.onVisibilityChanged call inside onVisibilityChanged
     * is what reaches the base method without looping back here.
     */
    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
        onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
        handleEvent(visibilityState, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) holder);
    }
}
