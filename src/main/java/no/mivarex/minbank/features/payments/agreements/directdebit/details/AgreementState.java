/*
 * Describes the agreement part of the screen as loaded data, a failure carrying a code string, or
 * an in-progress loading marker. DetailsMapper.toAgreementState maps a Resource's status onto
 * these three kinds, and UiState pairs the result with an AccountState.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface AgreementState
{
    /**
     * Wraps a mapped AgreementItem; two instances are equal when their items are equal, and the
     * hash is the item's hash.
     */
    public final class Agreement implements AgreementState
    {
        private final AgreementItem item;

        public Agreement( AgreementItem item )
        {
            Intrinsics.checkNotNullParameter( item, StringLookup.get(13398) );
            this.item = item;
        }

        public final AgreementItem getItem()
        {
            return this.item;
        }

        @Override
        public boolean equals( Object other )
        {
            if( this == other )
            {
                return true;
            }
            if( other instanceof AgreementState.Agreement == false )
            {
                return false;
            }
            AgreementState.Agreement agreement = (AgreementState.Agreement)other;
            if( Intrinsics.areEqual( this.item, agreement.item ) == false )
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            return this.item.hashCode();
        }

        @Override
        public String toString()
        {
            return "Agreement(item=" + this.item + ")";
        }
    }

    /**
     * Failure state holding the error code string taken from the resource.
     */
    public final class AgreementError implements AgreementState
    {
        private final String error;

        public AgreementError( String error )
        {
            // The check takes its parameter name from StringLookup and throws on null before the
            // field is set.
            Intrinsics.checkNotNullParameter( error, StringLookup.get(13391) );
            this.error = error;
        }

        public final String getError()
        {
            return this.error;
        }

        @Override
        public boolean equals( Object other )
        {
            if( this == other )
            {
                return true;
            }
            if( other instanceof AgreementState.AgreementError == false )
            {
                return false;
            }
            AgreementState.AgreementError agreementError = (AgreementState.AgreementError)other;
            if( Intrinsics.areEqual( this.error, agreementError.error ) == false )
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            // The hash is the error string's hash, matching equals, which compares only that
            // string.
            return this.error.hashCode();
        }

        @Override
        public String toString()
        {
            // The text form is labelled Error rather than the class name, so logs show
            // Error(error=...).
            return "Error(error=" + this.error + ")";
        }
    }

    public final class AgreementLoading implements AgreementState
    {
        /**
         * Single shared loading marker; with no equals override, comparisons rely on this one
         * instance.
         */
        public static final AgreementState.AgreementLoading INSTANCE = new AgreementState.AgreementLoading();

        private AgreementLoading()
        {
        }
    }
}
