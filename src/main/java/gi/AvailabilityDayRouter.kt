package gi

/** Hands the tapped day of the week to the limits screen. */
class AvailabilityDayRouter(val onDayClick: (Int) -> Unit)
