/*
 * Robolectric tests that run two view models against a java.lang.reflect.Proxy backend, then drive
 * several library blocks directly (ResultLambda, sessionFlow and StatefulCoroutineLambda kinds).
 * The proxy records each call's first two arguments in calls and answers ok: plus the first.
 * awaitValue then polls the main looper until a LiveData holds a value. The library test runs in
 * one runBlocking scope, building fakes that record what each block does and checking those
 * records.
 */
package app.coroutine

import android.os.Looper
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import api.SportsService
import app.collections.ordered.OrderedSet
import app.effects.DisposalResult
import app.gestures.DragDirection
import app.gestures.DragSession
import app.gestures.DraggableNode
import app.imaging.ImageSession
import app.imaging.model.ImageOptions
import app.imaging.model.ImageRequest
import app.imaging.target.ImageTarget
import app.input.EditValue
import app.input.PositionMapping
import app.relocation.BringIntoViewHandle
import app.runtime.ManagedComposition
import app.runtime.RecompositionRunner
import app.state.LoadingState
import app.viewmodel2.FaceRecognitionViewModel
import app.viewmodel2.ProfileViewModel
import be.evvaria.meridianbet.core.room.model.OAuthModel
import be.evvaria.meridianbet.core.usecase.model.ChangePasswordValue
import be.evvaria.meridianbet.core.usecase.model.CheckUnicoFaceRecognitionValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.yield
import app.geometry.Bounds
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.PlayerRepository
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState
import usecase.account.AccountUseCase
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CoroutineBagTest {
    /**
     * Each entry pairs a call's path with its request value; the assertions compare only the
     * values.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /** A backend service that records each POST and answers its path; the path "fail" fails. */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SportsService::class.java)) { _, _, args ->
        synchronized(calls) { calls += args[0] as String to args[1] }
        // The answer echoes the path, so a test can tell which endpoint a view model reached.
        if (args[1] == "fail") throw IllegalStateException("down") else "ok:" + args[0]
    } as SportsService
    private val repository = PlayerRepository(service)

    private fun <T> awaitValue(liveData: MutableLiveData<T>): T {
        // Up to 300 rounds: idle the main looper so posted values arrive, return the first
        // non-null value, or else sleep 10 ms, about three seconds of sleeping in all.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); liveData.value?.let { return it }; Thread.sleep(10) }
        throw AssertionError("nothing posted")
    }

    private fun data(state: ReportResultState) = (state.result as ReportResultData).data

    @Test
    fun faceCheckAndPasswordChangeReachTheBackend() {
        val face = FaceRecognitionViewModel(repository)
        face.checkUnico("p-1", false, OAuthModel("tok", "unico"))
        assertEquals("ok:account/unico/face-recognition", data(awaitValue(face.faceRecognitionResult)))

        val profile = ProfileViewModel(AccountUseCase(service))
        profile.changePassword("old", "new", "new")
        assertEquals("ok:account/password", data(awaitValue(profile.passwordResult)))

        // The recorded values keep the order of the calls, since each awaitValue waits for its
        // result before the next call starts.
        assertEquals(
            listOf(
                CheckUnicoFaceRecognitionValue("p-1", false, OAuthModel("tok", "unico")),
                ChangePasswordValue("old", "new", "new"),
            ),
            calls.map { it.second }
        )
    }

    @Test
    fun aFailingCallIsPostedAsAnError() {
        val failing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SportsService::class.java)) { _, _, _ -> throw IllegalStateException("down") } as SportsService
        val profile = ProfileViewModel(AccountUseCase(failing))
        profile.changePassword("a", "b", "b")
        // Because every proxy call throws, the posted state must wrap a ReportResultError.
        assertTrue(awaitValue(profile.passwordResult).result is ReportResultError)
    }

    @Test
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    fun libraryBlocksComputeFromTheirInput() = runBlocking {
        // ResultLambda: the disposal result and the invalidation both clear the loader.
        val loading = LoadingState(true)
        (ResultLambda(loading, 0)(null) as DisposalResult).dispose()
        assertFalse(loading.getValue())
        loading.setValue(true)
        ResultLambda(loading, 1)(null)
        assertFalse(loading.getValue())

        // sessionFlow: a press at the packed offset, then its release once the pointer goes up.
        val source = MutableInteractionSource()
        val seen = mutableListOf<Interaction>()
        // UNDISPATCHED subscribes the collector at once; the interactions flow drops what is
        // emitted while no one collects.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { seen += it } }
        val pressed = mutableStateOf<Any?>(null)
        // Release comes at once and succeeds, so the press is expected to end with a Release.
        val scope = object : PressGestureScope, Density by Density(1f) {
            override suspend fun awaitRelease() {}
            override suspend fun tryAwaitRelease() = true
        }
        // The packed value holds 3f's raw bits in the upper 32 bits and 4f's in the lower, which
        // Compose's Offset reads as (3, 4).
        launch { sessionFlow(this, pressed, source, scope, (3f.toRawBits().toLong() shl 32) or 4f.toRawBits().toLong()) }.join()
        // Yielding lets the collector take the release before it is cancelled.
        yield()
        collector.cancel()
        val press = seen[0] as PressInteraction.Press
        assertEquals(Offset(3f, 4f), press.pressPosition)
        assertTrue((seen[1] as PressInteraction.Release).press === press && pressed.value == null)

        // Block 1: the caret rectangle of the larger selection end is brought into view; empty text gets a default line.
        val brought = mutableListOf<Bounds>()
        val requester = object : BringIntoViewHandle(BringIntoViewRequester()) {
            // The handle records each rectangle and returns at once, without scrolling.
            override fun bringIntoView(bounds: Bounds, continuation: Continuation<Any?>): Any? = Unit.also { brought += bounds }
        }
        val controller = TextFieldController(TextLayoutSpec(TextStyle(fontSize = 10.sp), Density(2f), null))
        for (text in listOf("abc", "")) {
            // For abc the larger end of TextRange(2, 1) is 2, which the mapping keeps. For the
            // empty text the mapping coerces it to 0, and the expected 20-high rectangle matches
            // 10.sp at density 2.
            val layout = LayoutResultHolder(TextLayout(LayoutInput(LayoutText(text)), 5f, 12f))
            (StatefulCoroutineLambda(requester, EditValue(TextRange(2, 1)), controller, layout, PositionMapping { it.coerceAtMost(text.length) }, null)
                as suspend CoroutineScope.() -> Any?)(this)
        }
        assertEquals(listOf(Bounds(10f, 0f, 10f, 12f), Bounds(0f, 0f, 1f, 20f)), brought)

        // Block 4: the runner is claimed, its compositions invalidated, its info listed, and all released afterwards.
        val composition = ManagedComposition()
        val runner = RecompositionRunner(listOf(composition))
        var during: List<Any?> = emptyList()
        // The block snapshots the running recomposers while the run is in progress.
        val run = StatefulCoroutineLambda(runner, { _, _ -> during = (RecompositionRunner.runningRecomposers.value as OrderedSet).toList() }, app.runtime.FrameClock(), null)
        withTimeout(5000) { (run as suspend CoroutineScope.() -> Any?)(this) }
        assertTrue(composition.invalidated && during == listOf(runner.info))
        // After the run the runner's job is cleared and no recomposer is listed as running.
        assertEquals(null, runner.runnerJob)
        assertTrue((RecompositionRunner.runningRecomposers.value as OrderedSet).isEmpty())
        runner.stateFlow.value = Recomposer.State.ShuttingDown
        // Once the state is ShuttingDown, a new run fails with the message Recomposer shut down.
        assertEquals("Recomposer shut down", runCatching { (StatefulCoroutineLambda(runner, { _, _ -> }, app.runtime.FrameClock(), null) as suspend CoroutineScope.() -> Any?)(this) }.exceptionOrNull()?.message)

        // Block 7: the drag starts from the node's value and moves it by each delta.
        val node = DraggableNode(2f)
        val session = DragSession(listOf(1f, 3f))
        (StatefulCoroutineLambda(session, node, DragDirection.Backward, Job(), null, 7) as suspend (Any?) -> Any?)(app.gestures.DragScope())
        // The backward drag starts from -2, the node's 2 negated. The node ends at 2 + 1 + 3 = 6
        // with dragging cleared.
        assertEquals(-2f, session.initialValue)
        assertTrue(node.position == 6f && !node.dragging)

        // Block 9: the image chain's first step loads the request for the target size.
        val image = StatefulCoroutineLambda(ImageSession("cat.png"), ImageRequest(listOf({ s, t -> "${s.data}@${t.width}x${t.height}" })), ImageTarget(20, 10), ImageOptions(), null, null, 9)
        // The only step formats the request data with the target's width and height, giving
        // cat.png@20x10.
        assertEquals("cat.png@20x10", (image as suspend CoroutineScope.() -> Any?)(this))
    }
}
