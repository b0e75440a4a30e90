package no.mivarex.minbank.features.savings.funds;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import strings.StringLookup;

import app.flow.screens.StandardFlowScreen;

/**
 * Hilt base for the funds screen. Its context and layout inflater are wrapped around this fragment
 * so that component lookups from them resolve through it.
 */
public abstract class SavingFundsHiltBaseFragment extends StandardFlowScreen implements zd.b_2 {
    private ContextWrapper contextWrapper;
    private boolean componentContextInjected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    SavingFundsHiltBaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Only the first call does anything. Later calls keep the first wrapper and the flag computed
     * with it, even if super.s() has changed since.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.s(), this);
            componentContextInjected = ud.a_2.a(super.s());
        }
    }

    @Override
    public LayoutInflater G0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.G0(savedInstanceState);
        // The inflater is cloned around a wrapper, so views inflated from it get the fragment's
        // component context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory l() {
        return xd.a_2.b(this, super.l());
    }

    /**
     * Double-checked locking. The volatile field together with componentLock means only one
     * manager is created, even with concurrent first calls.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the injector runs, so injection happens at most once per instance. A
     * call that throws is not retried.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            SavingFundsFragmentInjector injector = (SavingFundsFragmentInjector) d();
            SavingFundsFragment fragment = (SavingFundsFragment) zd.d_2.a(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public Context s() {
        // A missing base context with a false flag is reported as null, so callers treat the
        // fragment as detached.
        if (super.s() == null && !componentContextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void t0(Activity activity) {
        super.t0(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the activity being attached to
        boolean matches = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        zd.c_2.d(
                matches,
                StringLookup.get(162)
        );
        // The wrapper is in place before injection, in both attach paths.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void u0(Context context) {
        // Same steps as t0, without the activity match check.
        super.u0(context);
        ensureContextWrapper();
        inject();
    }
}
