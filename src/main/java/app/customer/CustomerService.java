package app.customer;

import java.time.LocalDate;

import no.mivarex.minbank.models.aws.AccountSettingsCreateRequest;
import no.mivarex.minbank.models.aws.AccountSettingsUpdateRequest;
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest;
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest;
import no.mivarex.minbank.models.aws.CustomerSearchRequest;
import no.mivarex.minbank.models.aws.CustomerSearchResponse;
import no.mivarex.minbank.models.dto.CustomerAccountSettingsDto;
import no.mivarex.minbank.models.dto.CustomerDetailsDto;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import status.Resource;

/**
 * Customer operations exposed as flows, plus two synchronous reads that look only at the cache.
 */
public interface CustomerService {
    Flow accountSettings();

    Flow<Resource<CustomerSearchResponse>> searchCustomers(CustomerSearchRequest ssn);

    Flow updateAccountSettings(String objectId, AccountSettingsUpdateRequest accountSettingUpdate);

    Flow createAccountSettings(AccountSettingsCreateRequest accountSettingCreate);

    Flow sendContactPhone(CustomerContactPhoneRequest customerContactPhoneRequest);

    CustomerDetailsDto getCachedCustomerDetails();

    Flow sendContactEmail(CustomerContactEmailRequest customerContactEmailRequest);

    /**
     * forceRefresh true makes the refresh flag true whatever the cache reports.
     */
    Flow customerDetails(boolean forceRefresh);

    /** The customer as the combined customer/config view model observes it: the customer details flow. */
    default Flow observeCustomer(boolean forceRefresh) {
        return customerDetails(forceRefresh);
    }

    LocalDate getCustomerDate();

    /** The customer details as the overview's links read them: the cached details, or null. */
    default CustomerDetailsDto getCustomerDetails() {
        return getCachedCustomerDetails();
    }

    /** The customer details as the profile observes them: the customer details flow. */
    @SuppressWarnings("unchecked")
    default Flow<Resource<CustomerDetailsDto>> observeCustomerDetails(boolean forceRefresh) {
        return (Flow<Resource<CustomerDetailsDto>>) (Flow) customerDetails(forceRefresh);
    }

    /** The customer details flow, as the profile details read it (their ProfileRepository). */
    default Flow<Resource<CustomerDetailsDto>> getCustomerDetails(boolean forceUpdate) {
        return observeCustomerDetails(forceUpdate);
    }

    /** The customer's account settings (the primary account among them), as the profile's account list sheet reads them. */
    @SuppressWarnings("unchecked")
    default Flow<Resource<List<CustomerAccountSettingsDto>>> getAccounts() {
        return (Flow<Resource<List<CustomerAccountSettingsDto>>>) (Flow) accountSettings();
    }
}
