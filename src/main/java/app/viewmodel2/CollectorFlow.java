/*
 * Adapts an upstream Flow so that every collection passes through a wrapper around the downstream
 * collector. An integer fixed when the object is built picks the wrapper type and the number given
 * to it. collect switches on that integer, builds a fresh IndexedCollector or OffsetCollector
 * around the caller's collector, and collects the upstream into it with the caller's continuation.
 * Each branch then returns either the suspension marker or kotlin.Unit.INSTANCE. The instance
 * holds only two final fields and no mutable state, so the same index always selects the same
 * wrapper and number.
 */
package app.viewmodel2;

import kotlin.coroutines.Continuation;

/**
 * Both fields are final and set only in the constructor, so an instance takes the same branch on
 * every collect call.
 */
public final class CollectorFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Selects the branch in collect. The constructor does no range check, so any int is accepted,
     * and values outside 0 to 28 land in the default branch.
     */
    public final int index;
    /**
     * Collected once per collect call, always through a wrapper around the caller's collector
     * rather than the collector itself.
     */
    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * No argument is checked here. A null flow is only noticed when collect calls into it and a
     * NullPointerException is thrown.
     */
    public CollectorFlow(kotlinx.coroutines.flow.Flow flow, int index) {
        this.index = index;
        this.upstream = flow;
    }

    // Collects the upstream through the collector variant selected by index.
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        // Shared by all branches. Each branch assigns it once from upstream.collect and returns it
        // at the end of that same branch, so no value carries from one case to another.
        Object objCollect;
        // Three bands follow. Indices 0 to 20 give IndexedCollector with index plus 9, indices 21
        // to 28 give OffsetCollector with index minus 21, and everything else gives
        // OffsetCollector 8. Traced: index 5 gives IndexedCollector 14, index 23 gives
        // OffsetCollector 2, and index 40 or -1 gives OffsetCollector 8.
        switch (this.index) {
            case 0:
                // Index 0 starts the first band with wrapper number 9, and each later case up to
                // 20 adds one to both.
                IndexedCollector indexed9 = new IndexedCollector(flowCollector, 9);
                // The caller's continuation goes to upstream unchanged, so this method builds no
                // frame of its own. After a suspension the upstream resumes the caller directly,
                // and the lines below run only when collect returns without suspending.
                objCollect = this.upstream.collect(indexed9, continuation);
                // COROUTINE_SUSPENDED has to pass through untouched so the caller suspends and is
                // resumed later. Any other result is replaced by kotlin.Unit.INSTANCE, so the upstream's own
                // return value never reaches the caller.
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 1:
                // Index 1 gives 10, keeping the gap of 9 between case label and wrapper number.
                IndexedCollector indexed10 = new IndexedCollector(flowCollector, 10);
                objCollect = this.upstream.collect(indexed10, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 2:
                IndexedCollector indexed11 = new IndexedCollector(flowCollector, 11);
                objCollect = this.upstream.collect(indexed11, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 3:
                IndexedCollector indexed12 = new IndexedCollector(flowCollector, 12);
                objCollect = this.upstream.collect(indexed12, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 4:
                // Index 4 gives 13. Each branch builds a new wrapper per collect call, so a
                // wrapper is never shared between two collections.
                IndexedCollector indexed13 = new IndexedCollector(flowCollector, 13);
                objCollect = this.upstream.collect(indexed13, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 5:
                // Index 5 gives 14, traced as 5 + 9 = 14.
                IndexedCollector indexed14 = new IndexedCollector(flowCollector, 14);
                objCollect = this.upstream.collect(indexed14, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 6:
                IndexedCollector indexed15 = new IndexedCollector(flowCollector, 15);
                objCollect = this.upstream.collect(indexed15, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 7:
                IndexedCollector indexed16 = new IndexedCollector(flowCollector, 16);
                objCollect = this.upstream.collect(indexed16, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 8:
                IndexedCollector indexed17 = new IndexedCollector(flowCollector, 17);
                objCollect = this.upstream.collect(indexed17, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 9:
                IndexedCollector indexed18 = new IndexedCollector(flowCollector, 18);
                objCollect = this.upstream.collect(indexed18, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 10:
                // Index 10 gives 19. The number passed is the only thing that differs between
                // these branches; the steps around it are identical.
                IndexedCollector indexed19 = new IndexedCollector(flowCollector, 19);
                objCollect = this.upstream.collect(indexed19, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 11:
                IndexedCollector indexed20 = new IndexedCollector(flowCollector, 20);
                objCollect = this.upstream.collect(indexed20, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 12:
                IndexedCollector indexed21 = new IndexedCollector(flowCollector, 21);
                objCollect = this.upstream.collect(indexed21, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 13:
                IndexedCollector indexed22 = new IndexedCollector(flowCollector, 22);
                objCollect = this.upstream.collect(indexed22, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 14:
                IndexedCollector indexed23 = new IndexedCollector(flowCollector, 23);
                objCollect = this.upstream.collect(indexed23, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 15:
                IndexedCollector indexed24 = new IndexedCollector(flowCollector, 24);
                objCollect = this.upstream.collect(indexed24, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 16:
                IndexedCollector indexed25 = new IndexedCollector(flowCollector, 25);
                objCollect = this.upstream.collect(indexed25, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 17:
                IndexedCollector indexed26 = new IndexedCollector(flowCollector, 26);
                objCollect = this.upstream.collect(indexed26, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 18:
                IndexedCollector indexed27 = new IndexedCollector(flowCollector, 27);
                objCollect = this.upstream.collect(indexed27, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 19:
                IndexedCollector indexed28 = new IndexedCollector(flowCollector, 28);
                objCollect = this.upstream.collect(indexed28, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 20:
                // Index 20 is the last IndexedCollector branch, and 29 is the largest number any
                // wrapper receives in this switch.
                IndexedCollector indexed29 = new IndexedCollector(flowCollector, 29);
                objCollect = this.upstream.collect(indexed29, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 21:
                // The second band restarts the numbering: index 21 gives OffsetCollector 0, not
                // 30, so the offset here is minus 21.
                OffsetCollector offset0 = new OffsetCollector(flowCollector, 0);
                // Same upstream and continuation as in the first band; only the wrapper type and
                // its number change.
                objCollect = this.upstream.collect(offset0, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 22:
                // Index 22 gives OffsetCollector 1, traced as 22 - 21 = 1.
                OffsetCollector offset1 = new OffsetCollector(flowCollector, 1);
                objCollect = this.upstream.collect(offset1, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 23:
                OffsetCollector offset2 = new OffsetCollector(flowCollector, 2);
                objCollect = this.upstream.collect(offset2, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 24:
                OffsetCollector offset3 = new OffsetCollector(flowCollector, 3);
                objCollect = this.upstream.collect(offset3, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 25:
                OffsetCollector offset4 = new OffsetCollector(flowCollector, 4);
                objCollect = this.upstream.collect(offset4, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 26:
                OffsetCollector offset5 = new OffsetCollector(flowCollector, 5);
                objCollect = this.upstream.collect(offset5, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 27:
                OffsetCollector offset6 = new OffsetCollector(flowCollector, 6);
                objCollect = this.upstream.collect(offset6, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            case 28:
                // Index 28 gives 7, the last explicit OffsetCollector case.
                OffsetCollector offset7 = new OffsetCollector(flowCollector, 7);
                objCollect = this.upstream.collect(offset7, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;

            // Catches every index not listed, negatives and 29 upward alike. Its number 8
            // continues the 0 to 7 run of cases 21 to 28, so index 29 behaves like one more case,
            // while index -1 or 100 gives that same result.
            default:
                // The number 8 here does not depend on index, and a new OffsetCollector is still
                // created for each collect call, as in every other branch.
                OffsetCollector offset8 = new OffsetCollector(flowCollector, 8);
                objCollect = this.upstream.collect(offset8, continuation);
                if (objCollect != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    objCollect = kotlin.Unit.INSTANCE;
                }
                return objCollect;
        }
    }
}
