package no.mivarex.navigation

/**
 * Used to indicate which type of fragment transaction it should be.
 * **TYPES**<br>
 * [ADD] Adds a new fragment to the container.
 * [REPLACE] Replaces an existing fragment that's currently in the container with an instance of a new fragment.
 * [SHOW] Shows an existing fragment that is currently hidden.
 * [HIDE] Hides an existing fragment.
 * [REMOVE] Removes an existing fragment.
 * [NONE] No fragment transaction.
 */
public enum class FragmentTransactionType {
    ADD,
    REPLACE,
    SHOW,
    HIDE,
    REMOVE,
    NONE
}
