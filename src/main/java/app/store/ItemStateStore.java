package app.store;

import app.core.ConfigConstant;

/**
 * Checked state stored per ConfigConstant; load returns an untyped value.
 */
public interface ItemStateStore {
    void setChecked(ConfigConstant configConstant, boolean checked);

    Object load(ConfigConstant configConstant);

    boolean isChecked(ConfigConstant configConstant);
}
