/*
 * Builds one object per call, chosen by a fixed integer index: get() switches over cases 0 through
 * 42, and each case calls accessors on the ProviderComponent and get() on providers reached
 * through its singletonComponent, then passes the results to a single constructor. Nothing is
 * cached, and every case ends in a `new` expression, so two calls with the same index always
 * return two distinct objects. Java evaluates arguments left to right, so within a case the
 * accessors and provider calls run in the order they are written. Any index outside 0 through 42
 * ends in an AssertionError.
 */
package app.factory;

import dd.x_2;

import dg.o_2;

import app.coroutine.UseCase;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import jg.s_2;

import kc.a0_2;
import kc.g0;
import kc.h0_2;
import kc.j0_2;
import kc.m0_2;
import kc.n0_2;
import kc.o0_2;
import kc.r0_2;
import kc.r_2;
import kc.t_2;
import kc.v_2;
import kc.w_2;
import kc.z_2;

import u3.q_2;

import app.viewmodel2.b0_2;
import app.viewmodel2.b1_2;
import app.viewmodel2.b3_2;
import app.viewmodel2.b8_2;
import app.viewmodel2.c1_2;
import app.viewmodel2.c8_2;
import app.viewmodel2.LiveSportViewModel;
import app.viewmodel2.d7_2;
import app.viewmodel2.e1_2;
import app.viewmodel2.f0_2;
import app.viewmodel2.f2_2;
import app.viewmodel2.f4_2;
import app.viewmodel2.f6_2;
import app.viewmodel2.h1_2;
import app.viewmodel2.h2_2;
import app.viewmodel2.h3;
import app.viewmodel2.h5_2;
import app.viewmodel2.i0_2;
import app.viewmodel2.m6_2;
import app.viewmodel2.m_2;
import app.viewmodel2.o5_2;
import app.viewmodel2.o6_2;
import app.viewmodel2.p0_2;
import app.viewmodel2.p6_2;
import app.viewmodel2.q5_2;
import app.viewmodel2.r2_2;
import app.viewmodel2.s0_2;
import app.viewmodel2.s5_2;
import app.viewmodel2.s9_2;
import app.viewmodel2.u3_2;
import app.viewmodel2.v0_2;
import app.viewmodel2.v8_2;
import app.viewmodel2.w5_2;
import app.viewmodel2.w6_2;
import app.viewmodel2.x3_2;
import app.viewmodel2.x8_2;
import app.viewmodel2.y0_2;
import app.viewmodel2.y4_2;
import app.viewmodel2.y6_2;
import app.viewmodel2.z7_2;

import z6.u_2;

/** Creates, on each call, the object registered under {@code index}. */
public final class ProviderSwitch implements Provider<Object> {
    /**
     * Read by get() only in cases 24 and 30, which take the CoroutineDispatcher from its q
     * provider (and, in case 30, the W1 value). Every other singleton lookup goes through
     * provider.singletonComponent rather than this field, so a null here fails only for those two
     * indices.
     */
    public final SingletonComponent component;
    /**
     * Chooses the case in get() and never changes. For example, index 3 makes every call return a
     * new m_2 built from provider.f1(). A value outside 0 through 42 is not rejected here and only
     * fails when get() runs.
     */
    public final int index;
    /**
     * Supplies almost every constructor argument; its singletonComponent is the source of the shared get()
     * calls that are cast below.
     */
    public final ProviderComponent provider;

    /**
     * Stores the three references without checking them, so a null or an out-of-range index shows
     * up only at the first get(). A null provider fails in every case, because every case
     * dereferences it.
     */
    public ProviderSwitch(SingletonComponent component, ProviderComponent provider, int index) {
        this.component = component;
        this.provider = provider;
        this.index = index;
    }

