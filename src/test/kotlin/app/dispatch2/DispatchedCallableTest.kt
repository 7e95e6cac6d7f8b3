/*
 * Exercises DispatchedCallable, which takes a receiver and an integer index and, when invoked,
 * runs the branch chosen by that index on that receiver. Each test builds a real or stub receiver,
 * calls DispatchedCallable(receiver, index)() and checks either the returned value or the effect
 * left on the receiver. The index numbers used here must therefore match the branches they are
 * meant to reach. All tests run under Robolectric against one FragmentActivity per test instance.
 * Backend traffic goes through a dynamic proxy that records every call in a shared list and
 * answers with the requested path.
 */
package app.dispatch2

import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper
import androidx.navigation.NavHostController
import be.evvaria.meridianbet.ng.R
import descriptors.Descriptor
import descriptors.SerialDescriptorBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import serializers.PolymorphicSerializerHolder
import java.io.File
import java.net.URL
import java.net.URLClassLoader
import java.nio.file.Files
import java.util.jar.Attributes
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import java.util.jar.Manifest
import kotlin.reflect.typeOf
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import api.SportsService
import app.viewmodel2.PaysafeViewModel
import be.evvaria.meridianbet.shared.ui.view.widget.payments.MainBankTransferWidget
import be.evvaria.meridianbet.ui.view.chatjogabets.LiveChatImpl
import bindings.FilterBinding
import payments.LoadingFormHolder
import payments.PaymentFormBinding
import payments.RefreshHolder
import repository.PlayerRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DispatchedCallableTest {
    /**
     * JUnit creates a fresh instance for each test, so every test method gets its own activity,
     * already moved through setup. The views, the web view and the nav host fragment below all
     * need it as their context.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The proxy may be called from any thread, so every read and write synchronizes on this list
     * itself.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /** A backend service that records each call's path and body and answers the path. */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SportsService::class.java)) { _, _, args ->
        synchronized(calls) { calls += args[0] as String to args.getOrNull(1).takeIf { args.size > 2 } }
        "answer:" + args[0]
    } as SportsService

    private fun awaitCall(): Pair<String, Any?> {
        repeat(200) { synchronized(calls) { calls.firstOrNull()?.let { return it } }; Thread.sleep(10) }
        throw AssertionError("no backend call")
    }

    /**
     * Checks that the branches for payment forms change the views they hold.
     */
    @Test
    fun viewsFollowTheirForms() {
        // This is a factory rather than a single value, so each holder gets its own untouched
        // binding whose progress bar starts out GONE.
        val form = { PaymentFormBinding(FrameLayout(activity), Button(activity), ProgressBar(activity).apply { visibility = View.GONE }, ConstraintLayout(activity)) }
        val loading = LoadingFormHolder(form())
        DispatchedCallable(loading, 25)()
        // Index 25 must show the progress bar and hide the content layout.
        assertTrue(loading.binding.progressBar.visibility == View.VISIBLE && loading.binding.contentLayout.visibility == View.GONE)
        // Index 15 on a filter binding is checked only for running: the test passes as long as the
        // call does not throw.
        DispatchedCallable(FilterBinding(FrameLayout(activity), MainBankTransferWidget(activity)), 15)()
    }

    /**
     * Covers three indices whose results go beyond the receiver: a new identifier, a loaded chat
     * page and a refresh that fills live data later.
     */
    @Test
    fun freshIdsLiveChatAndRefresh() {
        // Index 9 must give a 36-character string, and a different one on every call.
        val first = DispatchedCallable(ns.l1_2(), 9)() as String
        assertNotEquals(first, DispatchedCallable(ns.l1_2(), 9)())
        assertEquals(36, first.length)

        // The shadow web view keeps the last URL passed to loadUrl, which shows that index 17
        // loaded exactly the address given to the chat.
        val chat = DispatchedCallable(LiveChatImpl(activity, "https://chat.example/support"), 17)() as WebView
        assertEquals("https://chat.example/support", shadowOf(chat).lastLoadedUrl)

        // A single repository backed by the recording proxy fills all three repository parameters
        // of the view model.
        val repository = PlayerRepository(service)
        val paysafe = PaysafeViewModel(repository, repository, repository)
        DispatchedCallable(RefreshHolder(paysafe), 23)()
        // The refresh may finish off the test thread. Each round therefore sleeps 10 ms and then
        // idles the Robolectric main looper, so that any value posted to rowsLiveData is
        // delivered. It stops after 200 rounds at most.
        repeat(200) { if (paysafe.rowsLiveData.value == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(paysafe.rowsLiveData.value != null)
    }

    /**
     * Each index here works on a library or framework object and is checked against a value the
     * test can work out from its own input.
     */
    @Test
    fun libraryBranchesComputeFromTheirInput() {
        // read always returns 42, so index 1 must hand back the raw reading unchanged.
        val clock = object : kotlin.time.AbstractLongTimeSource(kotlin.time.DurationUnit.SECONDS) {
            override fun read() = 42L
        }
        assertEquals(42L, DispatchedCallable(clock, 1)())
        // Index 3 on a list of one KType must give that type's classifier, String::class.
        assertEquals(String::class, DispatchedCallable(arrayListOf(typeOf<String>()), 3)())

        // Index 2 must describe a polymorphic Number as a serial name built from the base class,
        // with two elements, type and value.
        val polymorphic = DispatchedCallable(PolymorphicSerializerHolder(Number::class), 2)() as Descriptor
        assertEquals("kotlinx.serialization.Polymorphic<Number>", polymorphic.serialName())
        assertEquals(listOf("type", "value"), polymorphic.elementNames)
        // Index 11 must give a descriptor of kind OBJECT that keeps the one annotation set through
        // a.
        val unit = DispatchedCallable(p30.v0_2("kotlin.Unit", Unit).apply { a = listOf(Deprecated("x")) }, 11)() as n30.h_2
        assertTrue(unit.kind == "OBJECT" && unit.annotations.size == 1)
        // Index 8 gives equal results for the annotated and the plain Unit descriptor, so
        // annotations play no part in its result. A descriptor with the polymorphic name and kind
        // gives a different result.
        assertEquals(DispatchedCallable(unit, 8)(), DispatchedCallable(DispatchedCallable(p30.v0_2("kotlin.Unit", Unit), 11)(), 8)())
        assertNotEquals(DispatchedCallable(unit, 8)(), DispatchedCallable(polymorphic.let { n30.h_2(it.name, it.kind, 0, emptyList(), SerialDescriptorBuilder(it.name)) }, 8)())

        // Resource roots: class path directories first, then jars as zip file systems without class files.
        val dir = Files.createTempDirectory("roots").toFile()
        // The jar holds a manifest, one resource and one class file, each entry written as a
        // single byte.
        val jar = File(dir, "lib.jar")
        JarOutputStream(jar.outputStream(), Manifest().apply { mainAttributes[Attributes.Name.MANIFEST_VERSION] = "1.0" }).use { out ->
            listOf("res.txt", "A.class").forEach { out.putNextEntry(JarEntry(it)); out.write(1); out.closeEntry() }
        }
        // This empty directory comes first on the loader path and so must come first in the
        // result.
        val classes = File(dir, "classes").apply { mkdir() }
        // A null parent keeps the system class path out, so index 5 sees only these two URLs.
        val roots = DispatchedCallable(m40.g_2(URLClassLoader(arrayOf(classes.toURI().toURL(), jar.toURI().toURL()), null)), 5)() as List<*>
        // A directory root comes back as a pair whose second element is the canonical directory.
        assertEquals(classes.canonicalFile, (roots[0] as Pair<*, *>).second)
        val zip = (roots[1] as Pair<*, *>).first as l40.p0_2
        // Keys are paths rooted at a slash, and they include the manifest that JarOutputStream
        // wrote.
        assertEquals(setOf(File("/META-INF/MANIFEST.MF"), File("/res.txt")), zip.entries.keys)
        // Thirty bytes that are not a zip archive make opening this jar fail. Index 5 must then
        // return an empty list rather than throw.
        File(dir, "bad.jar").writeBytes(ByteArray(30))
        val bad = URLClassLoader(arrayOf(URL("jar:file:${File(dir, "bad.jar").path}!/")), null)
        assertEquals(emptyList<Any>(), DispatchedCallable(m40.g_2(bad), 5)())

        val created = mutableListOf<String>()
        // Index 6 must build an open helper whose database file lives under noBackupFilesDir,
        // while the lambda records the creation callback.
        val helper = DispatchedCallable(m9.g_2(activity, "bets.db", { created += "created" }, true, false).apply { j = true }, 6)() as SQLiteOpenHelper
        assertEquals(File(activity.noBackupFilesDir, "bets.db").absolutePath, helper.databaseName)
        // Opening the writable database is what creates the file, and the list shows the callback
        // ran exactly once.
        helper.writableDatabase.close()
        assertEquals(listOf("created"), created)

        val recomposer = s1.w1_2()
        val resumed = CompletableDeferred<Unit>()
        // Under Unconfined the coroutine runs straight up to its suspension, so the continuation
        // is already stored in q before the state changes below.
        CoroutineScope(Dispatchers.Unconfined).launch { suspendCancellableCoroutine<Unit> { recomposer.q = it }; resumed.complete(Unit) }
        recomposer.t.value = s1.t1_2.PendingWork
        // In PendingWork, index 16 resumes the stored continuation, and Unconfined completes
        // resumed within that same call.
        DispatchedCallable(recomposer, 16)()
        assertTrue(resumed.isCompleted)
        // In ShuttingDown, the same index must throw CancellationException.
        recomposer.t.value = s1.t1_2.ShuttingDown
        assertTrue(runCatching { DispatchedCallable(recomposer, 16)() }.exceptionOrNull() is CancellationException)

        val database = ca.WorkDatabase()
        // Index 21 reads a Long that is 0 on a fresh database. After index 20 runs with the
        // pending work sync, that value must be above 0.
        assertEquals(0L, DispatchedCallable(ca.p_2(database), 21)())
        DispatchedCallable(u9.n_2(database).apply { work += "sync" }, 20)()
        assertTrue(DispatchedCallable(ca.p_2(database), 21)() as Long > 0)

        val host = w8.k_2()
        // commitNow attaches the host synchronously, so its child fragment manager exists by the
        // time index 28 builds the controller.
        activity.supportFragmentManager.beginTransaction().add(host, "nav").commitNow()
        val controller = DispatchedCallable(host, 28)() as NavHostController
        // The fragment navigator must use the standard container id, and the dialog navigator must
        // use the host's child fragment manager.
        val fragments = controller.navigatorProvider.getNavigator<w8.g_2>("fragment")
        assertEquals(R.id.nav_host_fragment_container, fragments.containerId)
        assertTrue(controller.navigatorProvider.getNavigator<w8.e_2>("dialog").fragmentManager === host.childFragmentManager)
    }
}
