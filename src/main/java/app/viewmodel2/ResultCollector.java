/*
 * Publishes list data from ReportResult values into one of two holders on a ListViewModel, chosen
 * by index: 0 writes items, and any other value writes results. Only a ReportResultData with a
 * non-null list publishes anything. Each published list is either a fresh mutable copy or the
 * shared empty list.
 */
package app.viewmodel2;

import java.util.Collection;
import java.util.List;

import result.ReportResult;
import result.ReportResultData;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class ResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int index;
    public final ListViewModel owner;

    public ResultCollector(ListViewModel listViewModel, int index) {
        this.index = index;
        this.owner = listViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                // A null value passes the cast and then fails instanceof, so it is ignored. A
                // value of another type throws ClassCastException here.
                ReportResult result = (ReportResult) obj;
                // Non-data results and null lists publish nothing but still return Unit, so the
                // holder keeps its previous value.
                if (result instanceof ReportResultData) {
                    List list = (List) ((ReportResultData) result).data;
                    if (list != null) {
                        // toMutableList builds a new list, so later adds or removes on the
                        // upstream's list do not show in the published value.
                        List copy = CollectionsKt.toMutableList((Collection) list);
                        // An empty copy is swapped for the shared emptyList() before publishing, so
                        // an empty result always sets that same object.
                        if (copy.isEmpty()) {
                            copy = CollectionsKt.emptyList();
                        }
                        this.owner.items.setValue(copy);
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Every index other than 0, negatives included, takes this branch.
            default:
                ReportResult result2 = (ReportResult) obj;
                if (result2 instanceof ReportResultData) {
                    List list2 = (List) ((ReportResultData) result2).data;
                    if (list2 != null) {
                        List copy2 = CollectionsKt.toMutableList((Collection) list2);
                        if (copy2.isEmpty()) {
                            copy2 = CollectionsKt.emptyList();
                        }
                        this.owner.results.setValue(copy2);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
