/*
 * Connects BeforeStartFragment to Dagger Hilt on top of FormsFlowScreen. A component manager is
 * created lazily and only once, the context and inflater are wrapped around this fragment, and
 * injection happens once, on the first attach. Each onAttach overload prepares the context wrapper
 * before injectIfNeeded asks the component to inject. View models are created through Hilt's
 * fragment factory, with the inherited factory as fallback.
 */
package no.mivarex.minbank.features.fenvirix.taltezo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.features.fenvirix.BeforeStartFragmentInjector;

import app.flow.screens.FormsFlowScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import strings.StringLookup;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 *  A base class for {@link BeforeStartFragment}.
 *
 *  Super class for 'injection'
 */
public abstract class BeforeStartFragmentBase extends FormsFlowScreen implements GeneratedComponentManagerHolder {
	/**
	 * Volatile because componentManager() reads it outside the lock; this lets a manager built on
	 * one thread be seen whole on another.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	private ContextWrapper contextWrapper;

	/**
	 * Set together with contextWrapper. When it is false, getContext() returns null once the host
	 * context is gone.
	 */
	private boolean isGeneratedContext;

	private boolean injected = false;

	BeforeStartFragmentBase(int layoutId) {
		super(layoutId);
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public final FragmentComponentManager componentManager() {
		// Double-checked locking: after the first creation, calls return without taking
		// componentManagerLock, and the check inside the lock prevents a second
		// createComponentManager call.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates the component manager. This method can be overridden to return a different
	 * component manager and it will only be called only once.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	private void initContextWrapper() {
		// Filled only on the first call. Later calls, including those from a second attach, keep
		// the wrapper made from the first context.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			isGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The cloned inflater's context holds this fragment, so inflated views can resolve the
		// fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	protected void injectIfNeeded() {
		// Making sure we're not injecting in multiple times
		if (!injected) {
			// Setting the flag before the inject call means a failing inject is not retried on the
			// next attach.
			injected = true;
			((BeforeStartFragmentInjector) generatedComponent()).inject((BeforeStartFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		if (super.getContext() == null && !isGeneratedContext) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// If a wrapper already exists, it must resolve to the activity now attaching. Otherwise
		// checkState throws with the looked-up message instead of reusing a context bound to
		// another activity.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, StringLookup.get(6091));
		initContextWrapper();
		injectIfNeeded();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectIfNeeded();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The Hilt factory wraps the inherited factory, which handles view models that Hilt does
		// not supply.
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}
}
