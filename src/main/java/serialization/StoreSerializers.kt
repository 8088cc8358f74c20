package serialization

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** What one of the app's typed stores keeps: named values. */
@Serializable
data class StoreData(val values: Map<String, String> = emptyMap())

/** Reads and writes a store's data as JSON; an unreadable file is a corruption. */
abstract class StoreDataSerializer : Serializer<StoreData> {
    override val defaultValue: StoreData = StoreData()

    override suspend fun readFrom(input: InputStream): StoreData = try {
        Json.decodeFromString(StoreData.serializer(), input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("Cannot read the store", e)
    }

    override suspend fun writeTo(t: StoreData, output: OutputStream) {
        output.write(Json.encodeToString(StoreData.serializer(), t).toByteArray())
    }
}

object PrimaryStoreSerializer : StoreDataSerializer()

object SecondaryStoreSerializer : StoreDataSerializer()

object TertiaryStoreSerializer : StoreDataSerializer()
