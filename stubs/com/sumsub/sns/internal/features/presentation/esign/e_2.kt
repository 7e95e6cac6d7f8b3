// Stand-in for Compose's snapshot ObserverHandle under the name the code uses: c() unregisters the apply observer.
package com.sumsub.sns.internal.features.presentation.esign

import app.snapshot.Snapshots

class e_2(val observer: Any, val kind: Int) {
    fun c() = synchronized(Snapshots.lock) { Snapshots.applyObservers = Snapshots.applyObservers - observer }
}
