/*
 * Base fragment that connects the direct-debit details screen to Hilt. It builds one
 * FragmentComponentManager and wraps the fragment's context and layout inflater around it. It also
 * routes ViewModel creation through Hilt's default factories. On attach it creates the context
 * wrapper, then injects the fragment once through DetailsFragmentInjector, which requires the
 * concrete subclass to be DirectDebitDetailsFragment.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.screens.StandardFlowScreen;

import strings.StringLookup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDetailsFragment extends StandardFlowScreen implements GeneratedComponentManagerHolder
{
    /**
     * Set once under componentManagerLock; volatile makes the assignment visible to threads that
     * read it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is made; getContext uses it to decide
     * whether to return the wrapper when there is no base context.
     */
    private boolean contextNeedsCheck;
    /**
     * Guards inject so that repeated attach callbacks inject only once; it is never reset.
     */
    private boolean injected = false;

    HiltDetailsFragment( int contentLayoutResId )
    {
        super(contentLayoutResId);
    }

    /**
     * Creates the wrapper only on first use, from the current base context; later calls keep the
     * first wrapper, and onAttach checks that it matches the activity.
     */
    private void init_ContextWrapper()
    {
        if( contextWrapper == null )
        {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextNeedsCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater( Bundle savedInstanceState )
    {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that inflation uses a context wrapped by FragmentComponentManager
        // for this fragment.
        return layoutInflater.cloneInContext( FragmentComponentManager.createContextWrapper( layoutInflater, this ) );
    }

    @Override
    public final Object generatedComponent()
    {
        FragmentComponentManager componentManager = componentManager();
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Passes the superclass factory into Hilt's fragment factory for ViewModel creation.
        return DefaultViewModelFactories.getFragmentFactory( this, defaultFactory );
    }

    public final FragmentComponentManager componentManager()
    {
        // Double-checked locking so the manager is created only once
        if( componentManager == null )
        {
            synchronized( componentManagerLock )
            {
                if( componentManager == null )
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager( this );
    }

    protected void inject()
    {
        if( injected == false )
        {
            injected = true;
            // The cast assumes the generated component implements DetailsFragmentInjector; setting
            // injected first keeps a reentrant call from injecting twice.
            DetailsFragmentInjector detailsFragmentInjector = (DetailsFragmentInjector)generatedComponent();
            DirectDebitDetailsFragment directDebitDetailsFragment = (DirectDebitDetailsFragment)UnsafeCasts.unsafeCast( this );
            detailsFragmentInjector.injectFragment( directDebitDetailsFragment );
        }
    }

    @Override
    public Context getContext()
    {
        Context context = super.getContext();
        // Without a base context, the wrapper is only handed out when the flag is set
        if( context == null )
        {
            if( contextNeedsCheck == false )
            {
                return null;
            }
        }

        init_ContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach( Activity parent )
    {
        super.onAttach(parent);
        ContextWrapper existingWrapper = contextWrapper;
        boolean sameActivity = true;

        // An existing wrapper must belong to the activity being attached
        if( existingWrapper != null )
        {
            // If the wrapper came from a different activity, checkState fails with the looked-up
            // message.
            if( FragmentComponentManager.findActivity( existingWrapper ) == parent )
            {
                sameActivity = true;
            }
            else
            {
                sameActivity = false;
            }
        }

        String message = StringLookup.get(8917);
        Preconditions.checkState( sameActivity, message );

        init_ContextWrapper();
        // The wrapper is created before injection; the injected flag makes a second call from the
        // other onAttach overload do nothing.
        inject();
    }

    @Override
    public void onAttach( Context context )
    {
        super.onAttach(context);
        init_ContextWrapper();
        inject();
    }
}
