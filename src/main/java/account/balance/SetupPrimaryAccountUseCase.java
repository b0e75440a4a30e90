/*
 * Makes one account the primary account through the customer service. It scans the settings in the
 * params for the first PRIMARY entry. If one is found, it sends an update request that carries
 * that entry's object id and the new account number; otherwise it sends a create request for the
 * account number with type PRIMARY. The caller receives the service's flow directly.
 */
package account.balance;

import java.util.Iterator;

import core.FlowUseCase;

import app.customer.CustomerService;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

import no.mivarex.minbank.models.aws.AccountSettingsCreateRequest;
import no.mivarex.minbank.models.aws.AccountSettingsUpdateRequest;
import no.mivarex.minbank.models.aws.CustomerAccountSettingsType;
import no.mivarex.minbank.models.dto.CustomerAccountSettingsDto;

import strings.StringLookup;

public final class SetupPrimaryAccountUseCase extends FlowUseCase {
    private final CoroutineDispatcher dispatcher;
    private final CustomerService repository;

    public SetupPrimaryAccountUseCase(CoroutineDispatcher ioDispatcher, CustomerService customerService) {
        super(ioDispatcher);
        Intrinsics.checkNotNullParameter(ioDispatcher, StringLookup.get(13203));
        Intrinsics.checkNotNullParameter(customerService, "repository");
        this.dispatcher = ioDispatcher;
        this.repository = customerService;
    }

    // Updates the existing primary setting if there is one, otherwise creates it.
    public Flow setupPrimaryAccount(SetupPrimaryAccountUseCaseParams setupPrimaryAccountUseCaseParams) {
        Object found;
        Intrinsics.checkNotNullParameter(setupPrimaryAccountUseCaseParams, "parameters");
        Iterator it = ((Iterable) setupPrimaryAccountUseCaseParams.getSettings()).iterator();

        // Linear search that stops at the first PRIMARY setting: any later PRIMARY entries are
        // ignored, and an empty list or one with no PRIMARY entry leaves found as null.
        while (true) {

            if (it.hasNext()) {
                Object next = it.next();

                if (((CustomerAccountSettingsDto) next).getSettingType() == CustomerAccountSettingsType.PRIMARY) {
                    found = ((CustomerAccountSettingsDto) (next));
                } else {
                    continue;
                }
            } else {
                found = null;
            }
            break;
        }

        CustomerAccountSettingsType type;
        CustomerAccountSettingsDto settings = (CustomerAccountSettingsDto) found;
        if (settings == null) {
            // The third constructor argument is left at its default, null.
            return this.repository.createAccountSettings(new AccountSettingsCreateRequest(setupPrimaryAccountUseCaseParams.getAccountNumber(), CustomerAccountSettingsType.PRIMARY, null));
        }

        type = CustomerAccountSettingsType.PRIMARY;
        // The fourth constructor argument is left at its default, null.
        AccountSettingsUpdateRequest updateRequest = new AccountSettingsUpdateRequest(setupPrimaryAccountUseCaseParams.getAccountNumber(), settings.getObjectId(), type, null);

        return this.repository.updateAccountSettings(settings.getObjectId(), updateRequest);
    }

    @Override
    public Flow map(Object obj) {
        return setupPrimaryAccount((SetupPrimaryAccountUseCaseParams) obj);
    }
}
