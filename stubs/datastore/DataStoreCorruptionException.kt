// Stand-in for DataStore's CorruptionException (DataStore is not in the build).
package datastore

import java.io.IOException

class DataStoreCorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
