package ssl

import java.lang.reflect.Method
import strings.StringLookup

/**
 * Calls the `get`, `open` and `warnIfOpen` methods of a class looked up by reflection,
 * if that class is available.
 */
class ReflectionAlpnBridge(
  private val getMethod: Method?,
  private val openMethod: Method?,
  private val warnIfOpenMethod: Method?,
) {
  companion object {
    /**
     * Initialize reflector(s), if possible.
     */
    fun create(): ReflectionAlpnBridge {
      var getMethod: Method? = null
      var openMethod: Method? = null
      var warnIfOpenMethod: Method? = null
      // If a lookup fails partway, the later methods stay null. openSession then catches the
      // resulting failure and returns null.
      try {
        val c = Class.forName(StringLookup.get(3104))
        getMethod = c.getMethod("get")
        openMethod = c.getMethod("open", String::class.java)
        warnIfOpenMethod = c.getMethod("warnIfOpen")
      } catch (ex: Exception) {
        // Not available: the bridge does nothing.
      }

      return ReflectionAlpnBridge(getMethod, openMethod, warnIfOpenMethod)
    }
  }

  fun openSession(address: String): Any? {
    if (getMethod == null) {
      return null
    }

    return try {
      // This is a static call, so there is no receiver.
      val sslProvider = getMethod.invoke(null)
      openMethod!!.invoke(sslProvider, address)
      // This returns the provider, not the result of open, so the caller can pass it to
      // warnIfOpen.
      sslProvider
    } catch (reflectionException: Exception) {
      null
    }
  }

  fun warnIfOpen(sslProvider: Any?): Boolean {
    // A null from a failed openSession gives false.
    if (sslProvider == null) {
      return false
    }

    try {
      warnIfOpenMethod!!.invoke(sslProvider)
      return true
    } catch (ex: Exception) {
      return false
    }
  }
}
