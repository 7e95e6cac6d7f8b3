package limit

import be.evvaria.meridianbet.core.modelui.limit.ExclusionLimitUI

/** A limit option was chosen in a personal limit form. */
data class ExclusionLimitEvent(val limit: ExclusionLimitUI)

/** A new value was entered for a limit. */
data class SetLimitEvent(val limitId: String, val value: Double)
