package app.epoxy.text;

import android.view.ViewParent;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.w0_2;
import com.airbnb.epoxy.x0_2;

import java.math.BigDecimal;

import ve.l_2;

import strings.StringLookup;

/**
 * Concrete graph model with optional bound, unbound and visibility listeners. This class never
 * assigns those three fields, so inside it they stay null.
 */
public class MoneyInOutGraphModel extends BaseMoneyInOutGraphModel implements g0_2, MoneyInOutGraphModelBuilder {
    private v0_2 boundListener;
    private x0_2 unboundListener;
    private w0_2 visibilityListener;

    @Override
    public void handleEvent(int visibilityState, BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder) {
        x0_2 unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.a(this, moneyInOutGraphHolder, visibilityState);
        }
        super.handleEvent(visibilityState, moneyInOutGraphHolder);
    }

    @Override
    protected BaseMoneyInOutGraphModel.MoneyInOutGraphHolder t6(ViewParent viewParent) {
        return new BaseMoneyInOutGraphModel.MoneyInOutGraphHolder();
    }

    /**
     * This only passes a fixed message and the position to p6. The holder is not used.
     */
    public void bindChecked(BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder, int position) {
        p6(StringLookup.get(12374), position);
    }

    /**
     * viewHolder and the holder are both ignored. Only the message and the position reach p6.
     */
    public void handleBindTypeMismatch(c0_2 viewHolder, BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder, int position) {
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void J5(com.airbnb.epoxy.p_2 controller) {
        super.J5(controller);
        K5(controller);
    }

    @Override
    public MoneyInOutGraphModel W5(long id) {
        super.W5(id);
        return this;
    }

    @Override
    public MoneyInOutGraphModel id(CharSequence charSequence) {
        super.X5(charSequence);
        return this;
    }

    /**
     * Every setter here (moneyIn, moneyOut, listener) calls f6() before writing its field. Keep
     * that order in any new setter.
     */
    @Override
    public MoneyInOutGraphModel moneyIn(BigDecimal bigDecimal) {
        f6();
        this.moneyIn = bigDecimal;
        return this;
    }

    @Override
    public MoneyInOutGraphModel moneyOut(BigDecimal bigDecimal) {
        f6();
        this.moneyOut = bigDecimal;
        return this;
    }

    /**
     * The visibility listener fires first, then the base x6 runs with the same four values.
     */
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder) {
        w0_2 visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.a(this, moneyInOutGraphHolder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }
        super.x6(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, moneyInOutGraphHolder);
    }

    @Override
    public MoneyInOutGraphModel listener(l_2 listener) {
        f6();
        super.setListener(listener);
        return this;
    }

    /**
     * super.z6 runs first. Then boundListener gets this model and the holder.
     */
    public void onUnbind(BaseMoneyInOutGraphModel.MoneyInOutGraphHolder moneyInOutGraphHolder) {
        super.z6(moneyInOutGraphHolder);
        v0_2 boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, moneyInOutGraphHolder);
        }
    }

    /**
     * Z0 casts blindly. A holder of any other type fails with ClassCastException.
     */
    @Override
    public void Z0(Object o, int position) {
        bindChecked((BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o, position);
    }

    /**
     * Listeners are compared only by whether they are null. Two models that differ only in
     * listener instance are equal. Amounts use BigDecimal.equals, which includes scale, so 1.0 and
     * 1.00 differ.
     */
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

    /**
     * Must stay in step with equals. Each listener adds 1 or 0, and each amount adds its
     * BigDecimal hash or 0. The "+ 0" is a fixed empty slot.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        BigDecimal bigDecimal = this.moneyIn;
        int hashCode2 = (hashCode + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
        BigDecimal bigDecimal2 = this.moneyOut;
        return ((hashCode2 + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0)) * 31) + (getListener() != null ? 1 : 0);
    }

    @Override
    public void i6(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object o) {
        onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o);
    }

    @Override
    public void j6(int visibilityState, Object o) {
        handleEvent(visibilityState, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o);
    }

    @Override
    public void o6(Object o) {
        onUnbind((BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o);
    }

    @Override
    public void p5(c0_2 viewHolder, Object o, int position) {
        handleBindTypeMismatch(viewHolder, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) o, position);
    }

    /**
     * Only the two amounts are printed, followed by the base text. Listeners are left out.
     */
    @Override
    public String toString() {
        return "MoneyInOutGraphModel_{moneyIn=" + this.moneyIn + ", moneyOut=" + this.moneyOut + "}" + super.toString();
    }

    /**
     * x6 and y6 are redirected to the typed handlers. The super.x6 call inside onVisibilityChanged
     * is what reaches the base method without looping back here.
     */
    @Override
    public void x6(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, com.airbnb.epoxy.s_2 holder) {
        onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) holder);
    }

    @Override
    public void y6(int visibilityState, com.airbnb.epoxy.s_2 holder) {
        handleEvent(visibilityState, (BaseMoneyInOutGraphModel.MoneyInOutGraphHolder) holder);
    }
}
