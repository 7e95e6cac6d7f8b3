package retry

import contracts.SettingsRepository

/** The retry policy over the settings repository (SingletonComponent.createRetryPolicy). */
class RetryPolicy(val settings: SettingsRepository, val kind: Int)
