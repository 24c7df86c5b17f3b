package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The DataStore backend's preferences store, kept in one preferences file.
 */
class DataSource(context: Context) {
    @JvmField val store = Store(context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE))

    class Store(private val file: SharedPreferences) {
        /** Each collection reads the file's current contents on the IO dispatcher. */
        @JvmField val data: Flow<StoredPreferences> =
            flow { emit(StoredPreferences(file.all.mapKeys { CollectorState(it.key) })) }.flowOn(Dispatchers.IO)

        /** Writes one string on the IO dispatcher and returns once it is committed. */
        suspend fun edit(key: String, value: String): Boolean =
            withContext(Dispatchers.IO) { file.edit().putString(key, value).commit() }
    }
}

/** One snapshot of the store. */
class StoredPreferences(private val map: Map<CollectorState, Any?>) {
    fun asMap() = map
}

/** A key of the store. */
data class CollectorState(@JvmField val name: String)
