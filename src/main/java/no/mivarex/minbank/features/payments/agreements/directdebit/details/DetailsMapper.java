/*
 * Converts loaded repository data into the screen's state objects. toAgreementState and
 * toAccountState switch on a Resource's Status and return a loading, error, empty or data state.
 * The data paths call toAgreementItem or toAccount, which turn DTOs into display strings.
 * toAgreementItem accepts a null DTO: it replaces each missing field with an empty string and a
 * missing monthly limit with a default amount, so an AgreementItem is always produced.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import kotlin.NoWhenBranchMatchedException;

import app.ui2.AccountFormatter;
import app.ui2.PaymentTextFormatter;

import java.math.BigDecimal;

import app.money.MoneyMapperKt;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.common.util.AccountNumberMasker;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.DirectDebitDetailsDto;

import app.constants2.AttributeIdsF;
import app.constants2.SlotConstants;

import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceProvider;

import status.Resource;

import strings.StringLookup;

import app.constants.IntConstants;

import ui.icon.IconData;
import ui.icon.TransactionInfoModel;
import ui.icon.TopHeaderToolbar;

public abstract class DetailsMapper
{
    /**
     * Builds an AccountSummary from an account DTO. The label comes from AccountFormatter, and the
     * title joins the name and the formatted number: for example, name Main and number text N give
     * "Main (N)".
     */
    private static final AccountSummary toAccount( ResourceProvider applicationContextService, AccountDto itemDto )
    {
        AccountNumberMasker accountNumberMasker = AccountNumberMasker.INSTANCE;
        String accountNumber = accountNumberMasker.formatAccountNumber( itemDto.getAccountNumber() );
        AccountFormatter accountFormatter = AccountFormatter.INSTANCE;
        String label = accountFormatter.accountDtoLabel( applicationContextService, itemDto );
        String nameAccountNumber = itemDto.getName() + " (" + accountNumber + ")";

        // A null id is replaced by a fixed string from StringLookup, so AccountSummary always
        // receives an id.
        String id = itemDto.getId();
        if( id == null )
        {
            id = StringLookup.get(8906);
        }

        return new AccountSummary( id, nameAccountNumber, label );
    }

    /**
     * itemDto may be null, because resource data can be; each getter is guarded, and each missing
     * value becomes an empty string.
     */
    private static final AgreementItem toAgreementItem( ResourceProvider applicationContextService, DirectDebitDetailsDto itemDto )
    {
        String creditAccountNumber = null;
        AccountNumberMasker accountNumberMasker = AccountNumberMasker.INSTANCE;
        if( itemDto != null )
        {
            creditAccountNumber = itemDto.getCreditAccountNumber();
        }
        String unmaskedAccountNumber = null;

        if( creditAccountNumber == null )
        {
            unmaskedAccountNumber = "";
        }
        else
        {
            unmaskedAccountNumber = creditAccountNumber;
        }

        // The formatted credit account number feeds both the payment reference and the toolbar
        // header.
        String accountNumber = accountNumberMasker.formatAccountNumber( unmaskedAccountNumber );
        String dtoBeneficiaryName = null;
        if( itemDto != null )
        {
            dtoBeneficiaryName = itemDto.getBeneficiaryName();
        }
        String beneficiaryName = null;

        if( dtoBeneficiaryName == null )
        {
            beneficiaryName = "";
        }
        else
        {
            beneficiaryName = dtoBeneficiaryName;
        }

        // Built from the beneficiary name and the formatted account number, either of which may be
        // empty.
        String paymentReference = PaymentTextFormatter.paymentReference( applicationContextService, beneficiaryName, accountNumber );
        int formatStringRes = SlotConstants.formatStringRes;
        Object[] arr = new Object[1];
        String noteForDescription = null;
        if( itemDto != null )
        {
            noteForDescription = itemDto.getNote();
        }
        String descriptionNote = null;

        if( noteForDescription == null )
        {
            descriptionNote = "";
        }
        else
        {
        	descriptionNote = noteForDescription;
        }

        arr[0] = descriptionNote;
        // The note is the single format argument; an absent note is passed as an empty string, not
        // null.
        String noteContentDescription = applicationContextService.getFormattedString( formatStringRes, arr );
        String headerName = null;
        if( itemDto != null )
        {
            // Reads the beneficiary name again for the header title, with the same empty-string
            // fallback.
            headerName = itemDto.getBeneficiaryName();
        }

        String headerTitle = null;
        if( headerName == null )
        {
            headerTitle = "";
        }

        else
        {
        	headerTitle = headerName;
        }

        // Toolbar header: the title is the beneficiary name, shown with the formatted account
        // number and the payment reference; the remaining arguments are null, false or 0.
        TransactionInfoModel toolbarHeader = new TransactionInfoModel( null, headerTitle, null, false, 0, accountNumber, paymentReference, null );
        // The icon uses fixed resource and tint constants with an empty third string.
        IconData iconData = new IconData( AttributeIdsF.iconRes, IntConstants.tintColor, "" );
        TopHeaderToolbar.Header header = new TopHeaderToolbar.Header( toolbarHeader, iconData );
        String rawCid = null;

        if( itemDto != null )
        {
            rawCid = itemDto.getCid();
        }
        String cid = null;

        if( rawCid == null )
        {
            cid = "";
        }

        else
        {
        	cid = rawCid;
        }

        String rawNote = null;
        if( itemDto != null )
        {
            rawNote = itemDto.getNote();
        }
        String note = null;

        if( rawNote == null )
        {
            note = "";
        }
        else
        {
        	note = rawNote;
        }

        // A null DTO goes through formatMaxAmount with null, so it gets the same default as a
        // missing limit.
        String formatMaxAmount = null;
        if( itemDto != null )
        {
            MoneyDto amountMonthlyLimit = itemDto.getAmountMonthlyLimit();
            formatMaxAmount = formatMaxAmount( amountMonthlyLimit );
        }

        else
        {
        	formatMaxAmount = formatMaxAmount( null );
        }

        return new AgreementItem( header, cid, note, noteContentDescription, formatMaxAmount );
    }

    private static final String formatMaxAmount( MoneyDto amountMonthlyLimit )
    {
        // Without a monthly limit, 10000 NOK is shown
        if( amountMonthlyLimit == null )
        {
            BigDecimal bigDecimal = BigDecimal.valueOf(10000);
            Intrinsics.checkNotNullExpressionValue( bigDecimal, "valueOf(this.toLong())" );
            amountMonthlyLimit = MoneyMapperKt.toMoneyDto( bigDecimal, "NOK" );
        }

        // Formats with the device's default locale at call time, so the output follows the system
        // setting; the final false argument is passed unchanged to the formatter.
        return CurrencyFormatter.INSTANCE.formatBigDecimal( amountMonthlyLimit.getValue(), amountMonthlyLimit.getCurrency(), java.util.Locale.getDefault(), false );
    }

    /**
     * dto is passed in separately and the resource's data is not read here; only the status
     * decides whether dto is used.
     */
    public static final AccountState toAccountState( Resource resource, ResourceProvider applicationContextService, AccountDto dto )
    {
        Intrinsics.checkNotNullParameter( resource, "<this>" );
        Intrinsics.checkNotNullParameter( applicationContextService, "applicationContextService" );

        Status status = resource.getStatus();
        // Both success kinds build an Account only when dto is present. A null dto, LOADING and
        // ERROR all give the shared empty state, so there is no account error state.
        switch( status )
        {
            case PARTIAL_SUCCESS:
            case SUCCESS:
            {
            	if(dto != null)
            	{
            		AccountSummary account = toAccount(applicationContextService, dto);
            		return new AccountState.Account(account);
            	}
            	else
            	{
            		return AccountState.EmptyAccountState.INSTANCE;
            	}
            }
            case LOADING:
            case ERROR:
            {
                return AccountState.EmptyAccountState.INSTANCE;
            }
        }
        // Reached only when the status matches none of the four cases.
        throw new NoWhenBranchMatchedException();
    }

    public static final AgreementState toAgreementState( Resource resource, ResourceProvider applicationContextService )
    {
        Intrinsics.checkNotNullParameter( resource, "<this>" );
        Intrinsics.checkNotNullParameter( applicationContextService, "applicationContextService" );

        Status status = resource.getStatus();
        switch( status )
        {
            case PARTIAL_SUCCESS:
            case SUCCESS:
            {
                // The data is cast without a null check; a null DTO is handled inside
                // toAgreementItem.
                DirectDebitDetailsDto dto = (DirectDebitDetailsDto)resource.getData();
                AgreementItem agreement = toAgreementItem( applicationContextService, dto );
                return new AgreementState.Agreement(agreement);
            }
            case LOADING:
            {
                return AgreementState.AgreementLoading.INSTANCE;
            }
            case ERROR:
            {
                // The error's code string becomes the state's message; AgreementError throws if
                // that code is null.
                return new AgreementState.AgreementError( resource.getError().getCode() );
            }
        }
        throw new NoWhenBranchMatchedException();
    }
}
