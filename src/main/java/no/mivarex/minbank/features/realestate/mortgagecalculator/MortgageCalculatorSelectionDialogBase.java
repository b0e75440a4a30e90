package no.mivarex.minbank.features.realestate.mortgagecalculator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.BaseBottomSheetFragment;

import strings.StringLookup;

public abstract class MortgageCalculatorSelectionDialogBase extends BaseBottomSheetFragment implements zd.b_2 {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean isHiltContext;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            this.isHiltContext = ud.a_2.a(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Set first, so a second onAttach or a nested call skips injection.
        if (!this.injected) {
            this.injected = true;
            ((MortgageCalculatorSelectionDialogComponent) generatedComponent()).injectSelectionDialog((MortgageCalculatorSelectionDialogFragment) zd.d_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Only the clone is bound to the new context; the inflater from the parent is not changed.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.c(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xd.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before the wrapper exists, isHiltContext is false, so no context from the parent gives
        // null.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the wrapper left by an earlier attach and checks it against this activity before
        // any rebuild; a first attach passes.
        ContextWrapper contextWrapper = this.contextWrapper;
        zd.c_2.d(contextWrapper == null || FragmentComponentManager.e(contextWrapper) == activity, StringLookup.a(12674));
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // volatile plus the locked second check keep the manager single, even when first asked for
        // from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
