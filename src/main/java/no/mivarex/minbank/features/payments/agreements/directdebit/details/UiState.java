/*
 * Immutable pair of the agreement and account states that together describe the details screen.
 * Both are required to be non-null, and equality, hash and text form combine them in that order.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class UiState
{
    private final AgreementState agreementState;
    private final AccountState accountState;

    /**
     * The null checks run before assignment, so a UiState never holds a null state.
     */
    public UiState( AgreementState agreementState, AccountState accountState )
    {
        Intrinsics.checkNotNullParameter( agreementState, StringLookup.get(8880) );
        Intrinsics.checkNotNullParameter( accountState, "accountState" );
        this.agreementState = agreementState;
        this.accountState = accountState;
    }

    public final AccountState getAccountState()
    {
        return this.accountState;
    }

    public final AgreementState getAgreementState()
    {
        return this.agreementState;
    }

    @Override
    public boolean equals( Object other )
    {
        if( this == other )
        {
            return true;
        }
        // Null and objects of any other type are never equal.
        if( other instanceof UiState == false )
        {
            return false;
        }
        UiState uiState = (UiState)other;
        if( Intrinsics.areEqual( this.agreementState, uiState.agreementState ) == false )
        {
            return false;
        }
        if( Intrinsics.areEqual( this.accountState, uiState.accountState ) == false )
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // The hash folds the two state hashes with 31; for example, hashes 2 and 3 give 2*31+3 =
        // 65, wrapping on int overflow.
        return ( this.agreementState.hashCode() * 31 ) + this.accountState.hashCode();
    }

    @Override
    public String toString()
    {
        AgreementState agreementState = this.agreementState;
        AccountState accountState = this.accountState;
        return "UiState(agreementState=" + agreementState + ", accountState=" + accountState + ")";
    }
}