    /**
     * Runs the whole chosen case on every call, including its discarded calls and all accessor and
     * provider lookups. The per-call cost therefore grows with the case's argument count: case 3
     * makes one accessor call, while case 37 makes dozens.
     */
    @Override
    public final Object get() {
        // The fields are final, so these locals only shorten the reads below. The switch and the
        // AssertionError both use the local index.
        SingletonComponent singletonComponent = this.component;
        ProviderComponent providerComponent = this.provider;
        int index = this.index;
        switch (index) {
            case 0:
                // Eight arguments come from accessors, and the eighth is a fresh no-argument
                // instance created on each call instead of being looked up.
                return new ul.f_2(providerComponent.z(), providerComponent.L4(), providerComponent.F(), providerComponent.Y(), providerComponent.q(), providerComponent.b1(), providerComponent.c1(), new com.google.android.gms.common.api.d_2(), providerComponent.Y4());
            case 1:
                return new ul.h_2(providerComponent.b(), providerComponent.E3(), providerComponent.X3(), providerComponent.t4(), providerComponent.h3());
            case 2:
                return new ul.k_2(providerComponent.g4(), providerComponent.D4(), providerComponent.p(), providerComponent.W2(), providerComponent.U1(), providerComponent.l(), providerComponent.H(), providerComponent.o(), providerComponent.r4(), providerComponent.C4(), providerComponent.t());
            case 3:
                return new m_2(providerComponent.f1());
            case 4:
                // The result of this first get() is dropped, so the line only runs whatever
                // p0.get() does. The cast call inside the argument list then calls get() on the
                // same provider a second time.
                providerComponent.singletonComponent.p0.get();
                return new b0_2(providerComponent.a(), providerComponent.G(), providerComponent.b0(), providerComponent.i1(), providerComponent.v2(), providerComponent.p0(), providerComponent.q0(), providerComponent.C2(), providerComponent.q3(), providerComponent.f3(), new ag.j_2((r_2) providerComponent.singletonComponent.p0.get(), 4), providerComponent.k1(), providerComponent.g(), providerComponent.H0(), providerComponent.f0(), providerComponent.E0(), providerComponent.e3(), providerComponent.j1());
            case 5:
                // Builds the same wrapper class as case 4 from the same p0 provider, with 8
                // instead of 4 as its trailing argument. The second argument wraps the A0 value
                // cast to bd.b_2.
                return new f0_2(new ag.j_2((r_2) providerComponent.singletonComponent.p0.get(), 8), providerComponent.Y0(), new qd.a_2((bd.b_2) providerComponent.singletonComponent.A0.get()), providerComponent.G1(), providerComponent.v());
            case 6:
                // c0() runs for its effect only, and it runs before l1() and m1() are fetched.
                providerComponent.c0();
                return new i0_2(providerComponent.l1(), providerComponent.m1());
            case 7:
                // e0() runs before any constructor argument is evaluated, and its result is
                // dropped. Case 40 calls e0() again and passes that result into dd.e_2.
                providerComponent.e0();
                return new p0_2(providerComponent.o1(), providerComponent.d0(), providerComponent.n1(), providerComponent.s4(), providerComponent.A3(), providerComponent.h1());
            case 8:
                return new s0_2(providerComponent.p1(), providerComponent.c(), providerComponent.G2(), providerComponent.e4());
            case 9:
                return new v0_2(providerComponent.g0(), providerComponent.q1(), providerComponent.B2());
            case 10:
                // The first and fourth arguments wrap singleton values directly: p0 cast to r_2
                // with 4, and B0 cast to v_2 with 0. Each cast throws ClassCastException if the
                // provider returns another type.
                return new y0_2(new nd.d_2((r_2) providerComponent.singletonComponent.p0.get(), 4), providerComponent.p3(), providerComponent.z4(), new be.e_2((v_2) providerComponent.singletonComponent.B0.get(), 0), providerComponent.g1(), providerComponent.Y3());
            case 11:
                return new b1_2(providerComponent.t1(), providerComponent.d3(), providerComponent.s1(), providerComponent.r1());
            case 12:
                // The z0 value is fetched and discarded before the four accessors run. Cases 25,
                // 37, 39 and 40 cast z0 to kc.a_2 when they use it.
                providerComponent.singletonComponent.z0.get();
                return new c1_2(providerComponent.F4(), providerComponent.n(), providerComponent.P(), providerComponent.m());
            case 13:
                return new e1_2(providerComponent.x1(), providerComponent.y1(), providerComponent.Z4(), providerComponent.o4());
            case 14:
                // The first argument is the same expression that case 19 passes last: a dg.b_2
                // over X0 cast to o0_2. The two are separate instances, because each case builds
                // its own.
                return new h1_2(new dg.b_2((o0_2) providerComponent.singletonComponent.X0.get()), providerComponent.v0(), new o_2(1));
            case 15:
                // C() is called and discarded before the first of the constructor arguments is
                // fetched.
                providerComponent.C();
                // Thirty-four arguments. The 22nd and 30th are both ae.e_2 wrappers, but over
                // different singletons: m1 cast to a0_2 and o1 cast to kc.h_2. The 7th wraps b1
                // cast to z_2 with 6.
                return new LiveSportViewModel(providerComponent.E1(), providerComponent.c2(), providerComponent.e2(), providerComponent.B1(), providerComponent.D1(), providerComponent.C1(), new bg.LiveSportsUseCase((z_2) providerComponent.singletonComponent.b1.get(), 6), providerComponent.G0(), providerComponent.C0(), providerComponent.a0(), providerComponent.O4(), providerComponent.A0(), providerComponent.E(), providerComponent.D(), providerComponent.A1(), providerComponent.Q4(), providerComponent.U(), providerComponent.k0(), providerComponent.h0(), providerComponent.P4(), providerComponent.h(), new ae.e_2((a0_2) providerComponent.singletonComponent.m1.get()), providerComponent.m3(), providerComponent.a4(), providerComponent.I1(), providerComponent.A4(), providerComponent.F2(), providerComponent.E2(), providerComponent.D2(), new ae.e_2((kc.h_2) providerComponent.singletonComponent.o1.get()), providerComponent.g3(), providerComponent.X2(), providerComponent.a3(), providerComponent.D0());
            case 16:
                // The second argument puts the u1 value first and an int second. Case 40 builds
                // dd.j_2 the other way round, with an af.a_2 first and u1 second.
                return new f2_2(providerComponent.G4(), new dd.j_2((m0_2) providerComponent.singletonComponent.u1.get(), 1), providerComponent.D3(), providerComponent.f5(), providerComponent.V2(), providerComponent.W0(), providerComponent.I4(), providerComponent.r());
            case 17:
                return new h2_2(providerComponent.l3(), providerComponent.f4());
            case 18:
                return new r2_2(providerComponent.M1(), providerComponent.K1(), providerComponent.J1(), providerComponent.k4(), providerComponent.L1(), providerComponent.B0(), providerComponent.v4());
            case 19:
                // The last three arguments are built here rather than fetched: gf.a_2(0), q_2(23),
                // and a dg.b_2 over X0 identical in form to case 14's first argument.
                return new b3_2(providerComponent.Q2(), providerComponent.R2(), providerComponent.Q1(), providerComponent.R1(), providerComponent.S1(), providerComponent.H1(), providerComponent.w3(), new gf.a_2(0), new q_2(23), new dg.b_2((o0_2) providerComponent.singletonComponent.X0.get()));
            case 20:
                // b4() runs first and its result is dropped. The third argument nests two
                // singleton-backed values: b1 cast to z_2, and a ue.c_2 over T and j1, passed to
                // ae.k_2 with 21.
                providerComponent.b4();
                return new h3(providerComponent.W1(), providerComponent.s0(), new ae.k_2(21, (z_2) providerComponent.singletonComponent.b1.get(), new ue.c_2((kc.b0_2) providerComponent.singletonComponent.T.get(), (n0_2) providerComponent.singletonComponent.j1.get())), providerComponent.X1(), providerComponent.u4(), providerComponent.k3(), providerComponent.Z3());
            case 21:
                // The second argument is the only direct singleton use here: F1 cast to g0 and
                // wrapped in cf.b_2.
                return new u3_2(providerComponent.d1(), new cf.b_2((g0) providerComponent.singletonComponent.F1.get()), providerComponent.l2(), providerComponent.N4(), providerComponent.i2(), providerComponent.v3(), providerComponent.P1(), providerComponent.a2(), providerComponent.i(), providerComponent.l4(), providerComponent.u1(), providerComponent.O(), providerComponent.Z2(), providerComponent.P2());
            case 22:
                // The first argument wraps the J1 value cast to h0_2. The other seven come from
                // accessors in the order shown.
                return new x3_2(new ef.a_2((h0_2) providerComponent.singletonComponent.J1.get()), providerComponent.g2(), providerComponent.T2(), providerComponent.f2(), providerComponent.e(), providerComponent.h2(), providerComponent.z0(), providerComponent.w2());
            case 23:
                return new f4_2(providerComponent.o0(), providerComponent.k2(), providerComponent.j(), providerComponent.B3(), providerComponent.S2(), providerComponent.j2(), providerComponent.x4());
            // The kf.b_2 over Q1 cast to j0_2 with 1 is rebuilt inside dd.e_2 in case 40. Q1 is
            // fetched twice here: once for kf.b_2 and once for sf.b_2.
            case 24:
                // Uses the same checkNotNullFromProvides(...) expression that case 40 passes to dd.q_2. The last
                // argument comes from the singleton component rather than from the provider.
                return new y4_2(new kf.b_2((j0_2) providerComponent.singletonComponent.Q1.get(), 1), providerComponent.w1(), providerComponent.U2(), providerComponent.x3(), providerComponent.f(), providerComponent.z3(), providerComponent.y3(), new o_2(6), providerComponent.M0(), providerComponent.c5(), providerComponent.b5(), providerComponent.q2(), providerComponent.a5(), providerComponent.X0(), providerComponent.t2(), providerComponent.Z(), providerComponent.c4(), providerComponent.n3(), providerComponent.L(), providerComponent.R(), providerComponent.S0(), providerComponent.B(), providerComponent.N(), providerComponent.J0(), providerComponent.J(), providerComponent.v1(), providerComponent.s(), providerComponent.e1(), providerComponent.x(), providerComponent.M(), providerComponent.r2(), providerComponent.s2(), new sf.b_2(1, (j0_2) providerComponent.singletonComponent.Q1.get(), Preconditions.checkNotNullFromProvides(providerComponent.singletonComponent.c.context)), providerComponent.K0(), providerComponent.L0(), (CoroutineDispatcher) singletonComponent.q.get());
            case 25:
                // Three distinct af.a_2 instances are created at separate argument positions. The
                // ze.o_2 argument contains two separate o_2(14) objects, one inside sf.b_2 and one
                // as its own last argument, and z0.get() runs twice for the yf.i and ze.o_2
                // arguments.
                return new h5_2(providerComponent.b2(), new o_2(16), providerComponent.H2(), providerComponent.F1(), providerComponent.B4(), new yf.i((kc.a_2) providerComponent.singletonComponent.z0.get(), 4), new ze.o_2((kc.a_2) providerComponent.singletonComponent.z0.get(), new sf.b_2(8, new lg.b_2((kc.c_2) providerComponent.singletonComponent.l.get()), new o_2(14)), new o_2(14)), new o_2(15), providerComponent.U0(), providerComponent.w4(), providerComponent.j0(), new af.a_2(), new af.a_2(), providerComponent.W(), providerComponent.a1(), providerComponent.q4(), new af.a_2(), providerComponent.o2(), providerComponent.p2(), providerComponent.R4(), providerComponent.z1(), providerComponent.A(), providerComponent.I());
            case 26:
                return new o5_2(providerComponent.I2(), providerComponent.T4(), providerComponent.S4(), providerComponent.M4(), providerComponent.u2());
            case 27:
                return new q5_2(providerComponent.y4(), providerComponent.o3());
            case 28:
                return new s5_2(providerComponent.P0(), providerComponent.O0(), providerComponent.m4(), providerComponent.n4());
            case 29:
                // O2() runs for its effect before x2() and the other seven accessors are called.
                providerComponent.O2();
                return new w5_2(providerComponent.x2(), providerComponent.t0(), providerComponent.z2(), providerComponent.n2(), providerComponent.m2(), providerComponent.y2(), providerComponent.N2(), providerComponent.Y1());
            case 30:
                // The last two arguments are read from the component field rather than from
                // provider.singletonComponent. A provider value of the wrong type throws
                // ClassCastException at this line.
                return new f6_2(providerComponent.A2(), providerComponent.d5(), new af.a_2(0), providerComponent.V0(), providerComponent.Z0(), providerComponent.O1(), providerComponent.N1(), new id.a_2(17), providerComponent.N0(), providerComponent.i3(), providerComponent.r3(), providerComponent.p4(), providerComponent.y(), (CoroutineDispatcher) singletonComponent.q.get(), (kc.x_2) singletonComponent.W1.get());
            case 31:
                // Q3() is called and dropped before the fourteen accessors are fetched.
                providerComponent.Q3();
                return new m6_2(providerComponent.R3(), providerComponent.P3(), providerComponent.L3(), providerComponent.U3(), providerComponent.M3(), providerComponent.V3(), providerComponent.N3(), providerComponent.T3(), providerComponent.S3(), providerComponent.K3(), providerComponent.O3(), providerComponent.H3(), providerComponent.J3(), providerComponent.I3());
            case 32:
                // The first argument, ae.k_2 with 12 over D0 and W, has the same form as one of
                // case 37's arguments. It is still created fresh here.
                return new o6_2(new ae.k_2(12, (kc.q0_2) providerComponent.singletonComponent.D0.get(), (kc.e_2) providerComponent.singletonComponent.W.get()), providerComponent.Q(), providerComponent.F0());
            case 33:
                return new p6_2(providerComponent.t3(), providerComponent.s3());
            case 34:
                return new w6_2(providerComponent.w0(), providerComponent.T(), providerComponent.J2(), providerComponent.T1(), providerComponent.d2(), providerComponent.d4(), providerComponent.W3(), providerComponent.u0());
            case 35:
                return new y6_2(providerComponent.J4(), providerComponent.H4(), providerComponent.V4());
            case 36:
                // M2() and then K2() run, in that order, before the four constructor arguments are
                // evaluated. Both results are discarded.
                providerComponent.M2();
                providerComponent.K2();
                return new d7_2(providerComponent.j3(), providerComponent.Z1(), providerComponent.V1(), providerComponent.L2());
            case 37:
                // Ten calls run before construction and all their results are dropped: d(),
                // D0.get() five times, L1.get(), b() and W.get() on the singleton component, then
                // w() on the provider. Reordering them changes the order of whatever side effects
                // they have.
                providerComponent.singletonComponent.d();
                providerComponent.singletonComponent.D0.get();
                providerComponent.singletonComponent.D0.get();
                providerComponent.singletonComponent.L1.get();
                providerComponent.singletonComponent.b();
                providerComponent.singletonComponent.W.get();
                providerComponent.singletonComponent.D0.get();
                providerComponent.singletonComponent.D0.get();
                providerComponent.singletonComponent.D0.get();
                providerComponent.w();
                // Most arguments wrap the D0 value cast to kc.q0_2, which is fetched anew for each
                // one. Identical expressions still give distinct objects: three s_2, four jg.k_2
                // and two jg.b_2 with x0(), plus six jg.d0_2 and seven ag.b_2 that differ only in
                // their trailing int. h4() and G3() are called many times, once per use.
                return new z7_2(new dg.i((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.i4(), providerComponent.U4(), new jf.e_2((kc.b_2) providerComponent.singletonComponent.F.get()), providerComponent.c3(), (n0_2) providerComponent.singletonComponent.j1.get(), providerComponent.F3(), 1), new be.m_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.i4(), providerComponent.U4(), providerComponent.c3(), 5), providerComponent.F3(), new jg.d0_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), 6), new jg.d0_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), 4), new jg.d0_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), 5), new s_2((kc.q0_2) providerComponent.singletonComponent.D0.get()), providerComponent.G3(), providerComponent.W4(), new o_2(4), new be.m_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.G3(), providerComponent.h4(), providerComponent.c3(), 4), new s_2((kc.q0_2) providerComponent.singletonComponent.D0.get()), new jg.d0_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), 3), new jg.d0_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), 2), new x_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), (kc.e_2) providerComponent.singletonComponent.W.get(), providerComponent.y0(), (kc.a_2) providerComponent.singletonComponent.z0.get(), providerComponent.u()), new ae.k_2(25, (kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.u()), new be.m_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.n0(), providerComponent.X(), providerComponent.singletonComponent.b(), 14), new ag.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), 11), new ag.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), 12), new be.m_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), (kc.e_2) providerComponent.singletonComponent.W.get(), providerComponent.h4(), providerComponent.G3(), 12), new be.m_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), providerComponent.G3(), providerComponent.W4(), 13), new jg.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.x0()), new jg.k_2((kc.q0_2) providerComponent.singletonComponent.D0.get()), new jg.k_2((kc.q0_2) providerComponent.singletonComponent.D0.get()), new jg.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.x0()), new af.c_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), providerComponent.G3(), 16), providerComponent.x0(), new ag.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), 2), new jg.k_2((kc.q0_2) providerComponent.singletonComponent.D0.get()), new lg.b_2((kc.c_2) providerComponent.singletonComponent.l.get()), new lg.c_2((kc.c_2) providerComponent.singletonComponent.l.get()), new ag.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), 3), new ae.k_2(12, (kc.q0_2) providerComponent.singletonComponent.D0.get(), (kc.e_2) providerComponent.singletonComponent.W.get()), new ag.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), 10), new af.c_2((kc.b0_2) providerComponent.singletonComponent.T.get(), (kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), 22), new ag.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), 6), new ae.k_2(providerComponent.W4(), (kc.a_2) providerComponent.singletonComponent.z0.get()), new jg.d0_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.h4(), 0), new ae.k_2(22, (kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.X()), new ae.k_2(16, (kc.h_2) providerComponent.singletonComponent.o1.get(), providerComponent.h4()), new af.c_2((kc.h_2) providerComponent.singletonComponent.o1.get(), providerComponent.h4(), (kc.q0_2) providerComponent.singletonComponent.D0.get(), 19), new jg.k_2((kc.q0_2) providerComponent.singletonComponent.D0.get()), new ag.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), 5), providerComponent.d(), new s_2((kc.q0_2) providerComponent.singletonComponent.D0.get()), providerComponent.u3(), providerComponent.K());
            case 38:
                // The first argument has the same form as case 37's jg.b_2 over D0 and x0(). The
                // second is an af.c_2 with 21 over D0, x0() and X().
                return new b8_2(new jg.b_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.x0()), new af.c_2((kc.q0_2) providerComponent.singletonComponent.D0.get(), providerComponent.x0(), providerComponent.X(), 21));
            case 39:
                // An ae.m_2 over z0 with 25 is built twice: once nested in the first be.m_2, and
                // once as the second argument. m0() is called three times, once each for the
                // first, fifth and sixth arguments.
                return new c8_2(new be.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), providerComponent.m0(), new ae.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 25), providerComponent.R0(), 18), new ae.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 25), new ae.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 21), new o_2(12), providerComponent.m0(), new be.m_2(providerComponent.m0(), new ae.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 24), providerComponent.R0(), (kc.a_2) providerComponent.singletonComponent.z0.get(), 17));
            case 40:
                // The two holders are separate instances, each with repository set from U.get() before the
                // constructor runs; they go in near the end of the argument list, first then
                // second.
                md.RepositoryHolder firstHolder = new md.RepositoryHolder();
                firstHolder.repository = (w_2) providerComponent.singletonComponent.U.get();
                md.RepositoryHolder secondHolder = new md.RepositoryHolder();
                secondHolder.repository = (w_2) providerComponent.singletonComponent.U.get();
                // Fetches l and discards the result. The argument list then calls l.get() again
                // several times, for dg.i, lg.c_2, af.c_2, gd.b_2 and gd.a_2.
                providerComponent.singletonComponent.l.get();
                // The dd.e_2 argument needs the context: Dagger's
                // Preconditions.checkNotNullFromProvides throws NullPointerException if it is
                // null. singletonComponent.d() is called for six different arguments, and
                // ProviderComponent.e5() is a static call. id.b_2 appears nested as id.b_2(new
                // id.b_2()), and as ag.d_2's inner argument. z0 is fetched once for each wrapper
                // that uses it.
                return new v8_2(providerComponent.E4(), new af.c_2(ProviderComponent.e5(), (kc.e_2) providerComponent.singletonComponent.W.get(), (kc.a_2) providerComponent.singletonComponent.z0.get(), new af.a_2(0)), new cd.b_2((kc.e_2) providerComponent.singletonComponent.W.get(), 0), new be.o_2(providerComponent.singletonComponent.d()), new UseCase(providerComponent.singletonComponent.d(), 4), new dg.i((kc.c_2) providerComponent.singletonComponent.l.get(), (kc.e_2) providerComponent.singletonComponent.W.get(), new ug.f_2((kc.a_2) providerComponent.singletonComponent.z0.get(), (j0_2) providerComponent.singletonComponent.Q1.get(), (kc.q0_2) providerComponent.singletonComponent.D0.get(), (kc.i0_2) providerComponent.singletonComponent.L1.get(), (v_2) providerComponent.singletonComponent.B0.get(), providerComponent.n0(), providerComponent.singletonComponent.b(), providerComponent.singletonComponent.d(), (r_2) providerComponent.singletonComponent.p0.get()), providerComponent.r0(), new cg.a_2((bd.g_2) providerComponent.singletonComponent.Y1.get()), providerComponent.i0(), new app.altano.SuspendTask(4, providerComponent.singletonComponent.d(), providerComponent.singletonComponent.a())), new gd.c_2(providerComponent.b3(), (kc.a_2) providerComponent.singletonComponent.z0.get()), new dd.l_2((kc.a_2) providerComponent.singletonComponent.z0.get()), new u_2(), providerComponent.b3(), providerComponent.X(), new sf.b_2(3, (v_2) providerComponent.singletonComponent.B0.get(), (kc.a_2) providerComponent.singletonComponent.z0.get()), new id.b_2(new id.b_2()), new id.b_2((t_2) providerComponent.singletonComponent.a2.get()), new dd.j_2(new af.a_2(0), (m0_2) providerComponent.singletonComponent.u1.get()), new uf.b_2(providerComponent.singletonComponent.d()), new sg.b_2(0, providerComponent.K4()), new ag.d_2(1, new id.b_2(), (t_2) providerComponent.singletonComponent.a2.get()), new dd.e_2(new dd.q_2(Preconditions.checkNotNullFromProvides(providerComponent.singletonComponent.c.context)), providerComponent.m0(), (m0_2) providerComponent.singletonComponent.u1.get(), new kf.b_2((j0_2) providerComponent.singletonComponent.Q1.get(), 1), providerComponent.o0(), providerComponent.j0(), providerComponent.H2(), providerComponent.S(), providerComponent.I0(), providerComponent.X4(), new yf.i((kc.a_2) providerComponent.singletonComponent.z0.get(), 6), providerComponent.e0(), providerComponent.r0(), new cg.a_2((bd.g_2) providerComponent.singletonComponent.Y1.get()), providerComponent.i0(), providerComponent.Q0()), new be.k_2((m0_2) providerComponent.singletonComponent.u1.get(), 3), new be.k_2((m0_2) providerComponent.singletonComponent.u1.get(), 2), providerComponent.m0(), new dd.n_2((kc.a_2) providerComponent.singletonComponent.z0.get(), (v_2) providerComponent.singletonComponent.B0.get()), new be.e_2((v_2) providerComponent.singletonComponent.B0.get(), 3), new be.o_2(providerComponent.singletonComponent.d()), new ag.h_2((kc.a_2) providerComponent.singletonComponent.z0.get(), new ae.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 7), providerComponent.m0(), 2), new dd.u_2((kc.a_2) providerComponent.singletonComponent.z0.get(), providerComponent.m0()), new id.a_2(3), new id.a_2(12), new be.e_2((v_2) providerComponent.singletonComponent.B0.get(), 4), new lg.c_2((kc.c_2) providerComponent.singletonComponent.l.get()), new af.c_2((kc.c_2) providerComponent.singletonComponent.l.get(), new o_2(14), new lg.b_2((kc.c_2) providerComponent.singletonComponent.l.get()), 29), providerComponent.I0(), new gd.b_2((kc.c_2) providerComponent.singletonComponent.l.get()), new gd.a_2((kc.c_2) providerComponent.singletonComponent.l.get()), new ae.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 7), new dd.b_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 2), new dd.b_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 3), new cd.b_2((kc.e_2) providerComponent.singletonComponent.W.get(), 2), new ae.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 26), firstHolder, secondHolder, new ae.m_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 5), new dd.b_2((kc.a_2) providerComponent.singletonComponent.z0.get(), 0), new dd.l_2((kc.a_2) providerComponent.singletonComponent.z0.get()), new dd.l_2((kc.a_2) providerComponent.singletonComponent.z0.get()), new yf.i((kc.a_2) providerComponent.singletonComponent.z0.get(), 1), new gd.c_2((kc.a_2) providerComponent.singletonComponent.z0.get(), providerComponent.b3(), 2));
            case 41:
                // Two separate ah.c_2 objects are created over the e2 value cast to r0_2. One is
                // nested in ag.h_2 with p0, B0 and 1, and the other is the second argument.
                return new x8_2(new ag.h_2((r_2) providerComponent.singletonComponent.p0.get(), (v_2) providerComponent.singletonComponent.B0.get(), new ah.c_2((r0_2) providerComponent.singletonComponent.e2.get()), 1), new ah.c_2((r0_2) providerComponent.singletonComponent.e2.get()));
            case 42:
                // Every argument is built from the k2 value cast to kc.s0_2, the T value cast to
                // kc.b0_2, or accessors such as j4(), l0(), h4() and c3(). The pe.c_2 objects with
                // trailing 1 and 0 are created as a pair twice: once inside ae.k_2 with 27, and
                // once inside pe.o_2. Each le.e_2, le.c_2 and le.b_2 occurrence is its own
                // instance.
                return new s9_2(new ae.k_2(28, new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get())), new le.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new le.b_2((kc.b0_2) providerComponent.singletonComponent.T.get()), new pe.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.j4(), (kc.b0_2) providerComponent.singletonComponent.T.get(), 2), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new pe.j_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.l0(), 0), new be.m_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.h4(), (kc.b0_2) providerComponent.singletonComponent.T.get(), providerComponent.c3(), 15), new pe.j_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.l0(), 1), new ae.k_2(18, (kc.s0_2) providerComponent.singletonComponent.k2.get(), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get())), new le.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), providerComponent.l0(), new le.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new ae.k_2(27, new pe.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.j4(), (kc.b0_2) providerComponent.singletonComponent.T.get(), 1), new pe.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.j4(), (kc.b0_2) providerComponent.singletonComponent.T.get(), 0)), new le.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new ae.k_2(26, (kc.s0_2) providerComponent.singletonComponent.k2.get(), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get())), new pe.m_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new x_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.h4(), (kc.b0_2) providerComponent.singletonComponent.T.get(), providerComponent.c3()), new id.a_2(16), new pe.m_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new pe.o_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), new pe.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.j4(), (kc.b0_2) providerComponent.singletonComponent.T.get(), 1), new pe.c_2((kc.s0_2) providerComponent.singletonComponent.k2.get(), providerComponent.j4(), (kc.b0_2) providerComponent.singletonComponent.T.get(), 0)), new le.e_2((kc.s0_2) providerComponent.singletonComponent.k2.get()), new le.b_2((kc.b0_2) providerComponent.singletonComponent.T.get()), new le.b_2((kc.b0_2) providerComponent.singletonComponent.T.get()));
            default:
                // AssertionError is an Error, so callers that catch only Exception do not stop it.
                // Its message is the index as text; for example, index 43 or -1 gives "43" or
                // "-1".
                throw new AssertionError(index);
        }
    }
}
