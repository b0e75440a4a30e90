package agerestriction

import app.customer.CustomerService
import java.time.LocalDate

/**
 * Restricted while the signed-in customer is under age: their accounts and savings offers are
 * limited to what a minor may see. A customer whose details are not loaded yet is not restricted.
 */
class AgeRestrictionServiceImpl(private val customerService: CustomerService) : AgeRestrictionService {

    override fun isRestricted(): Boolean {
        val dateOfBirth = customerService.customerDate ?: return false
        return dateOfBirth.plusYears(ADULT_AGE).isAfter(LocalDate.now())
    }

    private companion object {
        const val ADULT_AGE = 18L
    }
}
