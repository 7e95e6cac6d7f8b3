/*
 * Runs a casino game screen built with Compose. onCreate reads the launch extras, asks the view
 * models for the game, missions and points, works out a lobby address from the game URL, logs a
 * start event and then sets the content. The url and html fields are shared: onCreate fills them
 * from the intent, and renderGameScreen overwrites them whenever the launch state holds a
 * successful result, so onDestroy's end event reports the latest address. gameClient closes the
 * activity when the page navigates to the lobby address, which is only set when the game is
 * launched by URL rather than by HTML.
 */
package be.evvaria.meridianbet.casino

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.doOnLayout
import androidx.hilt.navigation.compose.hiltViewModel
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.LaunchCasinoGameUI
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
import be.evvaria.meridianbet.core.usecase.model.GetCasinoGameByIdValue
import com.google.android.gms.internal.measurement.l5_2
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dh.ReportResultState
import fh.BaseCasinoActivity
import hc.Analytics
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.MissionsViewModel

@AndroidEntryPoint
class CasinoGameActivity : BaseCasinoActivity() {

    /**
     * Internal so other code in the module can attach the game's WebView; onDestroy destroys it
     * only when it is set.
     */
    internal var webView: WebView? = null
    /**
     * Both hold an empty string rather than null: onCreate defaults missing extras to empty, and
     * renderGameScreen maps null launch fields to empty.
     */
    internal var url: String = ""
    internal var html: String = ""
    private var providerId: Int = 0
    private var gameId: Int = 0
    private var sectionId: Int = 0
    private var pageId: Int = 0
    /**
     * Nullable because getStringExtra returns null when the extra is absent, and that null
     * replaces the empty initial value.
     */
    private var launchType: String? = ""
    val userViewModel: CasinoProvidersViewModel by viewModels()
    private val casinoViewModel: CasinoMainViewModel by viewModels()
    private val pointsViewModel: MissionsViewModel by viewModels()
    private var isFunMode: Boolean? = false
    private var isCasinoPromo = false

    private val loginUrl = "https://draws.example/login"
    /**
     * Stays empty when the game arrives as HTML, and the empty value makes gameClient let every
     * navigation through.
     */
    private var lobbyUrl: String = ""
    private val lobbyUrlParam = "lobbyurl"
    private val lobbyUrlKey = "lobbyUrl"
    private val lobbyUrlKeyUpper = "lobbyURL"
    private val fallbackUrl = "https://sportsbook.example"
    private val searchUrl = "https://google.com/"
    private val startedGameUrl = ""

    private var isActive = true

    /** The game's page: going to the lobby address closes the game. */
    internal val gameClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // With lobbyUrl set to an address L, a request for L followed by any path or query
            // matches the prefix, so the activity finishes and returning true stops the WebView
            // from loading it; any other address returns false and loads normally.
            if (lobbyUrl.isEmpty() || !request.url.toString().startsWith(lobbyUrl)) return false
            finish()
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNavigationController()
        userViewModel.loadInitialData()
        // postValue delivers the Unit event on the main thread later, not during this call.
        userViewModel.showLoadingEvent.postValue(Unit)

        // Missing extras fall back to empty strings, zero ids and false, so a bare intent still
        // reaches setContent.
        url = intent.getStringExtra("urltoshow") ?: ""
        html = intent.getStringExtra("htmltoshow") ?: ""
        isCasinoPromo = intent.getBooleanExtra("isCasinoPromo", false)
        providerId = intent.getIntExtra("providerId", 0)
        gameId = intent.getIntExtra("gameId", 0)
        sectionId = intent.getIntExtra("sectionId", 0)
        pageId = intent.getIntExtra("pageId", 0)
        launchType = intent.getStringExtra("launchType")
        isFunMode = intent.getBooleanExtra("IS_FUN_MODE", false)

        // Posts the game and section ids together as one value; when the extras are missing, both
        // ids are zero.
        casinoViewModel.gameByIdLiveData.postValue(
            GetCasinoGameByIdValue(
                gameId,
                sectionId,
            )
        )
        pointsViewModel.loadMissions()
        pointsViewModel.loadPoints()

