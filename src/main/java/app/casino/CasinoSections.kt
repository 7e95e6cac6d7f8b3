package app.casino

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI

/** One section in a list of a page's sections: its name, which picks it. */
@Composable
fun CasinoSections(section: CasinoSectionsUI, index: Int, onClick: (Any?) -> Unit) {
    Text(section.sectionName, Modifier.clickable { onClick(index) })
}
