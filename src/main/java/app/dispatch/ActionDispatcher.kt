/*
 * Implements one callable that runs one of many small handlers, chosen by an integer case number,
 * against a receiver object fixed at construction. Each `ActionDispatcher` pairs a `target` with a
 * `caseId`. Each call to `invoke` casts both the target and the incoming value to the types that
 * case expects, then does the work. The handlers update widget state, forward events to optional
 * listeners, enable or hide views, or add elements to serial descriptors. Most cases return Unit.
 * A few return a formatted String or a fresh SessionData, so callers must know which case they
 * built.
 */
package app.dispatch

import android.util.Log
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import async.ContinuationCallback
import async.ContinuationHelper
import be.evvaria.meridianbet.common.enumumeration.MenuEvent
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.ChooseTimeUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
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
 * Both `target` and `caseId` are fixed for the object's life. The target must be of the type the
 * chosen case casts it to, or the first cast in `invoke` throws ClassCastException.
 */
class ActionDispatcher(
    val target: Any,
    val caseId: Int
) : Function1<Any?, Any?> {

    // Completion callback for a continuation; always dispatches to case 10.
    constructor(callback: ContinuationCallback, helper: ContinuationHelper) : this(callback, 10)

    /**
     * The argument must match the cast of the selected case. A null argument passes only where
     * that cast is to a nullable type, such as cases 2, 6, 7, 9, 10, 13, 14, 19, 21 and 26.
     * Non-Unit results come only from cases 16, 22, 25 and 27.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val widget = target as QuestionnaireWidget
                val event = value as VisibilityChangeEvent

                val id = event.itemId
                val visible = event.visible

                // Replaces the item list with a mapped copy in which only items whose id equals
                // the event's id get the new visibility. The `!!` throws if `items` is still null.
                widget.items = widget.items!!.map {
                    if (it.id == id) {
                        it.updateVisible(visible)
                    } else {
                        it
                    }
                }

                // Children are matched by id as well, and only `QuestionnaireItemView` children
                // are touched. Both the model list and the views carry the new visibility before
                // `render` runs.
                for (j in 0 until widget.childCount) {
                    if (widget.getChildAt(j) is QuestionnaireItemView) {
                        val itemView = widget.getChildAt(j) as QuestionnaireItemView
                        if (itemView.getItemId() == id) {
                            itemView.setVisible(visible)
                        }
                    }
                }

                widget.render()
                return Unit
            }

            1 -> {
                val viewModel = target as CounterViewModel
                // The cast binds before the addition, so an argument of 4 stores a count of 5
                // before `refresh`.
                viewModel.count = value as Int + 1
                viewModel.refresh()
                return Unit
            }

            2 -> {
                // TextInputHolder
                val holder = target as TextInputHolder
                holder.text = value as String?
                holder.update()
                return Unit
            }

            3 -> {
                // AutocompleteInputHandler
                val handler = target as AutocompleteInputHandler
                handler.setValue(value as AutocompleteUI, true)
                return Unit
            }

            4 -> {
                // EditTextInputHandler
                val handler = target as EditTextInputHandler
                handler.setValue(value as DefaultEditTextUI, true, false)
                return Unit
            }

            5 -> {
                val widget = target as RegisterPeruCityAutocompleteTextWidget
                widget.setValue(value as AutocompleteUI, true)
                return Unit
            }

            6 -> {
                val holder = target as EditTextStateHolder
                holder.text = value as String?
                val name = if (holder.model.unique == true) holder.model.id else null
                val value2 = if (holder.model.unique == true) holder.text.toString() else null
                holder.event?.invoke(FieldValueEvent(name, value2))
                return Unit
            }

            7 -> {
                val holder = target as EditTextValueHolder
                holder.text = value as String?
                val name = if (holder.model.unique == true) holder.model.id else null
                val value2 = if (holder.model.unique == true) holder.text.toString() else null
                holder.event?.invoke(FieldValueEvent(name, value2))
                return Unit
            }

            8 -> {
                val binding = target as ConfirmButtonBinding
                // The button is enabled only when the argument is true and `FeatureFlags.enabled`
                // is also true; either one false disables it.
                binding.confirmButton.setEnabled(value as Boolean && FeatureFlags.enabled)
                return Unit
            }

            9 -> {
                val widget = target as RegistrationPagesWidget
                // The page number may be null; `showPage` runs after the field is set, so it sees
                // the new value.
                widget.currentPage = value as Int?
                widget.showPage()
                return Unit
            }

            // Built by the secondary constructor. The argument must be a Throwable or null, and
            // the callback is then completed with null.
            10 -> {
                val callback = target as ContinuationCallback
                val error = value as Throwable?
                callback.complete(null)
                return Unit
            }

            11 -> {
                val activity = target as FragmentActivity
                val wrapper = value as ExpandedBarEventWrapper
                // Hands the wrapper's payload and the activity to `NavigationUtils`, which decides
                // where to go.
                NavigationUtils.navigate(activity, wrapper.payload)
                return Unit
            }

            12 -> {
                val widget = target as BottomBarWidget
                val menuEvent = value as MenuEvent
                // With no listener set, the menu event is dropped without error.
                widget.listener?.invoke(menuEvent)
                return Unit
            }

            13 -> {
                val widget = target as ExpandedBottomBarWidget
                // A new event of the same subtype is rebuilt from the incoming fields before it
                // reaches the listener. A null event or any other subtype throws
                // `NoMatchingBranchException`.
                val event = value as ExpandedBarEvent?
                when (event) {
                    is ExpandedBarEventWithValue -> {
                        widget.listener?.invoke(ExpandedBarEventWithValue(event.key, event.value))
                    }

                    is ExpandedBarEventWithValues -> {
                        widget.listener?.invoke(ExpandedBarEventWithValues(event.key, event.value, event.extra))
                    }

                    else -> throw NoMatchingBranchException(0)
                }
                return Unit
            }

            14 -> {
                val dialog = target as DismissableDialog
                val unused = value as Unit?
                dialog.dismiss()
                return Unit
            }

            15 -> {
                val widget = target as HomeCasinoWidget
                val event = value as CasinoGameEvent
                // Casino game events pass straight through, and are dropped when no listener is
                // set.
                widget.listener?.invoke(event)
                return Unit
            }

            16 -> {
                // Renders a type projection, e.g. "*", "in T" or "out T".
                val typeReference = target as TypeReference
                val projection = value as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, so no type is read.
                if (variance == null) {
                    return "*"
                }
                val type = projection.type
                // For example, IN over a type printing "String" gives "in String".
                val typeString = type.toString()
                // The `when` covers all three `KVariance` values, so it needs no else branch.
                // INVARIANT prints the type alone.
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }

            17 -> {
                val holder = target as PolymorphicSerializerHolder<*>
                val builder = value as SerialDescriptorBuilder
                // Adds "type" first and "value" second, so they take element indices 0 and 1.
                SerialDescriptorBuilder.addElement(builder, "type", StringSerializerDescriptor.descriptor)
                // A base class with simple name "Animal" gives
                // "kotlinx.serialization.Polymorphic<Animal>". A null simple name is concatenated
                // as the text "null".
                val serialName = "kotlinx.serialization.Polymorphic<" + holder.baseClass.simpleName + ">"
                val kind = DescriptorKind.polymorphicValue
                val descriptor = DescriptorBuilders.build(serialName, kind, arrayOf<Descriptor>())
                SerialDescriptorBuilder.addElement(builder, "value", descriptor)
                // The holder's annotations are set on the builder after both elements are added.
                builder.annotations = holder.annotations
                return Unit
            }

            18 -> {
                val binding = target as VerificationViewBinding
                val codeTyped = value as Boolean
                // The submit button is enabled only when the full code is exactly 6 characters.
                // For example, 5 characters disables it and 6 enables it.
                val count = (binding.codeInput as VerificationCodeWidget).fullCode.length
                (binding.submitButton as Button).setEnabled(count == 6)
                return Unit
            }

            19 -> {
                val holder = target as ViewHolderBase
                val state = value as BottomSheetState?
                (holder as ViewHolderCallback).applyState(View.GONE, false, true)
                return Unit
            }

            20 -> {
                val fragment = target as TimeSelectionFragment
                val index = value as Int
                fragment.selectedIndex = index
                (fragment.binding.confirmButton as Button).setEnabled(index != -1)
                return Unit
            }

            21 -> {
                val binding = target as TicketViewBinding
                val event = value as MenuItemEvent?
                if (event is MenuOpenEvent) {
                    binding.detailsContainer.setVisibility(View.GONE)
                }
                return Unit
            }

            22 -> {
                val descriptor = target as EnumSerializerDescriptor<Any?>
                val index = value as Int
                // Formats the element at index as "name: serialName"; for example, index 1 named "B" gives
                // "B: " followed by its descriptor's serial name. An out-of-range index throws.
                return "" + descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }

            23 -> {
                val widget = target as ChooseTimeWidget
                val time = value as ChooseTimeUI
                widget.selectTime(time)
                return Unit
            }

            24 -> {
                val widget = target as DefaultDatePickerWidget
                val event = value as DatePickedEvent
                widget.onDatePicked(event)
                return Unit
            }

            25 -> {
                val holder = target as SessionDataStoreHolder
                val ex = value as DataStoreCorruptionException
                // A corrupt session store is logged as a warning with the exception attached, and
                // does not propagate.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session data DataStore",
                    ex
                )
                // Returns a new SessionData built from `generator.generate(null)` and two null
                // fields, in place of the unreadable data.
                return SessionData(holder.generator.generate(null), null, null)
            }

            26 -> {
                val holder = target as MenuStateHolder
                val event = value as MenuSelectionEvent?
                if (event is MenuSelectionEventWithItem) {
                    // Only events carrying an item are forwarded, wrapped in
                    // `MenuSelectionResult`. With no callback set, the selection is dropped.
                    holder.callbacks.onItemSelected?.invoke(MenuSelectionResult(event.item))
                }
                return Unit
            }

            27 -> {
                val descriptor = target as PolymorphicSerializerDescriptor<Any?>
                val index = value as Int
                // Formats an element like case 22, but reads its descriptor through
                // `getElementDescriptor(index)`. An index outside `elementNames` throws.
                return "" + descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName()
            }

            28 -> {
                val descriptor = target as TripleSerializerDescriptor<Any?, Any?, Any?>
                val builder = value as SerialDescriptorBuilder

                // The elements are added in the order first, second, third, giving them indices 0,
                // 1 and 2, with each descriptor taken from its own serializer.
                SerialDescriptorBuilder.addElement(builder, "first", descriptor.firstSerializer.getDescriptor())
                SerialDescriptorBuilder.addElement(builder, "second", descriptor.secondSerializer.getDescriptor())
                SerialDescriptorBuilder.addElement(builder, "third", descriptor.thirdSerializer.getDescriptor())
                return Unit
            }

            else -> {
                // Every `caseId` outside 0 to 28, including negative ones, reaches this branch, so
                // the target must be an `EarlyPayoutBinding`.
                val binding = target as EarlyPayoutBinding
                val visible = value as Boolean
                // The visibility flag and the info widget are passed to `PayoutInfoUtils`, which
                // applies the update.
                PayoutInfoUtils.update(binding.earlyPayoutInfo as EarlyPayoutInfoWidget, visible)
                return Unit
            }
        }
    }
}
