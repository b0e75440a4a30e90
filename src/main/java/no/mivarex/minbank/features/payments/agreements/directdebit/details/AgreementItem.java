/*
 * Holds the display-ready strings for one direct-debit agreement, built by
 * DetailsMapper.toAgreementItem and carried inside AgreementState.Agreement. Every field is final
 * and non-null, and equality, hash and text form cover all five fields in declaration order.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import ui.icon.TopHeaderToolbar;

public final class AgreementItem
{
    /**
     * Header model for the toolbar, combining the beneficiary details with an icon.
     */
    private final TopHeaderToolbar.Header topHeader;
    private final String cid;
    private final String note;
    /**
     * Result of formatting the note into a string resource; the mapper passes an empty note when
     * none exists.
     */
    private final String noteContentDescription;
    /**
     * Already formatted for display; the mapper falls back to 10000 NOK when no monthly limit is
     * given.
     */
    private final String maxAmountValue;

    /**
     * Each argument is checked first, so a null throws before any field is set; empty strings
     * pass.
     */
    public AgreementItem( TopHeaderToolbar.Header topHeader, String cid, String note, String noteContentDescription, String maxAmountValue )
    {
        Intrinsics.checkNotNullParameter( topHeader, StringLookup.get(8961) );
        Intrinsics.checkNotNullParameter( cid, "cid" );
        Intrinsics.checkNotNullParameter( note, "note" );
        Intrinsics.checkNotNullParameter( noteContentDescription, "noteContentDescription" );
        Intrinsics.checkNotNullParameter( maxAmountValue, "maxAmountValue" );
        this.topHeader = topHeader;
        this.cid = cid;
        this.note = note;
        this.noteContentDescription = noteContentDescription;
        this.maxAmountValue = maxAmountValue;
    }

    public final String getCid()
    {
        return this.cid;
    }

    public final String getMaxAmountValue()
    {
        return this.maxAmountValue;
    }

    public final String getNote()
    {
        return this.note;
    }

    public final String getNoteContentDescription()
    {
        return this.noteContentDescription;
    }

    public final TopHeaderToolbar.Header getTopHeader()
    {
        return this.topHeader;
    }

    @Override
    public boolean equals( Object other )
    {
        if( this == other )
        {
            return true;
        }
        if( other instanceof AgreementItem == false )
        {
            return false;
        }
        AgreementItem agreementItem = (AgreementItem)other;
        // Intrinsics.areEqual is a null-tolerant equals; the fields here are never null, so it
        // acts as plain equals.
        if( Intrinsics.areEqual( this.topHeader, agreementItem.topHeader ) == false )
        {
            return false;
        }
        if( Intrinsics.areEqual( this.cid, agreementItem.cid ) == false )
        {
            return false;
        }
        if( Intrinsics.areEqual( this.note, agreementItem.note ) == false )
        {
            return false;
        }
        if( Intrinsics.areEqual( this.noteContentDescription, agreementItem.noteContentDescription ) == false )
        {
            return false;
        }
        if( Intrinsics.areEqual( this.maxAmountValue, agreementItem.maxAmountValue ) == false )
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier fold over the five hashes, wrapping on int overflow; with every
        // hash equal to 1 it gives 32, 993 and 30784, then 30784*31+1 = 954305.
        return ( ( ( ( this.topHeader.hashCode() * 31 + this.cid.hashCode() ) * 31 + this.note.hashCode() ) * 31 + this.noteContentDescription.hashCode() ) * 31 ) + this.maxAmountValue.hashCode();
    }

    @Override
    public String toString()
    {
        return "AgreementItem(topHeader=" + this.topHeader + ", cid=" + this.cid + ", note=" + this.note + ", noteContentDescription=" + this.noteContentDescription
                + ", maxAmountValue=" + this.maxAmountValue + ")";
    }
}
