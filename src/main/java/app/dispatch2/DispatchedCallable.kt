/*
 * Runs one of thirty actions chosen by caseIndex. Each action casts the single payload to the type
 * it needs and returns a result, or Unit when the action is run only for its effect. Most branches
 * make one or two calls on a view, binding, dialog or view model. A few build larger objects:
 * serial descriptors, an SQLiteOpenHelper, a NavHostController tied to a fragment's saved state,
 * and a list of class path roots read from directories and jar files. Each branch needs payload to
 * have the matching runtime type, otherwise the cast throws ClassCastException, and any index
 * outside 0..28 runs the donation-sending branch.
 */
package app.dispatch2

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import be.evvaria.meridianbet.ng.R
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.InputRowWidget
import be.evvaria.meridianbet.shared.ui.view.widget.payments.MainBankTransferWidget
import be.evvaria.meridianbet.ui.view.chatjogabets.LiveChatImpl

import app.dispatch.ActionDispatcher

import bindings.FilterBinding
import bindings.TicketViewBinding

import dialogs.DialogHolder

import donation.DonationFragment

import payments.ActionFormHolder
import payments.ConfirmFormHolder
import payments.LoadingFormHolder
import payments.RefreshHolder
import payments.SubmitFormHolder

import popups.InfoDialog

import screens.ProgressHolder
import screens.SecondProgressHolder

import serializers.PolymorphicSerializerHolder

import sheets.SheetHolder

import verification.BlinkingHolder
import verification.ItsmeHolder

import viewmodels.SendDonationTask
import viewmodels.VerificationViewModel

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.UUID

import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import l40.g0
import l40.p0_2

import ns.l1_2

import p30.v0_2
import p30.z0_2

import s1.w1_2

/**
 * Holds the payload and branch index fixed at construction, so one instance always runs the same
 * branch each time it is invoked.
 */
