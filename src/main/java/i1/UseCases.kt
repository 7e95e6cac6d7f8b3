package i1

import app.altano.SuspendTask

/** A SuspendTask: ProviderSwitch builds it as SingletonComponent does, (4, preferences, api helper). */
class p_2(kind: Int, first: Any?, second: Any?) : SuspendTask(kind, first, second)
