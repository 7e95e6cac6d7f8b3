package app.dispatch

import android.util.Log
import android.view.View
import android.widget.Button
import androidx.fragment.app.n0_2
import async.ContinuationCallback
import async.ContinuationHelper
import be.evvaria.meridianbet.common.enumumeration.MenuEvent
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.ChooseTimeUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import be.evvaria.meridianbet.core.modelui.question.QuestionnaireItemUI
import be.evvaria.meridianbet.shared.ui.view.widget.bottombar.BottomBarWidget
import be.evvaria.meridianbet.shared.ui.view.widget.bottombar.ExpandedBottomBarWidget
import be.evvaria.meridianbet.shared.ui.view.widget.casino.HomeCasinoWidget
import be.evvaria.meridianbet.shared.ui.view.widget.event.EarlyPayoutInfoWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.VerificationCodeWidget
import be.evvaria.meridianbet.shared.ui.view.widget.questionary.QuestionnaireItemView
import be.evvaria.meridianbet.shared.ui.view.widget.questionary.QuestionnaireWidget
import be.evvaria.meridianbet.shared.ui.view.widget.registration.RegisterPeruCityAutocompleteTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.registration.RegistrationPagesWidget
import be.evvaria.meridianbet.shared.ui.view.widget.ticket.TicketExpandedView
import be.evvaria.meridianbet.shared.ui.view.widget.time.ChooseTimeWidget
import be.evvaria.meridianbet.shared.ui.view.widget.time.DefaultDatePickerWidget
import bottombar.ExpandedBarEventWrapper
import rh.ExpandedBarEvent
import rh.ExpandedBarEventWithValue
import rh.ExpandedBarEventWithValues
import builders.DescriptorBuilders
import builtins.PolymorphicSerializerDescriptor
import builtins.StringSerializerDescriptor
import builtins.TripleSerializerDescriptor
import casino.CasinoGameEvent
import config.FeatureFlags
import app.coroutine.BottomSheetState
import counter.CounterViewModel
import databinding.ConfirmButtonBinding
import databinding.EarlyPayoutBinding
import bindings.TicketViewBinding
import bindings.VerificationViewBinding
import datastore.DataStoreCorruptionException
import datepicker.DatePickedEvent
import descriptors.Descriptor
import descriptors.DescriptorKind
import descriptors.EnumSerializerDescriptor
import descriptors.SerialDescriptorBuilder
import dialogs.DismissableDialog
import errors.NoMatchingBranchException
import events.FieldValueEvent
import holders.ViewHolderBase
import holders.ViewHolderCallback
import inputs.AutocompleteInputHandler
import inputs.EditTextInputHandler
import inputs.EditTextStateHolder
import inputs.EditTextValueHolder
import inputs.TextInputHolder
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import menu.MenuItemEvent
import menu.MenuOpenEvent
import menu.MenuSelectionEvent
import menu.MenuSelectionEventWithItem
import menu.MenuSelectionResult
import menu.MenuStateHolder
import questionnaire.VisibilityChangeEvent
import serializers.PolymorphicSerializerHolder
import sessions.SessionData
import sessions.SessionDataStoreHolder
import timeselection.TimeSelectionFragment
import app.dispatch2.NavigationUtils
import app.dispatch2.PayoutInfoUtils

/**
 * A single Function1 whose behaviour is chosen by caseId. Each case casts both target and value to
 * fixed types, so a mismatched pair throws ClassCastException. Most cases return Unit; cases 16,
 * 22 and 27 return strings and case 25 returns SessionData.
 */