class DispatchedCallable(
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int,
) : () -> Any? {

    /**
     * Branches never share state with each other; the only input is payload, and the result is
     * whatever the chosen branch's last expression yields.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (payload as NotificationsHolder).notifications.startFetchingForPopupNotifications()
                Unit
            }
            // Returns whatever the read call yields for the given time source, with no further
            // processing.
            1 -> kotlin.time.LongTimeSources.read(payload as AbstractLongTimeSource)
            2 -> {
                val serializer = payload as PolymorphicSerializerHolder<*>
                // Builds a descriptor under the serial name "kotlinx.serialization.Polymorphic"
                // with no type parameters, passing the serializer wrapped as ActionDispatcher case
                // 17, then pairs it with the serializer's base class.
                val descriptor = a.a_2.h(
                    "kotlinx.serialization.Polymorphic",
                    n30.c_2.f,
                    arrayOf<n30.g_2>(),
                    ActionDispatcher(serializer, 17),
                )
                n30.b_2(descriptor, serializer.baseClass)
            }
            // Only the first element is used; an empty list throws IndexOutOfBoundsException
            // before any classifier is read.
            3 -> ((payload as ArrayList<*>)[0] as KType).classifier
            4 -> {
                val dialog = payload as DialogHolder
                // The callback is required: if it is null the call throws NullPointerException
                // before dismiss, so the dialog stays open.
                dialog.callback!!.onConfirm()
                dialog.dismiss()
                Unit
            }
            5 -> {
                // Returns one list: directory roots first, then jar roots, each in the order the
                // class loader reports them.
                val resources = payload as m40.g_2
                val classLoader = resources.e
                val fileSystem = resources.f
                // Class path entries that are plain directories
                val directoryRoots = ArrayList<Any>()
                // Looking up the empty resource name yields every class path root that is a
                // directory or that exposes a directory entry.
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Non-file URLs such as jar: entries are dropped here, because they are
                    // collected below through their manifests.
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        val directory = k7.q_2.v(File(url.toURI()))
                        Pair(fileSystem, directory)
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                // Class path entries inside jar files, opened as zip file systems
                val jarRoots = ArrayList<Any>()
                // Every jar on the class path that carries a manifest shows up here, so the
                // manifest lookup enumerates the jars themselves.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    val separatorIndex =
                        if (urlString.startsWith("jar:file:")) urlString.lastIndexOf("!") else -1
                    val root = if (separatorIndex != -1) {
                        // For "jar:file:/libs/x.jar!/META-INF/MANIFEST.MF", substring(4, index of
                        // "!") gives "file:/libs/x.jar", which is turned into a File and then into
                        // a path.
                        val zipPath = k7.q_2.v(File(URI.create(urlString.substring(4, separatorIndex))))
                        val fileHandle = fileSystem.B(zipPath)
                        val zipFileSystem = try {
                            // Scan backwards for the end of central directory record
                            var eocdOffset = fileHandle.size() - 22
                            if (eocdOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.size())
                            }
                            // The record's trailing comment is at most 65535 bytes, so the scan
                            // goes back no further than 65536 bytes before the latest start, and
                            // never below offset 0.
                            val stopOffset = Math.max(eocdOffset - 65536L, 0L)
                            var found: p0_2? = null
                            // Moves back one byte per pass until the signature matches. For
                            // example, a 1000-byte file ending in a 10-byte comment has its record
                            // at 968; the scan starts at 978 and matches after 10 steps.
                            do {
                                val eocdSource = g0(fileHandle.b(eocdOffset))
                                var commentLength = 0
                                val eocdRecord = try {
                                    // A mismatch here is not an error; it returns null so the loop
                                    // tries one byte earlier.
                                    if (eocdSource.readIntLe() != 101010256) {
                                        null
                                    } else {
                                        val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDirectory = eocdSource.readShortLe().toInt() and 0xffff
                                        val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                        // Archives split over several disks are rejected: the
                                        // entry counts must agree and both disk numbers must be
                                        // zero.
                                        if (entryCount != (eocdSource.readShortLe().toInt() and 0xffff).toLong() ||
                                            diskNumber != 0 || diskWithCentralDirectory != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the central directory size, which the code does
                                        // not use, to reach the directory offset.
                                        eocdSource.skip(4L)
                                        // The 32-bit offset is masked to stay unsigned, so values
                                        // above Int.MAX_VALUE do not turn negative.
                                        val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                        commentLength = eocdSource.readShortLe().toInt() and 0xffff
                                        val record = e8.a_2(entryCount, centralDirectoryOffset, commentLength)
                                        // The comment is read only to consume it; its text is
                                        // discarded.
                                        eocdSource.readUtf8(commentLength.toLong())
                                        record
                                    }
                                } finally {
                                    eocdSource.close()
                                }
                                if (eocdRecord != null) {
                                    var record: e8.a_2 = eocdRecord
                                    // A zip64 locator, if present, points to the 64-bit record
                                    val locatorOffset = eocdOffset - 20
                                    if (locatorOffset > 0L) {
                                        val locatorSource = g0(fileHandle.b(locatorOffset))
                                        var locatorError: Throwable? = null
                                        try {
                                            // Without the locator signature the 32-bit record
                                            // stays in use; with it, the zip64 values replace that
                                            // record.
                                            if (locatorSource.readIntLe() == 117853008) {
                                                val diskWithZip64Record = locatorSource.readIntLe()
                                                val zip64RecordOffset = locatorSource.readLongLe()
                                                // The total disk count must be exactly 1 and the
                                                // record must sit on disk 0, so spanned archives are
                                                // rejected here as well.
                                                if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                val zip64Source = g0(fileHandle.b(zip64RecordOffset))
                                                var zip64Record: e8.a_2? = null
                                                var zip64Error: Throwable? = null
                                                try {
                                                    val signature = zip64Source.readIntLe()
                                                    if (signature != 101075792) {
                                                        throw IOException(
                                                            "bad zip: expected " + m40.b_2.d(101075792) +
                                                                " but was " + m40.b_2.d(signature)
                                                        )
                                                    }
                                                    // Skips the record size and version fields, which
                                                    // the code does not use.
                                                    zip64Source.skip(12L)
                                                    val diskNumber = zip64Source.readIntLe()
                                                    val diskWithCentralDirectory = zip64Source.readIntLe()
                                                    val entryCount = zip64Source.readLongLe()
                                                    if (entryCount != zip64Source.readLongLe() ||
                                                        diskNumber != 0 || diskWithCentralDirectory != 0
                                                    ) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    // Skips the central directory size so the next read
                                                    // is the 64-bit directory offset.
                                                    zip64Source.skip(8L)
                                                    val centralDirectoryOffset = zip64Source.readLongLe()
                                                    // The comment length comes from the 32-bit record,
                                                    // because the zip64 record is built from it and has
                                                    // no comment field read here.
                                                    zip64Record = e8.a_2(entryCount, centralDirectoryOffset, commentLength)
                                                } catch (error: Throwable) {
                                                    zip64Error = error
                                                }
                                                try {
                                                    zip64Source.close()
                                                } catch (closeError: Throwable) {
                                                    // A close failure becomes the error only when
                                                    // nothing failed earlier. Otherwise it is added to
                                                    // the first error as suppressed, and the first
                                                    // error is the one rethrown.
                                                    if (zip64Error == null) zip64Error = closeError else zip64Error.addSuppressed(closeError)
                                                }
                                                if (zip64Error != null) {
                                                    throw zip64Error
                                                }
                                                // Reached only when no error was thrown, so
                                                // zip64Record has been set at this point.
                                                record = zip64Record!!
                                            }
                                        } catch (error: Throwable) {
                                            locatorError = error
                                        }
                                        try {
                                            locatorSource.close()
                                        } catch (closeError: Throwable) {
                                            // Same rule as the zip64 source: the first error wins
                                            // and close errors are added to it as suppressed.
                                            if (locatorError == null) locatorError = closeError else locatorError.addSuppressed(closeError)
                                        }
                                        if (locatorError != null) {
                                            throw locatorError
                                        }
                                    }
                                    // Read the central directory entries
                                    val entries = ArrayList<m40.i>()
                                    // Reads record.a entries, one after another, from the source
                                    // opened at record.b.
                                    val directorySource = g0(fileHandle.b(record.b))
                                    var directoryError: Throwable? = null
                                    try {
                                        val entryCount = record.a
                                        var index = 0L
                                        while (index < entryCount) {
                                            val entry = m40.b_2.e(directorySource)
                                            // An entry whose local header offset is at or beyond
                                            // record.b is treated as a corrupt archive, and the
                                            // whole jar fails.
                                            if (entry.h >= record.b) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            // Entries are still read one by one even when filtered
                                            // out, so the source stays in step with the next
                                            // entry; only those that k7.q_2.g accepts are kept.
                                            if (k7.q_2.g(entry.a)) {
                                                entries.add(entry)
                                            }
                                            index += 1L
                                        }
                                    } catch (error: Throwable) {
                                        directoryError = error
                                    }
                                    try {
                                        directorySource.close()
                                    } catch (closeError: Throwable) {
                                        if (directoryError == null) directoryError = closeError else directoryError.addSuppressed(closeError)
                                    }
                                    if (directoryError != null) {
                                        throw directoryError
                                    }
                                    // Finding a valid record ends the scan, and the kept entries
                                    // are handed over together with the jar path and the file
                                    // system.
                                    found = p0_2(zipPath, fileSystem, m40.b_2.b(entries))
                                    break
                                }
                                eocdOffset -= 1L
                            } while (eocdOffset >= stopOffset)
                            // If the scan reaches stopOffset with no match, the jar is reported as
                            // not a zip.
                            found ?: throw IOException("not a zip: end of central directory signature not found")
                        } catch (error: Throwable) {
                            // On any failure the handle is closed before rethrowing, and a close
                            // failure is attached to the original error rather than replacing it.
                            try {
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                error.addSuppressed(closeError)
                            }
                            throw error
                        }
                        try {
                            // After a successful parse, a failure to close the handle is discarded
                            // and the parsed root is still returned.
                            fileHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        Pair(zipFileSystem, m40.g_2.h)
                    } else {
                        null
                    }
                    // A jar that fails to parse does not reach this point: its exception leaves
                    // the whole branch.
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                directoryRoots + jarRoots
            }

            6 -> {
                // Builds a database helper from configuration.d, callback f, name e and value h,
                // then applies the logging flag j.
                val configuration = payload as m9.g_2
                val callback = configuration.f
                val name = configuration.e
                // The database file goes under noBackupFilesDir only when a name is present and
                // flag g is set. Otherwise configuration.e is passed unchanged.
                val helper: SQLiteOpenHelper = if (name != null && configuration.g) {
                    // For example, name "app.db" becomes noBackupFilesDir/app.db, and its absolute
                    // path is passed as the database name.
                    val file = File(configuration.d.noBackupFilesDir, name)
                    m9.f_2(configuration.d, file.absolutePath, g1.q0_2(18), callback, configuration.h)
                } else {
                    m9.f_2(configuration.d, configuration.e, g1.q0_2(18), callback, configuration.h)
                }
                // Write-ahead logging is set on the helper before it is returned, so callers
                // receive it with that mode already applied.
                helper.setWriteAheadLoggingEnabled(configuration.j)
                helper
            }
            7 -> {
                (payload as TicketViewBinding).detailsContainer.visibility = View.GONE
                Unit
            }
            8 -> {
                val descriptor = payload as n30.h_2
                // Returns the result of z0_2.e for the descriptor and its k field.
                z0_2.e(descriptor, descriptor.k)
            }
            9 -> {
                payload as l1_2
                // The payload is only cast; the result is a new random UUID string on every call.
                UUID.randomUUID().toString()
            }
            10 -> {
                val sheet = payload as SheetHolder
                // As with the dialog branch, a null callback throws before dismiss, leaving the
                // sheet shown.
                sheet.callback!!.onConfirm()
                sheet.dismiss()
                Unit
            }
            11 -> {
                val serializer = payload as v0_2
                val kind = n30.l_2.i
                val typeParameters = arrayOf<n30.g_2>()
                // The name is a fixed literal, so this check and the kind check below guard the
                // same rules a general descriptor builder applies.
                if ("kotlin.Unit".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == n30.l_2.f) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val builder = n30.a_2("kotlin.Unit")
                builder.annotations = serializer.a
                // The element count comes from the builder, which has no elements added here, and
                // only the serializer's annotations are copied onto it.
                n30.h_2("kotlin.Unit", kind, builder.elementNames.size, typeParameters.toList(), builder)
            }
            12 -> {
                (payload as g3.l2_2?)?.let { (it as g3.o1_2).a() }
                Unit
            }
            13 -> {
                val holder = payload as BlinkingHolder
                // Progress is shown before the method is selected, so it is already visible while
                // the view model handles "BLINKING".
                holder.showProgress(true)
                (holder.lazyVerificationViewModel.value as VerificationViewModel).selectMethod("BLINKING")
                Unit
            }
            14 -> {
                val holder = payload as ItsmeHolder
                // Same order as the blinking branch, with "ITSME" as the selected method.
                holder.showProgress(true)
                (holder.lazyVerificationViewModel.value as VerificationViewModel).selectMethod("ITSME")
                Unit
            }
            15 -> {
                (payload as FilterBinding).mainBankTransferWidget as MainBankTransferWidget
                Unit
            }
            16 -> {
                val recomposer = payload as w1_2
                // The awaiter is taken and the state is checked while holding recomposer.b. If the
                // state is ShuttingDown or lower, a CancellationException is thrown with
                // recomposer.d as its cause.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.t()
                    if ((recomposer.t.value as s1.t1_2) <= s1.t1_2.ShuttingDown) {
                        throw kotlinx.coroutines.CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.d
                        )
                    }
                    awaiter
                }
                // The resume happens after the lock is released, so recomposer.b is not held
                // during it. A null awaiter means there is nothing to resume.
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            17 -> LiveChatImpl.buildChat(payload as LiveChatImpl)
            18 -> {
                (payload as ProgressHolder).showProgress(true)
                Unit
            }
            19 -> {
                (payload as SecondProgressHolder).showProgress(true)
                Unit
            }
            20 -> {
                ca.g_2.a(payload as u9.n_2)
                Unit
            }
            // Returns the value stored under "last_cancel_all_time_ms", or 0L when no value is
            // stored.
            21 -> (payload as ca.p_2).a.f().a("last_cancel_all_time_ms") ?: 0L
            22 -> {
                ((payload as SubmitFormHolder).binding.submitButton as Button).isEnabled = false
                Unit
            }
            23 -> {
                (payload as RefreshHolder).viewModel.refresh()
                Unit
            }
            24 -> {
                ((payload as ConfirmFormHolder).binding.submitButton as Button).isEnabled = false
                Unit
            }
            25 -> {
                val binding = (payload as LoadingFormHolder).binding
                // Shows the progress bar and hides the content layout together, so the two are
                // never visible at the same time after this call.
                PayoutInfoUtils.setVisible(binding.progressBar as ProgressBar, true)
                PayoutInfoUtils.setVisible(binding.contentLayout as ConstraintLayout, false)
                Unit
            }
            26 -> {
                ((payload as ActionFormHolder).binding.submitButton as Button).isEnabled = false
                Unit
            }
            27 -> {
                (payload as InfoDialog).dismiss()
                Unit
            }
            28 -> {
                val fragment = payload as w8.k_2
                // A fragment that is not attached has no context, and the branch stops with
                // IllegalStateException before anything is built.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navHostController = NavHostController(context)
                // The lifecycle owner and view model store are set before the navigators are added
                // and before any state is restored.
                navHostController.setLifecycleOwner(fragment)
                navHostController.setViewModelStore(fragment.viewModelStore)
                navHostController.navigatorProvider
                    .addNavigator(w8.e_2(fragment.requireContext(), fragment.childFragmentManager))
                val id = fragment.id
                navHostController.navigatorProvider.addNavigator(
                    w8.g_2(
                        fragment.requireContext(),
                        fragment.childFragmentManager,
                        if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                    ),
                )
                // Consuming the restored state returns it only once. It is applied before the
                // provider for the same key is registered, so later saves write the controller's
                // current state.
                val navState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    navHostController.restoreState(navState)
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    f6.a_2(navHostController, 2)
                )
                val graphState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A graph id from saved state overrides the one held on the fragment, so after
                // recreation the restored graph wins over the arguments.
                if (graphState != null) {
                    fragment.N0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    f6.a_2(fragment, 3)
                )
                val graphId = fragment.N0
                // A non-zero id from N0 wins. Otherwise the graph id and start arguments come from
                // the fragment arguments, and if both are 0 no graph is set.
                if (graphId != 0) {
                    navHostController.setGraph(graphId)
                } else {
                    val arguments = fragment.arguments
                    val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentsGraphId != 0) {
                        navHostController.setGraph(argumentsGraphId, startArgs)
                    }
                }
                navHostController
            }
            else -> {
                // Reads the amount, the checkbox and the details on the calling thread, then sends
                // them from a coroutine on Dispatchers.IO in the view model's scope.
                val fragment = payload as DonationFragment
                val viewModel = fragment.viewModel
                val amount = PayoutInfoUtils.parseAmount((fragment.binding.amountInput as InputRowWidget).value)
                val checked = (fragment.binding.checkBox as CheckBox).isChecked
                // A missing donation sends an empty details string instead of null.
                val transactionDetails = fragment.donation?.transactionDetails ?: ""
                // The launch returns at once. The work is tied to viewModelScope, so it is
                // cancelled together with the view model, not with the fragment.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    CoroutineStart.DEFAULT,
                    SendDonationTask(viewModel, amount, checked, transactionDetails, null, 0)
                )
                Unit
            }
        }
    }
}
