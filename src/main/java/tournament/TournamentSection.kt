package tournament

import androidx.compose.runtime.Composable
import app.casino.SectionContent

/** A tournament section's title; it looks and acts like a lobby section's. */
@Composable
fun TournamentSection(text: String, onClick: (Any?) -> Unit) = SectionContent(text, onClick)
