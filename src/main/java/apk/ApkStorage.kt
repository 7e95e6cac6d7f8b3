package apk

/** Where a downloaded update is kept: its database row ([dao]) and the resolver that reads the file. */
class ApkStorage(val dao: Any?, val contentResolver: Any?)
