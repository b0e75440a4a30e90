package flags

import app.core.ConfigConstant

/**
 * Turns on the strong-authentication interval: the identity library then asks for a new strong
 * login after the prompt and limit times of the remote config. Off until the remote config says
 * otherwise.
 */
object StrongAuthFlag : ConfigConstant<Boolean>(Boolean::class.java, "strong_auth", false)
