/*
 * get and edit run initialize first, which on its first call deletes leftover .tmp files and takes
 * in each complete entry found on disk. A Snapshot pins an entry's files until closed, and an
 * Editor writes .tmp files that complete moves in place on commit or deletes on abort. The entries
 * map, the running size and each entry's editor and snapshot count are guarded by the instance
 * lock. A commit that leaves size above maxSize starts trimToSize later on the given dispatcher.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path

/**
 * Entries of [valueCount] files in [directory], kept at most [maxSize] bytes by evicting the least
 * recently used. An entry's files are `key.N`; an edit writes `key.N.tmp` and moves them in place
 * when it is committed. Entries found on disk are taken in on first use. [appVersion] marks the
 * layout and is not stored.
 */
class DiskLruCache(
    private val fileSystem: FileSystem,
    private val directory: Path,
    dispatcher: CoroutineDispatcher,
    private val maxSize: Long,
    private val appVersion: Int,
    private val valueCount: Int
) {
    /**
     * Access order moves each read or written key to the end, so iteration starts at the least
     * recently used entry, which is what trimToSize relies on.
     */
    private val entries = LinkedHashMap<String, Entry>(0, 0.75f, true)
    private val cleanupScope = CoroutineScope(SupervisorJob() + dispatcher)
    private var size = 0L
    private var initialized = false

    @Synchronized
    fun get(key: String): Snapshot? {
        initialize()
        val entry = entries[key] ?: return null
        if (entry.currentEditor != null && !entry.readable) return null
        entry.lockingSnapshotCount++
        return Snapshot(entry)
    }

    @Synchronized
    fun edit(key: String): Editor? {
        initialize()
        var entry = entries[key]
        // Another edit is in progress, or a reader still holds the files.
        if (entry?.currentEditor != null) return null
        if (entry != null && entry.lockingSnapshotCount != 0) return null
        if (entry == null) {
            entry = Entry(key)
            entries[key] = entry
        }
        val editor = Editor(entry)
        entry.currentEditor = editor
        return editor
    }

    private fun initialize() {
        if (initialized) return
        // This is set before the disk work, so a scan that throws is not retried by later calls.
        initialized = true
        fileSystem.createDirectories(directory)
        val files = fileSystem.list(directory)
        files.filter { it.name.endsWith(".tmp") }.forEach { fileSystem.delete(it) }
        // The key is the name up to its last dot. With valueCount 2 and files a.0, a.1 and b.0,
        // entry a is loaded, and b lacks b.1, so b.0 is deleted.
        files.map { it.name.substringBeforeLast('.') }.distinct().forEach { key ->
            val entry = Entry(key)
            if (entry.readable) {
                entry.lengths = LongArray(valueCount) { fileSystem.metadata(entry.cleanFiles[it]).size ?: 0L }
                size += entry.lengths.sum()
                entries[key] = entry
            } else {
                entry.cleanFiles.forEach { fileSystem.delete(it) }
            }
        }
    }

    @Synchronized
    private fun complete(editor: Editor, success: Boolean) {
        val entry = editor.entry
        check(entry.currentEditor == editor)
        entry.currentEditor = null
        if (success) {
            for (i in 0 until valueCount) {
                val dirty = entry.dirtyFiles[i]
                // Only indexes the editor opened have a .tmp file. On an existing entry, writing
                // just file(0) replaces key.0 and keeps key.1.
                if (fileSystem.exists(dirty)) fileSystem.atomicMove(dirty, entry.cleanFiles[i])
            }
        } else {
            entry.dirtyFiles.forEach { fileSystem.delete(it) }
        }
        // The old lengths come off before re-measuring, so a replaced value is not counted twice.
        size -= entry.lengths.sum()
        if (entry.readable) {
            entry.lengths = LongArray(valueCount) { fileSystem.metadata(entry.cleanFiles[it]).size ?: 0L }
            size += entry.lengths.sum()
        } else {
            // The lengths are zeroed first because removeEntry subtracts them again. An aborted or
            // partly written new entry ends here.
            entry.lengths = LongArray(valueCount)
            removeEntry(entry)
        }
        // trimToSize takes the same lock, so it runs only after complete returns.
        if (size > maxSize) cleanupScope.launch { trimToSize() }
    }

    @Synchronized
    private fun trimToSize() {
        while (size > maxSize) {
            // An entry under edit is skipped. If every entry is being edited, the loop stops with
            // size still above maxSize.
            val entry = entries.values.firstOrNull { it.currentEditor == null } ?: return
            removeEntry(entry)
        }
    }

    /** Drops the entry; while readers hold it, its files stay until the last snapshot closes. */
    private fun removeEntry(entry: Entry) {
        entries.remove(entry.key)
        size -= entry.lengths.sum()
        entry.lengths = LongArray(valueCount)
        if (entry.lockingSnapshotCount > 0) {
            // The entry is already out of the map; release deletes its files when the last
            // snapshot closes.
            entry.zombie = true
        } else {
            entry.cleanFiles.forEach { fileSystem.delete(it) }
        }
    }

    @Synchronized
    private fun release(entry: Entry) {
        entry.lockingSnapshotCount--
        if (entry.zombie && entry.lockingSnapshotCount == 0) {
            entry.cleanFiles.forEach { fileSystem.delete(it) }
        }
    }

    internal inner class Entry(val key: String) {
        /**
         * For key "a" and valueCount 2, these are a.0 and a.1, with edits going to a.0.tmp and
         * a.1.tmp.
         */
        val cleanFiles = List(valueCount) { directory / "$key.$it" }
        val dirtyFiles = List(valueCount) { directory / "$key.$it.tmp" }
        var lengths = LongArray(valueCount)
        var currentEditor: Editor? = null
        var lockingSnapshotCount = 0
        var zombie = false

        val readable: Boolean
            get() = cleanFiles.all { fileSystem.exists(it) }
    }

    inner class Snapshot internal constructor(private val entry: Entry) : AutoCloseable {
        private var closed = false

        fun file(index: Int): Path {
            check(!closed) { "snapshot is closed" }
            return entry.cleanFiles[index]
        }

        override fun close() {
            if (!closed) {
                // The flag keeps a second close from decrementing the count again.
                closed = true
                release(entry)
            }
        }

        fun edit(): Editor? {
            // The snapshot's own pin must be released first, since edit refuses while any snapshot
            // is open. Another caller can claim the entry in between, and then this returns null.
            close()
            return edit(entry.key)
        }
    }

    inner class Editor internal constructor(internal val entry: Entry) {
        private var done = false

        /** The file to write value [index] to; it exists, empty, until written. */
        fun file(index: Int): Path {
            check(!done) { "editor is closed" }
            val file = entry.dirtyFiles[index]
            // An opened index is committed even if nothing is written to it, replacing the clean
            // file with an empty one.
            if (!fileSystem.exists(file)) fileSystem.write(file) {}
            return file
        }

        fun abort() {
            if (done) return
            done = true
            complete(this, false)
        }

        fun snapshot(): Snapshot? {
            check(!done) { "editor is closed" }
            done = true
            complete(this, true)
            // This read takes the lock again after the commit, and it returns null when the entry
            // was removed as unreadable.
            return get(entry.key)
        }
    }
}
