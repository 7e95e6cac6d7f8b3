/*
 * Serves many unrelated one-argument callbacks from a single Function1 class, choosing the
 * behaviour by kind. The constructor captures a target and an argument whose types depend on kind,
 * and invoke adds the runtime value as a third input; a wrong pairing fails at the first cast.
 * Kinds 0 to 12 write model rows through the insert or upsert adapter of a database access object
 * on an SQLiteConnection. The remaining kinds handle text input, ticket and limit events, a touch
 * filter, clicks and hand-offs to other objects, and any other kind runs the default pair lookup.
 * Results are row id lists, a pair, a Boolean, a delegated value or Unit.
 */
package app.room;

import adapters.TicketItemAdapter;

import android.text.Selection;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.collection.MutableScatterSet;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;

import be.evvaria.meridianbet.core.modelui.DonationUI;
import be.evvaria.meridianbet.core.modelui.SportUI;
import be.evvaria.meridianbet.core.modelui.limit.LimitTransactionDataUI;
import be.evvaria.meridianbet.core.room.model.CurrentLimitModel;
import be.evvaria.meridianbet.core.room.model.RegisterConfigurationModel;
import be.evvaria.meridianbet.core.room.model.TicketModel;
import be.evvaria.meridianbet.shared.ui.view.widget.fastregister.IpificationMtsWidget;
import be.evvaria.meridianbet.shared.ui.view.widget.fastregister.IpificationTelecomWidget;
import be.evvaria.meridianbet.shared.ui.view.widget.payments.PayoutRetailTicketConfirmDialogWidget;
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTabFilter;
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTimeFilter;

import bindings.IpificationMtsBinding;
import bindings.IpificationTelecomBinding;
import bindings.LimitInputBinding;
import bindings.SearchBinding;
import bindings.SportFilterBinding;


import de.authada.mobile.io.ktor.http.HeaderValueParam;
import de.authada.mobile.io.ktor.http.auth.HeaderValueEncoding;
import de.authada.mobile.io.ktor.http.auth.HttpAuthHeader;

import donations.DonationClicked;
import donations.DonationItemHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import limits.LimitEvent;
import limits.LimitValueChanged;

import mapping.ValueMapper;

import numbers.NumberParser;

import payout.PayoutRetailTicketFragment;

import sports.SportFilterOwner;

import tickets.TicketEvent;
import tickets.TicketResetEvent;
import tickets.TicketSubmitEvent;

import viewmodel.PayoutViewModel;
import viewmodel.RetailTicketRequest;
import viewmodel.SportFilterState;

public final class DispatchLambda implements Function1 {
    /**
     * Chooses the branch of invoke. Values 0 to 25 have their own case, and every other value
     * falls into the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on, such as a DAO, widget, fragment or binding; kind fixes its
     * required type.
     */
    public final Object target;
    public final Object argument;

