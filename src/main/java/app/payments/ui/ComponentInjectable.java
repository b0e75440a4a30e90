package app.payments.ui;

/**
 * Cast target for the generated component in HiltBaseFragment. Injection here accepts only
 * RalriNexFragment.
 */
public interface ComponentInjectable {
    void inject(RalriNexFragment fragment);
}
