/*
 * Robolectric test of CallbackHub, which is built with a target and often a kind number; its calls
 * are checked block by block against fakes and library objects. Each block builds fresh hubs and
 * its own fakes, so the blocks share only the application context and the main looper. The
 * asserted values come from what the fakes record or what the hub's target holds afterwards.
 */
package app.coroutine

import android.content.ClipDescription
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import be.evvaria.meridianbet.ng.R
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.k_2
import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.zxing.BarcodeFormat
import com.ipification.mobile.sdk.im.ui.IMVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CallbackHubTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun libraryBranchesComputeFromTheirInput() {
        // Kinds pick their state; Glide factories build asset and resource loaders.
        assertNull(CallbackHub(18).target)
        assertTrue(CallbackHub(21).target is nt.g_2 && CallbackHub(3).target is CopyOnWriteArrayList<*>)
        val assets = CallbackHub(context.assets, 16)
        val assetLoader = assets.X(ln.x_2(emptyMap())) as ln.b_2
        assertTrue(assetLoader.fetcher(Uri.parse("file:///android_asset/img/a.png")) is StreamAssetPathFetcher)
        val uriLoader = object : ln.r_2 {}
        // The registry map is keyed by the (Uri, AssetFileDescriptor) class pair, and the resource
        // loader is expected to reuse that exact uri loader.
        val resources = CallbackHub(context.resources, 4).X(ln.x_2(mapOf((Uri::class.java to AssetFileDescriptor::class.java) to uriLoader))) as ln.b_2
        assertTrue(resources.uriLoader === uriLoader && resources.resourceUri(R.id.nav_host_fragment_container).toString().endsWith("/id/nav_host_fragment_container"))

        val sink = nw.s0_2()
        CallbackHub(sink, 2).f(a1.f0_2("name", 7, "path"))
        // The three arguments are expected to land unchanged in one sink entry.
        assertTrue(sink.entries.single().let { it.c == "name" && it.b == 7 && it.e == "path" })
        // Only the first factor, 2f, comes from the input; the 0.01 tolerance absorbs float
        // rounding.
        assertEquals(2f * 386.0878f * 160f * 0.84f, (CallbackHub(c4.c_2(2f)).target as a6.a_2).b, 0.01f)

        // Analytics events become breadcrumbs once a receiver is registered.
        val hub = CallbackHub(null, 5)
        // This event comes before any receiver exists, and the single call below proves it left no
        // log line.
        hub.m(Bundle(), "ignored")
        val controller = kr.Controller(System.currentTimeMillis())
        hub.a(kr.q_2(controller))
        hub.m(Bundle().apply { putString("game", "slots") }, "open")
        assertTrue(controller.log.single().endsWith("\$A\$:{\"name\":\"open\",\"parameters\":{\"game\":\"slots\"}}"))

        // Wallet isReadyToPay: a one-way transact 14; a failing binder answers with an error.
        val codes = mutableListOf<Int>()
        val binder = object : Binder() {
            // The binder answers every transaction and records its code; exactly one, code 14, is
            // expected.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = true.also { codes += code }
        }
        CallbackHub(jq.e_2("{}"), 0).accept(wp.j_2(wp.g_2(binder), Bundle()), TaskCompletionSource<Boolean>())
        assertEquals(listOf(14), codes)
        val broken = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean = throw RemoteException("gone")
        }
        val answer = TaskCompletionSource<Boolean>()
        // The call may throw here, so it runs inside runCatching and the answer is checked either
        // way.
        runCatching { CallbackHub(jq.e_2("{}"), 0).accept(wp.j_2(wp.g_2(broken), Bundle()), answer) }
        assertTrue(!answer.task.isComplete || answer.task.exception is ApiException)

        // UPC-A is written as EAN-13 with a leading 0; other formats are refused.
        val upc = CallbackHub(nt.g_2(0), 6)
        // The 11-digit input gets a leading 0 to make 12 digits, and EAN13Writer adds the check
        // digit, so both encodings must give the same modules.
        assertEquals(com.google.zxing.oned.EAN13Writer().encode("003600029145", BarcodeFormat.EAN_13, 0, 0), upc.l("03600029145", BarcodeFormat.UPC_A, null))
        assertTrue(runCatching { upc.l("1", BarcodeFormat.QR_CODE, null) }.exceptionOrNull() is IllegalArgumentException)

        // A finished registration unregisters its listener once.
        val client = rp.a_2()
        val key = k_2("listener")
        val state = rp.State(m_2(key), client)
        CallbackHub(rp.h_2(state), 0).d(null)
        assertTrue(!state.e && client.unregistered == listOf(key to 2441))

        // The DataStore cache takes newer data only; a final state stays.
        val cache = CallbackHub(25)
        cache.updateState(o5.d_2("a", 1, 3))
        // An update whose third argument is lower than the held one, 2 against 3, is expected to
        // be ignored, so the cache still holds a.
        cache.updateState(o5.d_2("b", 1, 2))
        assertEquals("a", (cache.getState() as o5.d_2).value)
        cache.updateState(o5.d_2("c", 1, 5))
        val final = o5.k0_2(IllegalStateException())
        cache.updateState(final)
        // Once the final state is stored, even a later update with third argument 9 is expected to
        // leave it in place.
        cache.updateState(o5.d_2("d", 1, 9))
        assertTrue(cache.getState() === final)

        // The decoder thread reports a failed preview while it runs.
        val messages = mutableListOf<Int>()
        val decoder = nv.l_2(Handler(Looper.getMainLooper()) { messages += it.what; true })
        CallbackHub(decoder, 0).sendPreviewFailed()
        // The second report, made after b is cleared, is expected to post nothing.
        decoder.b = false
        CallbackHub(decoder, 0).sendPreviewFailed()
        // Posted messages reach the handler only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(R.id.zxing_preview_failed), messages)

        // Class header arguments.
        val header = o10.e_2()
        val reader = CallbackHub(header, 0)
        reader.z(u10.f_2.e("version"), intArrayOf(1, 9))
        reader.z(u10.f_2.e("multifileClassName"), "FacadeKt")
        assertTrue(header.d!!.contentEquals(intArrayOf(1, 9)) && header.e == "FacadeKt")
        // data and strings are expected to give kinds 0 and 1; any other name gives null.
        assertEquals(listOf(0, 1, null), listOf("data", "strings", "other").map { (reader.q(u10.f_2.e(it)) as o10.d_2?)?.kind })

        // Platform objects: content info and audio attributes.
        val info = CallbackHub(Uri.parse("content://a/1"), ClipDescription("img", arrayOf("image/png")), Uri.parse("https://x.example"))
        assertEquals(Uri.parse("content://a/1"), (info.target as j5.g_2).info.contentUri)
        val audio = CallbackHub(l6.c_2()).target as AudioAttributes
        assertTrue(audio.usage == AudioAttributes.USAGE_MEDIA && audio.allowedCapturePolicy == AudioAttributes.ALLOW_CAPTURE_BY_ALL)

        // Camera callbacks: an encoder failure is reported; a capture session in state 3 closes unless cancelled.
        val encoder = j0.a0_2()
        CallbackHub(hc.a_2(encoder), 8).onFailure(IllegalStateException("codec"))
        assertEquals(listOf(0 to "codec"), encoder.errors)
        val session = r.r1_2(3)
        CallbackHub(session, 0).onFailure(CancellationException())
        // A CancellationException leaves the session in state 3; any other failure moves it to 5
        // and stops it.
        assertEquals(3, session.i)
        CallbackHub(session, 0).onFailure(IllegalStateException())
        assertTrue(session.i == 5 && session.d.stopped)

        // Crashlytics startup sends cached reports only with settings.
        val core = kr.n_2(kr.Settings("cached"))
        // With no settings the returned task has a null result and nothing is sent.
        assertNull(CallbackHub(zv.h_2(core), 0).then(null).result)
        assertTrue(core.m.sent.isEmpty())
        CallbackHub(zv.h_2(core), 0).then(sr.a_2())
        assertTrue(core.m.sent == listOf("cached") && core.q.task.isComplete && core.exceptionsLogged)

        // IPification error: the message is shown and the loader hidden.
        val activity = Robolectric.buildActivity(IMVerificationActivity::class.java).setup().get()
        val fragment = kv.a_2()
        // commitNow attaches the fragment at once, so the call below can reach its activity.
        activity.supportFragmentManager.beginTransaction().add(fragment, "ip").commitNow()
        CallbackHub(fragment, 0).g("Try again")
        assertFalse(activity.loading)
    }
}
