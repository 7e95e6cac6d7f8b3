// Join: DataStore's migration run (DataMigrationInitializer) under the name the code uses.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package migrations

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Migrations {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun runAll(migrations: List<*>, api: InitializerApi<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { DataMigrationInitializer.getInitializer(migrations as List<DataMigration<Any?>>)(api) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