        val tracker = Analytics.tracker
        if (html.isNotEmpty()) {
            val gameName = l5_2.gameName
            // The cast allows null, which skips the event; a non-null value of another type would
            // throw ClassCastException.
            val analytics = tracker.firebaseAnalytics as FirebaseAnalytics?
            if (analytics != null) {
                val params = Bundle()
                params.putString("game_name", gameName)
                params.putString("game_url", startedGameUrl)
                analytics.logEvent("CasinoGameStarted", params)
            }
        } else {
            val gameUrl = url
            val fallbackUrl = fallbackUrl
            // The lobby address is taken from the first known query parameter that is set, else the fallback.
            try {
                val parsed = Uri.parse(gameUrl)
                lobbyUrl = parsed?.getQueryParameter(lobbyUrlParam) ?: ""
                if (lobbyUrl.isEmpty()) {
                    val parsedAgain = Uri.parse(gameUrl)
                    lobbyUrl = parsedAgain?.getQueryParameter(lobbyUrlKey) ?: ""
                }
                if (lobbyUrl.isEmpty()) {
                    lobbyUrl = Uri.parse(gameUrl).getQueryParameter(lobbyUrlKeyUpper) ?: ""
                }
                if (lobbyUrl.isEmpty()) {
                    lobbyUrl = fallbackUrl
                }
            } catch (e: Exception) {
                lobbyUrl = fallbackUrl
            }

            val gameName = l5_2.gameName
            val startedUrl = url
            val analytics = tracker.firebaseAnalytics as FirebaseAnalytics?
            if (analytics != null) {
                val params = Bundle()
                params.putString("game_name", gameName)
                params.putString("game_url", startedUrl)
                analytics.logEvent("CasinoGameStarted", params)
            }
        }

        setContent {
            renderGameScreen(pointsViewModel = pointsViewModel)
        }

        // Waits until the decor view is laid out before hiding the bars; if it is already laid
        // out, the action runs at once.
        window.decorView.doOnLayout {
            setupWindowInsets(this)
        }

        userViewModel.providersState.observe(this) { state ->
        }

        userViewModel.pointsState.observe(this) {
        }
    }

    /**
     * Reads the game name before blanking it, so the end event still carries it; url here is
     * whatever renderGameScreen last wrote, which is not necessarily the intent value.
     */
    override fun onDestroy() {
        super.onDestroy()
        val gameName = l5_2.gameName
        val gameUrl = url
        val analytics = Analytics.tracker.firebaseAnalytics as FirebaseAnalytics?
        if (analytics != null) {
            val params = Bundle()
            params.putString("game_name", gameName)
            params.putString("game_url", gameUrl)
            analytics.logEvent("CasinoGameEnd", params)
        }
        l5_2.gameName = ""
        webView?.destroy()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderGameScreen(
        casinoViewModel: CasinoMainViewModel = hiltViewModel(),
        pointsViewModel: MissionsViewModel,
    ) {
        val launchGameState = casinoViewModel.launchGameState.collectAsState()
        // Anything other than a Success state yields null, so the UI sees a null game and null
        // points while loading or after an error.
        val game = (casinoViewModel.gameState.collectAsState().value?.state
                as? ReportResultState.Success<*>)?.data as CasinoGameUI?
        val points = (pointsViewModel.pointsState.collectAsState().value?.state
                as? ReportResultState.Success<*>)?.data as UserPointsPerTierUI?

        val isFavouriteState = remember { mutableStateOf(game?.favourite ?: false) }
        // Runs during composition, so each recomposition with a successful launch rewrites url and
        // html; a Success with null data leaves them unchanged.
        val launchState = launchGameState.value?.state
        if (launchState is ReportResultState.Success<*>) {
            val launchGame = launchState.data as LaunchCasinoGameUI?
            if (launchGame != null) {
                url = launchGame.url ?: ""
                html = launchGame.html ?: ""
            }
        }
        // remember seeds the favourite flag only once; keying the effect on game?.favourite resets
        // the flag each time the loaded value changes, for example from null to true when the game
        // arrives.
        LaunchedEffect(game?.favourite) {
            isFavouriteState.value = game?.favourite ?: false
        }

        val loading = remember { mutableStateOf(false) }
        // Refusing the Hidden value keeps the sheet from being swiped or tapped away; together
        // with the empty onDismissRequest, only setting loading to false removes it.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )

        // LoadingContent and GameScreenContent receive this same loading state object, so
        // whichever of them changes it shows or hides the sheet.
        if (loading.value) {
            ModalBottomSheet(
                onDismissRequest = {},
                modifier = Modifier.fillMaxSize(1f),
                sheetState = sheetState,
                containerColor = Color.White,
                tonalElevation = 8.dp,
            ) {
                LoadingContent(
                    points = points,
                    isLoading = loading,
                )
            }
        }

        // The empty clickable makes the Scaffold consume taps that no child handles.
        Scaffold(
            modifier = Modifier.statusBarsPadding().clickable {},
        ) {
            GameScreenContent(
                activity = this@CasinoGameActivity,
                game = game,
                points = points,
                casinoViewModel = casinoViewModel,
                isFavouriteState = isFavouriteState,
                isLoading = loading,
                pointsViewModel = pointsViewModel,
            )
        }
    }

    companion object {
        /** Draws the activity behind the system bars and hides them until the user swipes. */
        @JvmStatic
        fun setupWindowInsets(activity: Activity) {
            // Returns without any change if the activity has no window yet.
            val window = activity.window ?: return
            val decorView = window.decorView
            // Lets the content extend under the bars, so hiding them leaves no empty inset.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            val controller = WindowInsetsControllerCompat(window, decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe from the edge shows the bars only for a while; they hide again without
            // another call to hide.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
