package bets

/** A bet's menu was opened. */
object MenuOpenEvent