class ActionDispatcher(
    val target: Any,
    val caseId: Int
) : Function1<Any?, Any?> {

    // Completion callback for a continuation; always dispatches to case 10.
    constructor(callback: ContinuationCallback, helper: ContinuationHelper) : this(callback, 10)

    /**
     * Any caseId outside 0 to 28 falls through to the last branch, which expects an
     * EarlyPayoutBinding target.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val o = target as QuestionnaireWidget
                val c = value as VisibilityChangeEvent

                val id = c.itemId
                val visible = c.visible

                // Rebuilds the list so that only the item with the matching id gets the new
                // visibility. The !! throws if items is null.
                o.items = o.items!!.map {
                    if (it.id == id) {
                        it.updateVisible(visible)
                    } else {
                        it as QuestionnaireItemUI
                    }
                }

                // Existing child views are updated directly by item id. Children of other types
                // are skipped.
                for (j in 0 until o.childCount) {
                    if (o.getChildAt(j) is QuestionnaireItemView) {
                        val itemView = o.getChildAt(j) as QuestionnaireItemView
                        if (itemView.getItemId() == id) {
                            itemView.setVisible(visible)
                        }
                    }
                }

                o.render()
                return Unit
            }

            1 -> {
                val o = target as CounterViewModel
                // Stores the received value plus one; for example, 4 becomes 5.
                o.count = value as Int + 1
                o.refresh()
                return Unit
            }

            2 -> {
                // TextInputHolder
                val o = target as TextInputHolder
                o.text = value as String?
                o.update()
                return Unit
            }

            3 -> {
                // AutocompleteInputHandler
                val o = target as AutocompleteInputHandler
                o.setValue(value as AutocompleteUI, true)
                return Unit
            }

            4 -> {
                // EditTextInputHandler
                val o = target as EditTextInputHandler
                o.setValue(value as DefaultEditTextUI, true, false)
                return Unit
            }

            5 -> {
                val o = target as RegisterPeruCityAutocompleteTextWidget
                o.setValue(value as AutocompleteUI, true)
                return Unit
            }

            6 -> {
                val o = target as EditTextStateHolder
                o.text = value as String?
                val name = if (o.model.unique == true) o.model.id else null
                val value2 = if (o.model.unique == true) o.text.toString() else null
                o.event?.invoke(FieldValueEvent(name, value2))
                return Unit
            }

            7 -> {
                val o = target as EditTextValueHolder
                o.text = value as String?
                val name = if (o.model.unique == true) o.model.id else null
                val value2 = if (o.model.unique == true) o.text.toString() else null
                o.event?.invoke(FieldValueEvent(name, value2))
                return Unit
            }

            8 -> {
                val p0 = target as ConfirmButtonBinding
                // Both the incoming flag and FeatureFlags.enabled must be true. With the feature
                // flag off, the button stays disabled.
                p0.confirmButton.setEnabled(value as Boolean && FeatureFlags.enabled)
                return Unit
            }

            9 -> {
                val o = target as RegistrationPagesWidget
                o.currentPage = value as Int?
                o.showPage()
                return Unit
            }

            10 -> {
                val i = target as ContinuationCallback
                // The throwable is not examined, so the callback completes with null on success
                // and on failure alike.
                val th = value as Throwable?
                i.complete(null)
                return Unit
            }

            11 -> {
                val o = target as n0_2
                val e = value as ExpandedBarEventWrapper
                NavigationUtils.navigate(o, e.payload)
                return Unit
            }

            12 -> {
                val o = target as BottomBarWidget
                val menuEvent = value as MenuEvent
                o.listener?.invoke(menuEvent)
                return Unit
            }

            13 -> {
                val o = target as ExpandedBottomBarWidget
                // Only the two known subtypes are forwarded, each rebuilt with the same fields.
                // Null or any other event throws NoMatchingBranchException.
                val event = value as ExpandedBarEvent?
                when (event) {
                    is ExpandedBarEventWithValue -> {
                        o.listener?.invoke(ExpandedBarEventWithValue(event.key, event.value))
                    }

                    is ExpandedBarEventWithValues -> {
                        o.listener?.invoke(ExpandedBarEventWithValues(event.key, event.value, event.extra))
                    }

                    else -> throw NoMatchingBranchException(0)
                }
                return Unit
            }

            14 -> {
                val k = target as DismissableDialog
                val q = value as Unit?
                k.dismiss()
                return Unit
            }

            15 -> {
                val o = target as HomeCasinoWidget
                val it = value as CasinoGameEvent
                o.listener?.invoke(it)
                return Unit
            }

            16 -> {
                // Renders a type projection, e.g. "*", "in T" or "out T".
                val o = target as TypeReference
                val projection = value as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, so "*" is returned before the type is
                // read.
                if (variance == null) {
                    return "*"
                }
                val type = projection.type
                // For example, IN over a type printing "String" gives "in String".
                val typeString = type.toString()
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }

            17 -> {
                val i = target as PolymorphicSerializerHolder<*>
                val o = value as SerialDescriptorBuilder
                // The order of addElement calls fixes element indices: "type" is 0 and "value" is
                // 1.
                SerialDescriptorBuilder.addElement(o, "type", StringSerializerDescriptor.descriptor)
                // For example, a base class with simpleName "Animal" gives
                // "kotlinx.serialization.Polymorphic<Animal>".
                val serialName = "kotlinx.serialization.Polymorphic<" + i.baseClass.simpleName + ">"
                val k = DescriptorKind.polymorphicValue
                val descriptor = DescriptorBuilders.build(serialName, k, arrayOf<Descriptor>())
                SerialDescriptorBuilder.addElement(o, "value", descriptor)
                o.annotations = i.annotations
                return Unit
            }

            18 -> {
                val o = target as VerificationViewBinding
                val it = value as Boolean
                // The submit button is enabled only when the full code is exactly six characters
                // long. The Boolean argument is not read here.
                val count = (o.codeInput as VerificationCodeWidget).fullCode.length
                (o.submitButton as Button).setEnabled(count == 6)
                return Unit
            }

            19 -> {
                val o = target as ViewHolderBase
                val t = value as BottomSheetState?
                (o as ViewHolderCallback).applyState(8, false, true)
                return Unit
            }

            20 -> {
                val o = target as TimeSelectionFragment
                val t = value as Int
                o.selectedIndex = t
                (o.binding.confirmButton as Button).setEnabled(t != -1)
                return Unit
            }

            21 -> {
                val o = target as TicketViewBinding
                val it = value as MenuItemEvent?
                if (it is MenuOpenEvent) {
                    o.detailsContainer.setVisibility(View.GONE)
                }
                return Unit
            }

            22 -> {
                val o = target as EnumSerializerDescriptor<Any?>
                val t = value as Int
                // Formats element t as "name: serialName"; for example, index 1 named "B" gives
                // "B: " followed by its descriptor's serial name. An out-of-range index throws.
                return "" + o.elementNames[t] + ": " + o.elementDescriptors[t].serialName()
            }

            23 -> {
                val o = target as ChooseTimeWidget
                val t = value as ChooseTimeUI
                o.selectTime(t)
                return Unit
            }

            24 -> {
                val o = target as DefaultDatePickerWidget
                val event = value as DatePickedEvent
                o.onDatePicked(event)
                return Unit
            }

            25 -> {
                val o = target as SessionDataStoreHolder
                val ex = value as DataStoreCorruptionException
                // On a corrupted store, the exception is logged and a fresh SessionData is
                // returned, so reading continues with a newly generated value instead of failing.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session data DataStore",
                    ex
                )
                return SessionData(o.generator.generate(null), null, null)
            }

            26 -> {
                val o = target as MenuStateHolder
                val it = value as MenuSelectionEvent?
                if (it is MenuSelectionEventWithItem) {
                    o.callbacks.onItemSelected?.invoke(MenuSelectionResult(it.item))
                }
                return Unit
            }

            27 -> {
                val o = target as PolymorphicSerializerDescriptor<Any?>
                val t = value as Int
                // Same format as case 22, but the element descriptor comes from
                // getElementDescriptor.
                return "" + o.elementNames[t] + ": " + o.getElementDescriptor(t).serialName()
            }

            28 -> {
                val o = target as TripleSerializerDescriptor<Any?, Any?, Any?>
                val obj = value as SerialDescriptorBuilder

                // The call order fixes indices: first is 0, second is 1, third is 2.
                SerialDescriptorBuilder.addElement(obj, "first", o.firstSerializer.getDescriptor())
                SerialDescriptorBuilder.addElement(obj, "second", o.secondSerializer.getDescriptor())
                SerialDescriptorBuilder.addElement(obj, "third", o.thirdSerializer.getDescriptor())
                return Unit
            }

            else -> {
                val o = target as EarlyPayoutBinding
                val t = value as Boolean
                PayoutInfoUtils.update(o.earlyPayoutInfo as EarlyPayoutInfoWidget, t)
                return Unit
            }
        }
    }
}
