// Join: the interaction source a clickable emits its presses to.
package app.interaction

typealias InteractionSourceRef = androidx.compose.foundation.interaction.MutableInteractionSource
