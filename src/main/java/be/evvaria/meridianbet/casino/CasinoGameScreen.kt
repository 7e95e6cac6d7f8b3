package be.evvaria.meridianbet.casino

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.MissionsViewModel
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
import be.evvaria.meridianbet.core.usecase.model.CasinoLaunchGameValue
import be.evvaria.meridianbet.ng.R

/**
 * The game screen: the game's name, favourite mark and the player's points above the activity's WebView with the given
 * page, then the launched game.
 * Once the game has loaded it is launched in the mode the activity was started with; loading lasts until the launch
 * answers.
 */
@Composable
fun GameScreenContent(
    activity: CasinoGameActivity,
    game: CasinoGameUI?,
    points: UserPointsPerTierUI?,
    casinoViewModel: CasinoMainViewModel,
    isFavouriteState: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    pointsViewModel: MissionsViewModel,
) {
    val launchState = casinoViewModel.launchGameState.collectAsState().value?.state
    LaunchedEffect(game?.id) {
        if (game != null) {
            isLoading.value = true
            val mode = if (activity.intent.getBooleanExtra("IS_FUN_MODE", false)) "FUN" else "REAL"
            casinoViewModel.launchGame(CasinoLaunchGameValue(game.id, mode))
        }
    }
    LaunchedEffect(launchState) {
        if (launchState != null) isLoading.value = false
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(8.dp)) {
            Text(game?.name ?: "")
            if (isFavouriteState.value) Text(stringResource(R.string.favourite), Modifier.padding(start = 8.dp))
            if (points != null) Text(stringResource(R.string.mission_points, points.points), Modifier.padding(start = 8.dp))
        }
        // The given HTML, else the given URL, until the launch result replaces them (renderGameScreen).
        val html = activity.html
        val url = activity.url
        if (html.isNotEmpty() || url.isNotEmpty()) {
            AndroidView(factory = { WebView(it).also { view -> view.webViewClient = activity.gameClient; activity.webView = view } }, modifier = Modifier.fillMaxSize()) { webView ->
                if (html.isNotEmpty()) {
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                } else {
                    webView.loadUrl(url)
                }
            }
        }
    }
}

/** The loading sheet: the player's points while the game loads, and a button that ends the loading. */
@Composable
fun LoadingContent(points: UserPointsPerTierUI?, isLoading: MutableState<Boolean>) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.game_loading))
        if (points != null) Text(stringResource(R.string.mission_points, points.points))
        Button(onClick = { isLoading.value = false }) { Text(stringResource(R.string.close)) }
    }
}