    public DispatchLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 20 returns this, as its false result.
        boolean consumed = false;
        // Scratch values. Kind 18 fills value only for a nonzero parse. result is set by kind 18
        // and by the default search, where it stays null until a match is found.
        Double value = null;
        Object result = null;
        switch (this.kind) {
            // Kinds 0 to 3, 5 and 9 share one shape: the captured list is inserted through the
            // DAO's insert adapter on the connection given to invoke, and the list of new row ids
            // is returned.
            case 0: {
                HeaderInserter dao = (HeaderInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return dao.insertAdapter.insertAndReturnIdsList(connection, (Collection) list);
            }
            case 1: {
                BetRadarInserter dao = (BetRadarInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return dao.insertAdapter.insertAndReturnIdsList(connection, (Collection) list);
            }
            case 2: {
                ResultInserter dao = (ResultInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return dao.insertAdapter.insertAndReturnIdsList(connection, (Collection) list);
            }
            case 3: {
                LeagueInserter dao = (LeagueInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return dao.insertAdapter.insertAndReturnIdsList(connection, (Collection) list);
            }
            case 4: {
                // Kinds 4 and 7 insert a single model and return Unit, so callers get no row id.
                RegisterConfigurationInserter dao = (RegisterConfigurationInserter) this.target;
                RegisterConfigurationModel model = (RegisterConfigurationModel) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.insertAdapter.insert(connection, model);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                TicketListInserter dao = (TicketListInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return dao.insertAdapter.insertAndReturnIdsList(connection, (Collection) list);
            }
            case 6: {
                // Upserts the whole ArrayList through handleMultiple on the connection and returns
                // Unit.
                HandlerOwner dao = (HandlerOwner) this.target;
                ArrayList list = (ArrayList) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.upsertAdapter.handleMultiple(connection, list);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                TicketInserter dao = (TicketInserter) this.target;
                TicketModel model = (TicketModel) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.insertAdapter.insert(connection, model);
                return kotlin.Unit.INSTANCE;
            }
            case 8:
                ((TicketInserter) this.target).fetchRelationship((SQLiteConnection) this.argument, (ArrayMap) obj);
                return kotlin.Unit.INSTANCE;
            case 9: {
                SportInserter dao = (SportInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return dao.insertAdapter.insertAndReturnIdsList(connection, (Collection) list);
            }
            case 10: {
                // Kinds 10 to 12 insert the list through the Iterable overload, which returns
                // nothing, so Unit is returned instead of ids.
                EventInserter dao = (EventInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.insertAdapter.insert(connection, (Iterable) list);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                BetInserter dao = (BetInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.insertAdapter.insert(connection, (Iterable) list);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                OutcomeInserter dao = (OutcomeInserter) this.target;
                List list = (List) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.insertAdapter.insert(connection, (Iterable) list);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                IpificationMtsWidget widget = (IpificationMtsWidget) this.target;
                IpificationMtsBinding binding = (IpificationMtsBinding) this.argument;
                // Restore the prefix when the entered text no longer matches it
                if (!StringsKt.startsWith((String) obj, widget.prefix, false)) {
                    EditText phoneInput = binding.phoneInput;
                    phoneInput.setText(widget.prefix);
                    // The cursor goes after the restored prefix. For a prefix of length 4 the
                    // selection is set to 4, so new digits are typed after the prefix rather than
                    // before it.
                    Selection.setSelection(phoneInput.getText(), phoneInput.getText().toString().length());
                }
                // Runs on every text change, whether or not the prefix had to be restored.
                widget.refreshState();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                // Same prefix guard as kind 13, for the telecom widget and its binding.
                IpificationTelecomWidget widget = (IpificationTelecomWidget) this.target;
                IpificationTelecomBinding binding = (IpificationTelecomBinding) this.argument;
                if (!StringsKt.startsWith((String) obj, widget.prefix, false)) {
                    EditText phoneInput = binding.phoneInput;
                    phoneInput.setText(widget.prefix);
                    Selection.setSelection(phoneInput.getText(), phoneInput.getText().toString().length());
                }
                widget.refreshState();
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                s1.w_2 composition = (s1.w_2) this.target;
                MutableScatterSet set = (MutableScatterSet) this.argument;
                // z is always called with the value. The set records the value only when a set was
                // captured, so a null set is allowed.
                composition.z(obj);
                if (set != null) {
                    set.add(obj);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                s1.w1_2 recomposer = (s1.w1_2) this.target;
                Throwable cause = (Throwable) this.argument;
                Throwable throwable = (Throwable) obj;
                // All reads and writes of d and t happen while holding recomposer.b, so they
                // change together.
                synchronized (recomposer.b) {
                    // Worked cases: a null cause gives d = null whatever the second throwable is.
                    // Cause C with a CancellationException gives d = C. Cause C with any other
                    // throwable E calls addSuppressed(C, E) and then gives d = C.
                    if (cause != null) {
                        if (throwable != null) {
                            // A CancellationException as the second throwable is dropped. Any
                            // other throwable is passed together with the cause to nr.t1_2.addSuppressed.
                            if (throwable instanceof CancellationException) {
                                throwable = null;
                            }
                            if (throwable != null) {
                                nr.t1_2.addSuppressed(cause, throwable);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    recomposer.d = cause;
                    d30.l2_2 state = recomposer.t;
                    s1.t1_2 shutDown = s1.t1_2.ShutDown;
                    // After d is set, t receives ShutDown through q.
                    state.q(null, shutDown);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                PayoutRetailTicketFragment fragment = (PayoutRetailTicketFragment) this.target;
                SearchBinding binding = (SearchBinding) this.argument;
                TicketEvent event = (TicketEvent) obj;
                // The current dialog input is handed to the fragment before the event is
                // inspected; a reset hands it over a second time.
                fragment.handleInput(((PayoutRetailTicketConfirmDialogWidget) binding.payoutWidget).getInput());
                // A reset hides the ticket info, empties the ticket list and clears the ticket
                // text.
                if (event instanceof TicketResetEvent) {
                    PayoutRetailTicketConfirmDialogWidget widget = (PayoutRetailTicketConfirmDialogWidget) fragment.binding.payoutWidget;
                    fragment.handleInput(widget.getInput());
                    widget.showTicketInfo(false);
                    ((TicketItemAdapter) ((RecyclerView) fragment.binding.ticketList).getAdapter()).submitList(CollectionsKt.emptyList());
                    ((PayoutRetailTicketConfirmDialogWidget) fragment.binding.payoutWidget).setTicket("");
                } else {
                    // Only reset and submit events are handled; any other TicketEvent type throws
                    // NoWhenBranchMatchedException.
                    if (!(event instanceof TicketSubmitEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PayoutViewModel viewModel = fragment.getPayoutViewModel();
                    TicketSubmitEvent submitEvent = (TicketSubmitEvent) event;
                    String ticketCode = submitEvent.ticketCode;
                    int mappedValue = ValueMapper.toInt(submitEvent.value);
                    kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    // The request runs in the view model's scope on the IO dispatcher. invoke
                    // returns Unit at once without waiting for it.
                    kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RetailTicketRequest(viewModel, ticketCode, mappedValue, null));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                LimitInputBinding binding = (LimitInputBinding) this.target;
                LimitEvent item = (LimitEvent) this.argument;
                String text = (String) obj;
                // matches tests the whole text, so only exactly "0" clears the field; "05" or
                // "0.5" take the else branch.
                if (new Regex("^0").matches(text)) {
                    binding.input.setText("");
                } else {
                    LimitTransactionDataUI limitData = item.limitData;
                    // When limitData exists but has no current value, an empty CurrentLimitModel
                    // is attached so the parsed value below has somewhere to go.
                    if ((limitData != null ? limitData.getCurrentValue() : null) == null) {
                        LimitTransactionDataUI emptyData = item.limitData;
                        if (emptyData != null) {
                            emptyData.setCurrentValue(new CurrentLimitModel());
                        }
                    }
                    LimitTransactionDataUI currentData = item.limitData;
                    if (currentData != null) {
                        CurrentLimitModel currentValue = currentData.getCurrentValue();
                        if (currentValue != null) {
                            // A zero parse stores null, not 0.0. For example, "0.0" parses to 0.0
                            // and sets null, while "12.5" sets 12.5. The text is parsed twice,
                            // once to test and once to keep.
                            if (NumberParser.parseDouble(text) != 0.0) {
                                value = NumberParser.parseDouble(text);
                                result = value;
                            }
                            currentValue.setValue(value);
                        }
                    }
                    // onEvent gets the raw text for every input except exactly "0", even when
                    // limitData is null.
                    Function1 onEvent = item.onEvent;
                    if (onEvent != null) {
                        onEvent.invoke(new LimitValueChanged(text));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                v30.f_2 cache = (v30.f_2) this.target;
                bn.l_2 editor = (bn.l_2) this.argument;
                // editor.f runs while holding the cache object's monitor, so it does not overlap
                // other code synchronized on the same cache.
                synchronized (cache) {
                    editor.f();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.material.ModalBottomSheetState sheetState = (androidx.compose.material.ModalBottomSheetState) this.target;
                androidx.compose.runtime.State offset = (androidx.compose.runtime.MutableState) this.argument;
                MotionEvent event = (MotionEvent) obj;
                // The touch counts only when the sheet is not Hidden and the touch lies above the
                // stored offset. With offset 300, a y of 120 returns true and a y of 450 returns
                // false; a hidden sheet always returns false.
                int visible = sheetState.getCurrentValue() != androidx.compose.material.ModalBottomSheetValue.Hidden ? 1 : 0;
                // getY is a float and is compared with the offset's int value.
                int above = event.getY() < ((Number) offset.getValue()).intValue() ? 1 : 0;
                return visible != 0 && above != 0 ? true : consumed;
            }
            case 21: {
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.target;
                c30.c0_2 channel = (c30.c0_2) this.argument;
                x9.c_2 received = (x9.c_2) obj;
                // The job is cancelled before the value is handed on. trySend does not suspend,
                // so this listener never waits on the channel.
                job.cancel((CancellationException) null);
                ((c30.q_2) channel).trySend_JP2dKIU(received);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                DonationItemHolder holder = (DonationItemHolder) this.target;
                DonationUI donation = (DonationUI) this.argument;
                // Each invoke sends a new DonationClicked for the captured donation through the
                // holder's onAction; the invoke value is not used.
                holder.onAction.invoke(new DonationClicked(donation));
                return kotlin.Unit.INSTANCE;
            }
            case 23:
                // Delegates to HttpAuthHeader.Parameterized.a with the header, the encoding and
                // the parameter, and returns its result.
                return HttpAuthHeader.Parameterized.a((HttpAuthHeader.Parameterized) this.target, (HeaderValueEncoding) this.argument, (HeaderValueParam) obj);
            case 24: {
                y50.f_2 factory = (y50.f_2) this.target;
                z50.a_2 key = (z50.a_2) this.argument;
                // The captured key is wrapped in y50.c_2, and the value returned by factory.c is
                // passed straight back.
                return factory.c.invoke(new y50.c_2(key));
            }
            case 25: {
                SportFilterOwner owner = (SportFilterOwner) this.target;
                SportFilterBinding binding = (SportFilterBinding) this.argument;
                SportUI ui = (SportUI) obj;
                // Selecting a sport resets state first: nr.t1_2.d becomes -1 and the time filter's
                // hour becomes "ALL".
                nr.t1_2.d = -1L;
                SportTimeFilter timeFilter = (SportTimeFilter) owner.binding.timeFilter;
                timeFilter.setHour("ALL");
                SportFilterState filterState = owner.getFilterState();
                boolean time = timeFilter.getTime();
                String hour = timeFilter.getHour();
                // The filter state copies time and hour back from the widget, so it keeps whatever
                // getHour returns after the reset.
                filterState.time = time;
                filterState.hour = hour;
                ((SportTabFilter) binding.tabFilter).setSelected(owner.getFilterState().selectedTab, false);
                owner.selectSport(ui.getId());
                owner.showSport(ui);
                return kotlin.Unit.INSTANCE;
            }
            // Default branch: the pair passes through unchanged when key.a(type) is true.
            // Otherwise container.i_3 is scanned for the first candidate that passes both checks.
            default:
                org.kodein.type.r_2 type = (org.kodein.type.r_2) this.target;
                eo.b2_2 container = (eo.b2_2) this.argument;
                d00.r_2 pair = (d00.r_2) obj;
                z50.l_2 key = (z50.l_2) pair.d;
                if (!key.a(type)) {
                    Iterator it = ((ArrayList) container.i_3).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        y50.a_2 candidate = (y50.a_2) next;
                        if (candidate.a.a.a().b(type) && key.a(candidate.b.b.b())) {
                            result = next;
                            break;
                        }
                    }
                    // result is still null when the loop ended without a break, and then the pair
                    // becomes null; a match produces a new pair from d00.r_2.a.
                    y50.a_2 match = (y50.a_2) result;
                    if (match != null) {
                        pair = d00.r_2.a(pair, match);
                    } else {
                        pair = null;
                    }
                }
                return pair;
        }
    }
}
