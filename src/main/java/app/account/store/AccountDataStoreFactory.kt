/*
 * Keeps each Glance balance widget's AccountInfo as JSON in its own DataStore file, chosen by the
 * widget's file key. getDataStore builds that DataStore on the private serializer, and the
 * serializer reads and writes through one shared Moshi adapter. The adapter chooses the
 * AccountState subtype from a "status" label in the JSON. Unreadable data becomes a
 * CorruptionException, and a null decode falls back to Loading.
 */
package app.account.store

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import no.mivarex.feature.widget.balance.model.AccountInfo
import strings.StringLookup

/**
 * Where each balance widget keeps its AccountInfo: one DataStore file per widget (Glance's file
 * key), holding the state as JSON. The account state is told apart by its status label, as each
 * AccountState subtype fixes it. A new widget starts in Loading.
 */
object AccountDataStoreFactory : GlanceStateDefinition<AccountInfo> {

    /**
     * Each subtype is bound to one label. If a label changes, files already written under the old
     * label fail to read.
     */
    private val adapter = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(AccountInfo.AccountState::class.java, "status")
                .withSubtype(AccountInfo.AccountState.Loading::class.java, StringLookup.lookup(1776))
                .withSubtype(AccountInfo.AccountState.Success::class.java, "success")
                .withSubtype(AccountInfo.AccountState.Failed::class.java, "failed")
        )
        .build()
        .adapter(AccountInfo::class.java)

    /**
     * Takes the file from getLocation, so the store and Glance use the same file for a fileKey.
     */
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<AccountInfo> =
        DataStoreFactory.create(serializer = AccountInfoSerializer, produceFile = { getLocation(context, fileKey) })

    override fun getLocation(context: Context, fileKey: String): File = context.dataStoreFile(fileKey)

    private object AccountInfoSerializer : Serializer<AccountInfo> {
        // Used while the file holds no data yet, so a new widget shows Loading.
        override val defaultValue: AccountInfo = AccountInfo(accountState = AccountInfo.AccountState.Loading())

        override suspend fun readFrom(input: InputStream): AccountInfo =
            try {
                // Reads the whole stream as UTF-8. A JSON null also yields defaultValue.
                adapter.fromJson(input.readBytes().decodeToString()) ?: defaultValue
            } catch (e: JsonDataException) {
                // Wrapping the failure marks the file as corrupt for DataStore, not as a plain
                // read error.
                throw CorruptionException("Cannot read widget state", e)
            } catch (e: IOException) {
                throw CorruptionException("Cannot read widget state", e)
            }

        override suspend fun writeTo(t: AccountInfo, output: OutputStream) {
            // Writes UTF-8, the encoding readFrom decodes.
            output.write(adapter.toJson(t).encodeToByteArray())
        }
    }
}
