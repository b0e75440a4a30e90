package app.store;

import app.core.ConfigConstant;

/**
 * Checked state stored per ConfigConstant; load returns the constant's value, typed as the constant.
 */
public interface ItemStateStore {
    void setChecked(ConfigConstant configConstant, boolean checked);

    <T> T load(ConfigConstant<T> configConstant);

    boolean isChecked(ConfigConstant configConstant);

    default <T> T getValue(ConfigConstant<T> configConstant) {
        return load(configConstant);
    }

    /** A feature toggle's value (PaymentFlowFragment's money animation). */
    default <T> T toggleValue(ConfigConstant<T> configConstant) {
        return load(configConstant);
    }
}
