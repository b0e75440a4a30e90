/*
 * Turns loaded resources into screen state for account details: a bank-address state from IBAN
 * details, an error flag for an input field, and the list of account types with a selected type
 * and rebuilt field values. Each public mapper switches on the resource status, and treats success
 * and partial success alike. Each account type gets its list position as its identifier. A type is
 * selected by matching previously entered field keys against its fields, and the entered values
 * are rebuilt as InputFieldValue entries tied to that identifier.
 */
package app.account.state;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import status.Resource;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair;
import no.mivarex.minbank.models.dto.brirozo.InternationalAccountFieldDetailsDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalAccountTypeDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalIbanDetailsDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import model.BankAddress;

public abstract class AccountMappersKt {

    /**
     * Returns null when either argument is null. Otherwise it makes one InputFieldValue per pair,
     * in array order, each with the type's identifier and a fresh ErrorFlag. The pairs are not
     * checked against the type's own fields.
     */
    private static final List<InputFieldValue> toInputFields(AccountInfoPair[] accountInfoPairArr, AccountTypeItem accountTypeItem) {
        if (accountInfoPairArr == null || accountTypeItem == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(accountInfoPairArr.length);
        for (AccountInfoPair accountInfoPair : accountInfoPairArr) {
            arrayList.add(new InputFieldValue(accountTypeItem.getUniqueIdentifier(), accountInfoPair.getKey(), accountInfoPair.getNumber(), new FieldErrorState.ErrorFlag()));
        }
        return arrayList;
    }

    /**
     * The failed call's error code as the error item shows it, or an empty text when there is none.
     */
    private static String errorCodeText(Resource resource) {
        Resource.ErrorCode errorCode = resource.getErrorCode();
        String code = errorCode != null ? errorCode.getCode() : null;
        return code != null ? code : "";
    }

    private static final boolean isMissingInputError(Resource.ErrorCode errorCode) {
        // True only for an InputFieldError whose field key equals one fixed key from the string
        // table; any other code, including null, gives false.
        if ((errorCode instanceof Resource.ErrorCode.InputFieldError) && Intrinsics.areEqual(((Resource.ErrorCode.InputFieldError) errorCode).getFieldKey(), StringLookup.lookup(6148))) {
            return true;
        }
        return false;
    }

    private static final List<AccountTypeItem> toAccountTypeItems(List<InternationalAccountTypeDto> list) {
        // The identifier is each DTO's position, so three DTOs get 0, 1 and 2; findInputField
        // later looks types up by this number.
        ArrayList<AccountTypeItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (InternationalAccountTypeDto internationalAccountTypeDto : list) {
            int nextIndex = index + 1;
            // Throws if the counter has wrapped negative past Integer.MAX_VALUE items, rather than
            // handing out a negative identifier.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String name = internationalAccountTypeDto.getName();
            String infoMessage = internationalAccountTypeDto.getInfoMessage();
            List<InputFieldItem> inputFieldItems = toInputFieldItems(internationalAccountTypeDto.getFields());
            arrayList.add(new AccountTypeItem(name, infoMessage, index, inputFieldItems));
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Copies every field DTO into an InputFieldItem, keeping its order; a null list or a null
     * required text throws.
     */
    public static final List<InputFieldItem> toInputFieldItems(List<InternationalAccountFieldDetailsDto> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable<InternationalAccountFieldDetailsDto> iterable = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (InternationalAccountFieldDetailsDto internationalAccountFieldDetailsDto : iterable) {
            arrayList.add(new InputFieldItem(internationalAccountFieldDetailsDto.getKey(), internationalAccountFieldDetailsDto.getDisplayName(), internationalAccountFieldDetailsDto.getPlaceholder(), internationalAccountFieldDetailsDto.getRequired(), internationalAccountFieldDetailsDto.getMaxLength(), internationalAccountFieldDetailsDto.getErrorMessage(), internationalAccountFieldDetailsDto.getValidationRegex()));
        }
        return (List) arrayList;
    }

    /**
     * With no entered pairs there is nothing to match, so it returns null and the caller falls
     * back to the first type. Otherwise the first type in list order whose field keys include
     * every entered key wins. Example: entered keys a and b; type 0 has only a, type 1 has a, b
     * and c, so type 1 is chosen.
     */
    private static final AccountTypeItem findSelectedAccountType(List<AccountTypeItem> accountTypeItems, AccountInfoPair[] accountInfoPairArr) {
        boolean isEmpty = true;
        if (accountInfoPairArr != null && accountInfoPairArr.length != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return null;
        }
        Collection keys = new ArrayList(accountInfoPairArr.length);
        for (AccountInfoPair accountInfoPair : accountInfoPairArr) {
            keys.add(accountInfoPair.getKey());
        }
        List<String> selectedKeys = (List) keys;
        for (AccountTypeItem accountTypeItem : accountTypeItems) {
            Iterable<InputFieldItem> inputFieldItems = accountTypeItem.getInputFieldItems();
            ArrayList fieldKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(inputFieldItems, 10));
            for (InputFieldItem inputFieldItem : inputFieldItems) {
                fieldKeys.add(inputFieldItem.getKey());
            }
            if (fieldKeys.containsAll(selectedKeys)) {
                return accountTypeItem;
            }
        }
        return null;
    }

    /**
     * One type gives Single and two give Dual; any other size, including zero, gives Many.
     */
    private static final AccountDisplayType toDisplayType(List<InternationalAccountTypeDto> list) {
        int size = list.size();
        return size != 1 ? size != 2 ? AccountDisplayType.ManyAccountType.INSTANCE : AccountDisplayType.DualAccountType.INSTANCE : AccountDisplayType.SingleAccountType.INSTANCE;
    }

    private static final BankAddress toIbanDetails(InternationalIbanDetailsDto internationalIbanDetailsDto) {
        return new BankAddress(internationalIbanDetailsDto.getInstitutionName(), internationalIbanDetailsDto.getBankAddress().getAddressLine1(), internationalIbanDetailsDto.getBankAddress().getCountryName());
    }

    /**
     * Success with data gives Loaded with the bank name, first address line and country, and
     * success without data gives Idle. An error accepted by isMissingInputError also gives Idle,
     * while other errors carry the code text.
     */
    public static final BankAddressState toAccountTypeState(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        BankAddressState bankAddressState = BankAddressState.Idle.INSTANCE;
        Status status = resource.getStatus();
        switch (status) {
            case LOADING:
                return BankAddressState.Loading.INSTANCE;
            case PARTIAL_SUCCESS:
            case SUCCESS:
                InternationalIbanDetailsDto internationalIbanDetailsDto = (InternationalIbanDetailsDto) resource.getData();
                return internationalIbanDetailsDto != null ? new BankAddressState.Loaded(toIbanDetails(internationalIbanDetailsDto)) : bankAddressState;
            case ERROR:
                if (isMissingInputError(resource.getErrorCode())) {
                    return bankAddressState;
                }
                return new BankAddressState.Error(errorCodeText(resource));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final FieldErrorState toInputState(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Status status = resource.getStatus();
        // Non-error statuses give a plain ErrorFlag. Only an error accepted by isMissingInputError
        // returns ErrorWithMessage.
        switch (status) {
            case LOADING:
            case PARTIAL_SUCCESS:
            case SUCCESS:
                return new FieldErrorState.ErrorFlag();
            case ERROR:
                return isMissingInputError(resource.getErrorCode()) ? new FieldErrorState.ErrorWithMessage() : new FieldErrorState.ErrorFlag();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final AccountWithInput toAccountTypeListState(Resource resource, AccountInfoPair[] accountInfoPairArr) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Status status = resource.getStatus();
        switch (status) {
            case LOADING:
                return new AccountWithInput(AccountTypeState.LoadingState.INSTANCE, null);
            case PARTIAL_SUCCESS:
            case SUCCESS:
                List list = (List) resource.getData();
                if (list != null) {
                    List<AccountTypeItem> accountTypeItems = toAccountTypeItems(list);
                    // If no type matches, the first type is used. With an empty list the selection
                    // stays null, and toInputFields then returns null.
                    AccountTypeItem findSelectedAccountType = findSelectedAccountType(accountTypeItems, accountInfoPairArr);
                    if (findSelectedAccountType == null) {
                        findSelectedAccountType = CollectionsKt.firstOrNull(accountTypeItems);
                    }
                    AccountDisplayType displayType = toDisplayType(list);
                    return new AccountWithInput(new AccountTypeState.LoadedState(displayType, findSelectedAccountType, accountTypeItems), accountInfoPairArr != null ? toInputFields(accountInfoPairArr, findSelectedAccountType) : null);
                }
                // Null data gives Single, no selection and an empty list, whereas an empty data
                // list goes through toDisplayType and gives Many.
                return new AccountWithInput(new AccountTypeState.LoadedState(AccountDisplayType.SingleAccountType.INSTANCE, null, CollectionsKt.emptyList()), null);
            case ERROR:
                AccountTypeState.ErrorState errorState = new AccountTypeState.ErrorState(errorCodeText(resource));
                return new AccountWithInput(errorState, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
