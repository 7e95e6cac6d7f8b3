package app.casino.common

import androidx.compose.ui.Modifier
import s1.q_2

/** The "show more" button for compiled callers. */
fun ShowMoreButton(modifier: Modifier, onClick: l00.a_2, composer: q_2, changed: Int) =
    composer.call { app.components.ShowMoreButton(modifier) { onClick() } }
