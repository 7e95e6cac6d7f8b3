package app.casino.common

import androidx.compose.ui.Modifier
import s1.q_2

/** The "show more" button, called with an explicit composer. */
fun ShowMoreButton(modifier: Modifier, onClick: () -> Any?, composer: q_2, changed: Int) =
    composer.call { app.components.ShowMoreButton(modifier) { onClick() } }
