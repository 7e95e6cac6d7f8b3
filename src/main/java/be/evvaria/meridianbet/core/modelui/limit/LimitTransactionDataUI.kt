package be.evvaria.meridianbet.core.modelui.limit

import be.evvaria.meridianbet.core.room.model.CurrentLimitModel

/** The limit being edited; [currentValue] holds what the user typed. */
class LimitTransactionDataUI(var currentValue: CurrentLimitModel? = null)
