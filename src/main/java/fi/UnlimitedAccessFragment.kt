package fi

import be.evvaria.meridianbet.common.R

/** The player's access: pick a limited period, or set it back to unlimited access. */
class UnlimitedAccessFragment : ExclusionChoiceFragment(24, R.string.limits_unlimited_access)
