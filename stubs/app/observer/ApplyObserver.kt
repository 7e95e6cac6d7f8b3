// Stand-in for the Recomposer's snapshot apply observer (a lambda bound to the runner).
package app.observer

import app.runtime.RecompositionRunner

class ApplyObserver(val runner: RecompositionRunner, val kind: Int)
