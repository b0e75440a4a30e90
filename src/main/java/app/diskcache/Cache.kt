package app.diskcache

import java.io.Closeable
import okio.FileSystem
import okio.Path

/** A cache of entries on disk, each a metadata file and a data file, read and written by key. */
interface Cache {
    val fileSystem: FileSystem

    /** The entry for [key], or null when there is none; close the snapshot after reading. */
    fun get(key: String): Snapshot?

    /** An editor for [key], or null when the entry is being edited or read. */
    fun edit(key: String): Editor?

    interface Snapshot : Closeable {
        val metadata: Path
        val data: Path

        /** Closes this snapshot and starts an edit of its entry. */
        fun edit(): Editor?

        override fun close()
    }

    interface Editor {
        val metadata: Path
        val data: Path

        fun abort()

        /** Commits the edit and returns a snapshot of the entry, or null if it can't be read. */
        fun snapshot(): Snapshot?
    }
}
