/*
 * Lists the navigation events the details screen can emit: going back, or opening the edit page
 * for the shown agreement. NavigateBack is a stateless singleton, while NavigateToEditPage carries
 * the full DirectDebitDetailsDto so the edit page receives the agreement's data.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import no.mivarex.minbank.models.dto.DirectDebitDetailsDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface DetailsNavigation
{
    public final class NavigateBack implements DetailsNavigation
    {
        /**
         * This is the only instance, since the constructor is private, so identity comparison is
         * enough.
         */
        public static final DetailsNavigation.NavigateBack INSTANCE = new DetailsNavigation.NavigateBack();

        private NavigateBack()
        {
        }
    }

    public final class NavigateToEditPage implements DetailsNavigation
    {
        private final DirectDebitDetailsDto directDebitDetails;

        public NavigateToEditPage( DirectDebitDetailsDto directDebitDetails )
        {
            // Throws on null, so an edit event always carries details.
            Intrinsics.checkNotNullParameter( directDebitDetails, StringLookup.get(3899) );
            this.directDebitDetails = directDebitDetails;
        }

        public final DirectDebitDetailsDto getDirectDebitDetails()
        {
            return this.directDebitDetails;
        }

        @Override
        public boolean equals( Object other )
        {
            if( this == other )
            {
                return true;
            }
            if( other instanceof DetailsNavigation.NavigateToEditPage == false )
            {
                return false;
            }
            DetailsNavigation.NavigateToEditPage navigateToEditPage = (DetailsNavigation.NavigateToEditPage)other;
            // Two events are equal when their DTOs are equal, so events for equal DTOs compare and
            // hash alike.
            if( Intrinsics.areEqual( this.directDebitDetails, navigateToEditPage.directDebitDetails ) == false )
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            return this.directDebitDetails.hashCode();
        }

        @Override
        public String toString()
        {
            return "NavigateToEditPage(directDebitDetails=" + this.directDebitDetails + ")";
        }
    }
}
