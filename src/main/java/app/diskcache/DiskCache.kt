/*
 * Adapts DiskLruCache to the Cache interface. Keys are hashed before use, and every entry is
 * stored as two files. EditorImpl and SnapshotImpl expose those files as metadata and data, and
 * each can be converted into the other.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : Cache {

    companion object

    // Each entry holds two values: index 0 is the metadata, index 1 the data.
    private val cache = DiskLruCache(fileSystem, directory, dispatcher, maxSize, 1, 2)

    /**
     * Turns any key into a 64-character lowercase hex SHA-256 digest, so key length and characters
     * never reach the file names.
     */
    private fun hashKey(key: String) = key.encodeUtf8().sha256().hex()

    /**
     * Returns null when the underlying cache has no readable entry for the hashed key; a returned
     * snapshot should be closed.
     */
    override fun get(key: String): Cache.Snapshot? {
        val snapshot = cache.get(hashKey(key)) ?: return null
        return SnapshotImpl(snapshot)
    }

    /**
     * Returns null whenever the underlying cache refuses an editor for the hashed key.
     */
    override fun edit(key: String): Cache.Editor? {
        val editor = cache.edit(hashKey(key)) ?: return null
        return EditorImpl(editor)
    }

    private class EditorImpl(private val editor: DiskLruCache.Editor) : Cache.Editor {
        override val metadata: Path get() = editor.file(0)
        override val data: Path get() = editor.file(1)
        override fun abort() = editor.abort()
        override fun snapshot() = editor.snapshot()?.let(::SnapshotImpl)
    }

    private class SnapshotImpl(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override val metadata: Path get() = snapshot.file(0)
        override val data: Path get() = snapshot.file(1)
        override fun edit(): Cache.Editor? = snapshot.edit()?.let(::EditorImpl)
        override fun close() = snapshot.close()
    }
}
