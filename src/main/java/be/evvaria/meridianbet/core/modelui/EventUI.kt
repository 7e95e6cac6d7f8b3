package be.evvaria.meridianbet.core.modelui

/** A row of an event or region list. */
abstract class EventUI
