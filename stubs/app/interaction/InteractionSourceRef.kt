// Join: the interaction source a clickable emits its presses to.
package app.interaction

typealias InteractionSourceRef = x0.i
