package constants

import app.core.ConfigConstant

/*
 * The profile details' single sign-on link paths (remote config): the customer information page and
 * the customer re-legitimation (id check) page. Empty until the remote config sets them.
 */
object ConstantCustomerInformationSsoLink : ConfigConstant<String>(String::class.java, "customer_information_sso_link", "")

object ConstantCustomerReLegitimationSsoLink : ConfigConstant<String>(String::class.java, "customer_relegitimation_sso_link", "")
