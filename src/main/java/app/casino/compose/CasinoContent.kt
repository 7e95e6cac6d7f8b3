/*
 * Builds the casino screen and a row that puts a button between two lines. CasinoScreen starts the
 * main view model's work once on entering composition, then passes its other parameters on to
 * CasinoLayout to draw. ClickableBox splits its row into three equal parts and forwards taps to
 * the caller's onClick.
 */
package app.casino.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.casino.modal.ModalState
import app.casino.ui.CasinoUiState
import app.theme.LocalAppColors
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoViewModel
import app.viewmodel2.MainViewModelStart
import be.evvaria.meridianbet.casino.CasinoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mainViewModel defaults to the Hilt view model of the nearest view model store owner, so screens
 * under one owner share the same instance.
 */
@Composable
fun CasinoScreen(
    activity: CasinoActivity,
    title: String,
    navState: State<Any?>,
    onEvent: (Any?) -> Unit,
    uiState: CasinoUiState,
    onBack: () -> Unit,
    modalState: ModalState,
    viewModel: CasinoViewModel,
    mainViewModel: CasinoMainViewModel = hiltViewModel(),
) {
    // Runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        // This job runs on the IO dispatcher in the view model's scope, so it outlives the effect
        // until the view model is cleared. launch returns at once, so onScreenShown does not wait
        // for the job.
        mainViewModel.viewModelScope.launch(Dispatchers.IO, block = MainViewModelStart(mainViewModel, null, 0))
        mainViewModel.onScreenShown()
    }

    // Arguments are positional: uiState comes before onEvent and modalState follows viewModel, in
    // CasinoLayout's order rather than this function's.
    CasinoLayout(
        activity,
        title,
        navState,
        uiState,
        onEvent,
        onBack,
        viewModel,
        modalState,
        null,
        null,
        null,
    )
}

@Composable
fun ClickableBox(
    modifier: Modifier,
    onClick: (() -> Unit),
) {
    // A button between two weighted divider lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each of the three children has weight 1f and none is unweighted, so a 300dp row gives
        // each one 100dp. The 1dp lines sit vertically centred beside the 34dp button.
        Divider(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(
                    color = LocalAppColors.current.dividerColor,
                    shape = RectangleShape,
                ),
        )
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .weight(1f)
                .height(34.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalAppColors.current.dividerColor,
            ),
            contentPadding = PaddingValues(0.dp),
        ) { }
        Divider(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(
                    color = LocalAppColors.current.dividerColor,
                    shape = RectangleShape,
                ),
        )
    }
}
