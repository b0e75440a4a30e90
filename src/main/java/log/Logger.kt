package log

import timber.log.Timber

/**
 * The app's log front: each call goes to Timber at the level its name gives, and the planted trees
 * decide where it ends up. Tree and DebugTree are Timber's, so a tree written for one is a tree for
 * the other.
 */
object Logger {

    abstract class Tree : Timber.Tree()

    open class DebugTree : Timber.DebugTree()

    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    fun treeCount(): Int = Timber.treeCount

    fun log(message: String) = Timber.d(message)

    fun d(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun verbose(message: String) = Timber.v(message)

    fun info(message: String) = Timber.i(message)

    fun api(message: String) = Timber.i(message)

    fun e(t: Throwable?, message: String) = Timber.e(t, message)

    fun e(t: Throwable?) = Timber.e(t)

    fun e(message: String?) = Timber.e(message)

    fun logError(t: Throwable?) = Timber.e(t)

    // Logged at error level, so the crash and bug reporters' trees take it as an error.
    fun dAsErrorInBugfenderAndCrashlytics(message: String) = Timber.e(message)

    fun error(t: Throwable?, message: String) = Timber.e(t, message)

    fun warning(t: Throwable?, message: String) = Timber.w(t, message)
}
