/*
 * Implements many unrelated callback interfaces in one class, where the constructor picks a
 * variant by setting kind and the object that target holds. Each override casts target to the type
 * it needs, so a method only works on an instance built with a matching target. Otherwise the cast
 * throws ClassCastException. Only X, the kind-only constructor and onFailure read kind. The rest
 * tell variants apart only by which interface method is called. The breadcrumb path needs a to
 * store a receiver before m has an effect, and m then serializes the event through toEventJson.
 */
package app.coroutine

import android.content.ClipDescription
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.media.AudioAttributes
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager

import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback

import be.evvaria.meridianbet.ng.R

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.zxing.common.BitMatrix
import com.ipification.mobile.sdk.im.ui.IMVerificationActivity

import kotlinx.coroutines.flow.MutableStateFlow

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException
import org.json.JSONObject

/** Implements several unrelated callbacks; [kind] selects the variant and [target] holds its state. */
class CallbackHub : co.a_2, ir.b_2, jr.a_2, FutureCallback<Any?>,
        com.google.android.gms.common.api.internal.q_2, SuccessContinuation<Any?, Any?>, fv.a_2, ln.s_2, ln.a_2,
        ws.q_2, dw.c_2, n10.l_2, com.google.android.gms.common.api.internal.l_2 {
    /**
     * Read by X (16 or not) and onFailure (8 or not), and by the kind-only constructor to choose
     * the initial target.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable state for the active variant; a overwrites it, and every other method casts it to
     * its own expected type.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 16 builds from an AssetManager target and passes this instance, whose y opens asset
     * paths; every other kind needs a Resources target and a loader from the factory for Uri to
     * AssetFileDescriptor.
     */
    override fun X(factory: ln.x_2): ln.r_2 {
        when (kind) {
            16 -> return ln.b_2(0, target as AssetManager, this)
            else -> return ln.b_2(target as Resources, factory.b(Uri::class.java, AssetFileDescriptor::class.java))
        }
    }

    /**
     * Chooses the starting target by kind: 18 leaves it null, 21 and 25 get specific objects, and
     * every other kind gets an empty CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                this.target = null
                return
            }
            21 -> {
                this.target = nt.g_2(0)
                return
            }
            25 -> {
                // This initial value is one that updateState always replaces, whatever update it
                // receives.
                this.target = MutableStateFlow<Any?>(o5.g1_2.b)
                return
            }
            else -> {
                this.target = CopyOnWriteArrayList<Any?>()
                return
            }
        }
    }

    /**
     * Copies three fields of the source into a new entry and passes it to the object in target.
     */
    override fun f(source: a1.f0_2) {
        val entry = zo.l_2(6)
        entry.c = source.g as String?
        entry.b = source.e
        entry.e = source.i as String?
        (this.target as nw.s0_2).c(entry)
    }

    /**
     * Shows the message and then hides loading; the second cast throws unless the fragment's
     * activity is the verification activity class.
     */
    override fun g(message: String?) {
        val fragment = this.target as kv.a_2
        com.bumptech.glide.c_2.x(fragment.requireActivity(), message)
        (fragment.activity as IMVerificationActivity).hideLoading()
    }

    /**
     * The flag is ignored and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind at 10 and builds the target from the context.
     */
    constructor(context: Context) {
        this.kind = 10
        this.target = nw.x0_2(context, 2)
    }

    /**
     * Success needs no action here.
     */
    override fun onSuccess(result: Any?) {
    }

    /**
     * Kind 28 stores an object with a friction value and a coefficient scaled by density.
     */
    constructor(density: c4.c_2) {
        this.kind = 28
        val friction = r0.i0_2.a
        val spline = a6.a_2()
        spline.a = friction
        val scale = density.b()
        r0.f0_2.a
        // With a scale of 1.0 the coefficient is 386.0878 × 160 × 0.84 ≈ 51890.2, and with a scale
        // of 2.0 it is about 103780.4.
        spline.b = scale * 386.0878f * 160.0f * 0.84f
        this.target = spline
    }

    /**
     * Storing the receiver turns on m; until this runs, m drops every event.
     */
    override fun a(receiver: kr.q_2?) {
        this.target = receiver
        // The message appears only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Builds a binder call by hand: interface token, then request, client parameters and callback
     * binder, in the order the receiving side reads them.
     */
    override fun accept(apiClient: Any?, completionSource: Any?) {
        val client = apiClient as wp.j_2
        val taskCompletionSource = completionSource as TaskCompletionSource<*>
        val request = this.target as jq.e_2
        val callback = wp.i(0, taskCompletionSource)
        try {
            val service: com.google.android.gms.internal.measurement.y_2 = client.q() as wp.g_2
            val parameters = client.y()
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(service.c)
            wp.a_2.c(parcel, request)
            wp.a_2.c(parcel, parameters)
            parcel.writeStrongBinder(callback)
            try {
                // A one-way transact does not wait for a reply; the outcome arrives through the
                // callback binder written above.
                service.b.transact(14, parcel, null, IBinder.FLAG_ONEWAY)
            } finally {
                // The parcel is recycled even when transact throws.
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
            // On a failed call the internal-error status and the callback's completion state are
            // passed on, so the caller is not left waiting.
            m6.d_2.M(Status.RESULT_INTERNAL_ERROR, false, callback.b)
        }
    }

    /**
     * Looks up by class in the map held in target and returns null when the class has no entry.
     */
    fun forClass(type: Class<*>): gy.q_2? {
        return (this.target as Map<*, *>)[type] as gy.q_2?
    }

    /**
     * Passes the seven provider values positionally, a through g, so their order must match the
     * constructor called.
     */
    override fun create(): Any {
        val providers = this.target as qr.b_2
        return hn.o_2(providers.a as kn.d_2, providers.b as kn.d_2, providers.c as kn.d_2, providers.d as kn.d_2,
                providers.e as hn.k_2, providers.f as hn.k_2, providers.g as a2.o_2)
    }

    override fun l(contents: String?, format: ws.a_2?, map: Map<*, *>?): BitMatrix {
        if (format == ws.a_2.UPC_A) {
            // Only UPC-A is accepted; it goes to the wrapped writer as EAN-13, built from "0" and
            // contents.
            return (this.target as nt.g_2).l(r.z_2.f("0", contents), ws.a_2.EAN_13, map)
        }
        // Any other format, null included, is rejected.
        throw IllegalArgumentException("Can only encode UPC-A, but got $format")
    }

    // Forwards an analytics event to Crashlytics as a breadcrumb.
    override fun m(bundle: Bundle, name: String) {
        // A null receiver means a has not stored one, so the event is dropped silently.
        val receiver = this.target as kr.q_2?
        if (receiver != null) {
            try {
                // For name "purchase" and a bundle holding value=5, the result is
                // $A$:{"name":"purchase","parameters":{"value":5}}.
                val breadcrumb = "\$A\$:" + toEventJson(bundle, name)
                val controller = receiver.a
                // The timestamp is an offset from the controller's start time d, not an absolute
                // time.
                val elapsed = System.currentTimeMillis() - controller.d
                controller.o.a.a(kr.p_2(controller, elapsed, breadcrumb, 0))
            } catch (e: JSONException) {
                // A serialization failure only logs a warning, and the event is dropped.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Clears the flag e and reads the key under the state's lock, then calls c with code 2441
     * after the lock is released, and only when a key was present.
     */
    override fun d(result: Any?) {
        val state = (this.target as rp.h_2).b
        val key = synchronized(state) {
            state.e = false
            (state.f as com.google.android.gms.common.api.internal.m_2).b as com.google.android.gms.common.api.internal.k_2?
        }
        if (key != null) {
            (state.g as rp.a_2).c(key, 2441)
        }
    }

    /**
     * Below API 27 this does nothing, since that overload with a virtual id is not available.
     */
    fun notifyViewVisibility(view: View, virtualId: Int, visible: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, visible)
        }
    }

    /**
     * Valid only for kind 25, whose target is the state flow.
     */
    fun getState(): o5.d1_2 {
        return (this.target as MutableStateFlow<*>).value as o5.d1_2
    }

    /**
     * Takes the handler's lock and posts the preview-failed message only while the flag b is set.
     */
    fun sendPreviewFailed() {
        synchronized((this.target as nv.l_2).h) {
            val handler = this.target as nv.l_2
            if (handler.b) {
                handler.a.obtainMessage(R.id.zxing_preview_failed).sendToTarget()
            }
        }
    }

    /**
     * Ignores these values.
     */
    override fun e(name: u10.f_2?, value: z10.f_2?) {
    }

    /**
     * Picks one of two implementations depending on whether the device runs API 25 or later.
     */
    constructor(uri: Uri, clipDescription: ClipDescription, uri2: Uri) {
        this.kind = 9
        this.target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) j5.g_2(uri, clipDescription, uri2) else ir.c_2(uri, clipDescription, uri2, 3)
    }

    /**
     * Ignores this entry.
     */
    override fun k(name: u10.f_2?, classId: u10.b_2?, entryName: u10.f_2?) {
    }

    /**
     * "data" and "filePartClassNames" share visitor variant 0, "strings" gets variant 1, and any
     * other name returns null so it is skipped.
     */
    override fun q(name: u10.f_2): n10.m_2? {
        val identifier = name.b()
        if ("data" == identifier || "filePartClassNames" == identifier) {
            return o10.d_2(this, 0)
        } else if ("strings" == identifier) {
            return o10.d_2(this, 1)
        }
        return null
    }

    /**
     * Returns null for every annotation.
     */
    override fun s(classId: u10.b_2?, name: u10.f_2?): n10.l_2? {
        return null
    }

    /**
     * Builds media-usage audio attributes and stores the built object as target.
     */
    constructor(config: l6.c_2) {
        this.kind = 15
        val contentType = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
        contentType.setFlags(0)
        contentType.setUsage(AudioAttributes.USAGE_MEDIA)
        val sdk = Build.VERSION.SDK_INT
        // Applies extra builder settings on API 29 and later.
        if (sdk >= Build.VERSION_CODES.Q) {
            com.sumsub.sns.internal.features.presentation.videoident.service.a_2.f(contentType)
        }
        // Applies two more settings on API 32 and later.
        if (sdk >= Build.VERSION_CODES.S_V2) {
            f7.j_2.k(contentType)
            f7.j_2.e(contentType)
        }
        this.target = contentType.build()
    }

    /**
     * Kind 8 reports encoder errors; every other kind handles a capture session that failed to
     * open.
     */
    override fun onFailure(error: Throwable) {
        when (this.kind) {
            8 -> {
                val encoder = this.target as hc.a_2
                // A codec error is reported as code 1, and any other throwable as 0.
                if (error is MediaCodec.CodecException) {
                    (encoder.e as j0.a0_2).b(1, error.message, error)
                } else {
                    (encoder.e as j0.a0_2).b(0, error.message, error)
                }
                return
            }
            else -> {
                val session = this.target as r.r1_2
                // Under the session lock, a failure only closes the session when it is in state 3,
                // 5 or 6 and was not a cancellation.
                synchronized(session.a) {
                    session.d.t()
                    val state = r.z_2.r(session.i)
                    if ((state == 3 || state == 5 || state == 6) && error !is CancellationException) {
                        Logger.w("CaptureSession", "Opening session with fail " + r.z_2.t(session.i), error)
                        session.k()
                    }
                }
                return
            }
        }
    }

    // Replaces the current state unless it already holds a newer or final one.
    fun updateState(update: o5.d1_2) {
        // Only valid for kind 25.
        val stateFlow = this.target as MutableStateFlow<Any?>
        // This is a compare-and-set loop: if another writer changes the value, compareAndSet returns false and
        // the next state is recomputed from the fresh value.
        do {
            val value = stateFlow.value
            val current = value as o5.d1_2
            // With current d_2 at a=3, an update with a=5 wins but one with a=2 is discarded. A
            // k0_2 state is final, and any other state type throws.
            val next = if (current is o5.u0_2 || current == o5.g1_2.b) {
                update
            } else when (current) {
                is o5.d_2 -> if (update.a > current.a) update else current
                is o5.k0_2 -> current
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!stateFlow.compareAndSet(value, next))
    }

    /**
     * Both paths return an already completed task holding null; only non-null settings run the
     * core's steps.
     */
    override fun then(result: Any?): Task<Any?> {
        val settings = result as sr.a_2?
        val controller = this.target as zv.h_2
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val core = controller.f as kr.n_2
        kr.n_2.a(core)
        core.m.p(core.e.a, null)
        // trySetResult does not throw when the source is already complete, so repeated calls are
        // harmless.
        core.q.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Fills header fields by name. version is kept only when it is an IntArray, and a non-String
     * multifileClassName is stored as null.
     */
    override fun z(name: u10.f_2, value: Any?) {
        val header = this.target as o10.e_2
        val identifier = name.b()
        if ("version" == identifier) {
            if (value is IntArray) {
                header.d = value
                return
            }
        } else if ("multifileClassName" == identifier) {
            header.e = value as? String
        }
    }

    override fun b() {
    }

    /**
     * Opens the asset at path as a data fetcher with variant 0.
     */
    override fun y(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.d_2 {
        return com.bumptech.glide.load.data.j_2(assetManager, path, 0)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
