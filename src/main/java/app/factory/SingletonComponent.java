/*
 * Root of the object graph. The constructor stores the app, network and context modules and the
 * googleApiClient argument, then creates one source per numeric binding id through
 * ScopedSources.create, handing each source the component itself. Other components and
 * FeatureFactory read the public Provider<Object> fields, call get and cast the result to the type
 * they need, so a source's type shows only at its cast sites. The create methods build a fresh
 * helper from one or two sources on each call. Short-named fields and methods expose the same
 * sources and helpers to the view-model switch.
 */
package app.factory;

import android.content.SharedPreferences;

import app.pelladex.ApiHelper;
import app.pelladex.PellaDexStore;
import app.pelladex.EventStore;
import app.pelladex.MarketStore;
import app.pelladex.OddsStore;
import app.pelladex.PreferencesStore;
import app.pelladex.SelectionStore;

import app.altano.SuspendTask;

import contracts.ConfigRepository;
import contracts.SettingsRepository;
import contracts.TokenRepository;

import factories.CompositeFactory;

import javax.inject.Provider;

import interceptors.RequestInterceptor;

import modules.AppModule;
import modules.ContextModule;

import network.NetworkModule;

import dagger.internal.Preconditions;

import retry.RetryPolicy;

import scoping.ScopedSources;

import usecases.UseCaseBundle;

/**
 * Root component: it keeps the modules it was built with plus one Provider per binding id.
 * The activity, view model and feature components reach shared objects through a reference to it.
 */
public final class SingletonComponent implements AppComponent, appentry.ApplicationAccess, componentaccess.SingletonBuilderSource,
        componentaccess.ServiceBuilderSource, generated.GeneratedMarker {
    public final SingletonComponent singletonComponent = this;
    /**
     * Stored exactly as passed in; the constructor checks none of them for null.
     */
    public final AppModule appModule;
    public final ContextModule contextModule;
    public final NetworkModule networkModule;
    public final com.google.android.gms.common.api.d_2 googleApiClient;
    /**
     * get on any of these sources returns Object, and each caller casts it. A source that yields
     * the wrong type therefore fails with ClassCastException at the caller's cast, not here.
     */
    public final Provider<Object> gameApiClient;
    public final Provider<Object> casinoLaunchGameRepository;
    public final Provider<Object> casinoDataRepository;
    public final Provider<Object> playerRepository;
    public final Provider<Object> casinoLobbyClient;
    /**
     * Sources without a descriptive name are named after their binding id: each providerN field is
     * created with id N.
     */
    public final Provider<Object> provider10;
    /**
     * Id 11. It is read as a ConfigRepository by createRepositoryFactory and by FeatureFactory,
     * and it is aliased as l.
     */
    public final Provider<Object> configRepository;
    public final Provider<Object> provider13;
    public final Provider<Object> provider14;
    /**
     * createRepositoryFactory reads this store and the selection, market, event and odds stores,
     * casting each to its store type.
     */
    public final Provider<Object> pellaDexStore;
    public final Provider<Object> provider16;
    public final Provider<Object> ioDispatcher;
    public final Provider<Object> selectionStore;
    public final Provider<Object> provider19;
    public final Provider<Object> marketStore;
    public final Provider<Object> provider21;
    public final Provider<Object> eventStore;
    public final Provider<Object> provider23;
    public final Provider<Object> provider24;
    public final Provider<Object> provider25;
    public final Provider<Object> provider26;
    public final Provider<Object> provider27;
    public final Provider<Object> provider28;
    public final Provider<Object> oddsStore;
    public final Provider<Object> provider30;
    public final Provider<Object> provider31;
    /**
     * Id 29. createInterceptor and FeatureFactory.createDataSource both read it as a
     * TokenRepository, and it is aliased as F.
     */
    public final Provider<Object> tokenRepository;
    public final Provider<Object> firstPreferences;
    public final Provider<Object> secondPreferences;
    public final Provider<Object> codeLookupClient;
    public final Provider<Object> provider34;
    public final Provider<Object> sportsService;
    public final Provider<Object> provider35;
    public final Provider<Object> provider36;
    public final Provider<Object> retrofit;
    public final Provider<Object> fetchApiService;
    public final Provider<Object> settingsApiClient;
    public final Provider<Object> provider39;
    public final Provider<Object> provider38;
    public final Provider<Object> provider40;
    /**
     * Id 37, read as a FavoriteRepository by FeatureFactory.createSchedulerFactory and aliased as
     * T.
     */
    public final Provider<Object> favoriteRepository;
    public final Provider<Object> provider41;
    public final Provider<Object> provider43;
    /**
     * Id 42. It backs every RetryPolicy from createRetryPolicy and is also handed straight to
     * UseCaseBundle and both LocalSources in FeatureFactory. It is aliased as W.
     */
    public final Provider<Object> settingsRepository;
    public final Provider<Object> provider49;
    public final Provider<Object> provider48;
    public final Provider<Object> provider50;
    public final Provider<Object> provider47;
    public final Provider<Object> provider46;
    public final Provider<Object> provider45;
    public final Provider<Object> provider52;
    public final Provider<Object> provider51;
    public final Provider<Object> provider44;
    public final Provider<Object> provider54;
    public final Provider<Object> provider56;
    public final Provider<Object> provider57;
    public final Provider<Object> provider58;
    public final Provider<Object> provider59;
    public final Provider<Object> provider60;
    public final Provider<Object> provider61;
    public final Provider<Object> provider62;
    public final Provider<Object> provider55;
    /**
     * Id 53, passed as a BalanceRepository into MainInteractor and aliased as p0.
     */
    public final Provider<Object> balanceRepository;
    public final Provider<Object> provider65;
    public final Provider<Object> provider64;
    public final Provider<Object> provider68;
    public final Provider<Object> provider67;
    public final Provider<Object> provider66;
    public final Provider<Object> provider71;
    public final Provider<Object> provider72;
    public final Provider<Object> provider70;
    public final Provider<Object> provider69;
    /**
     * Id 63. FeatureFactory reads it for RequestRunner, CompositeFactory, RemoteSource, both
     * LocalSources and MainInteractor, with a separate get call each time. It is aliased as z0.
     */
    public final Provider<Object> sessionRepository;
    public final Provider<Object> provider73;
    /**
     * Id 74. FeatureFactory.createUseCase reads it twice, for MainInteractor and for PairCombiner,
     * with a separate get call each. It is aliased as B0.
     */
    public final Provider<Object> ticketRepository;
    public final Provider<Object> provider76;
    /**
     * Id 75, read four times in FeatureFactory.createUseCase and aliased as D0.
     */
    public final Provider<Object> userRepository;
    public final Provider<Object> provider79;
    public final Provider<Object> provider80;
    public final Provider<Object> provider78;
    public final Provider<Object> bonusRepository;
    public final Provider<Object> provider85;
    public final Provider<Object> provider86;
    public final Provider<Object> provider84;
    public final Provider<Object> provider83;
    public final Provider<Object> provider82;
    public final Provider<Object> provider81;
    public final Provider<Object> provider90;
    public final Provider<Object> provider91;
    public final Provider<Object> provider89;
    public final Provider<Object> provider88;
    public final Provider<Object> provider87;
    public final Provider<Object> provider94;
    public final Provider<Object> provider95;
    public final Provider<Object> provider93;
    public final Provider<Object> provider96;
    public final Provider<Object> provider92;
    public final Provider<Object> provider99;
    public final Provider<Object> provider98;
    public final Provider<Object> provider100;
    /**
     * Id 97, read as a LiveRepository by FeatureFactory.createSchedulerFactory and aliased as b1.
     */
    public final Provider<Object> sportsDataSource;
    public final Provider<Object> provider104;
    public final Provider<Object> provider105;
    public final Provider<Object> provider103;
    public final Provider<Object> provider102;
    public final Provider<Object> provider101;
    public final Provider<Object> provider108;
    public final Provider<Object> provider107;
    /**
     * Id 106, read as a NotificationRepository by FeatureFactory.createSchedulerFactory and
     * aliased as j1.
     */
    public final Provider<Object> notificationRepository;
    public final Provider<Object> provider111;
    public final Provider<Object> provider110;
    public final Provider<Object> provider109;
    public final Provider<Object> provider113;
    public final Provider<Object> provider112;
    public final Provider<Object> provider116;
    public final Provider<Object> provider117;
    public final Provider<Object> provider115;
    /**
     * Id 114, read as an EventRepository by the StateBinder in FeatureFactory.createUseCase.
     */
    public final Provider<Object> eventRepository;
    public final Provider<Object> provider119;
    public final Provider<Object> provider118;
    public final Provider<Object> provider122;
    public final Provider<Object> provider123;
    public final Provider<Object> provider121;
    public final Provider<Object> provider124;
    public final Provider<Object> provider120;
    public final Provider<Object> provider127;
    public final Provider<Object> provider128;
    public final Provider<Object> provider126;
    /**
     * Id 125, read as a MarketRepository by the same StateBinder.
     */
    public final Provider<Object> marketRepository;
    public final Provider<Object> provider130;
    /**
     * Id 129, read as a SportRepository by that StateBinder and aliased as F1.
     */
    public final Provider<Object> sportsRepository;
    public final Provider<Object> provider132;
    public final Provider<Object> provider134;
    public final Provider<Object> provider133;
    public final Provider<Object> provider131;
    public final Provider<Object> provider136;
    /**
     * Id 135, passed as a WalletRepository into MainInteractor and aliased as L1.
     */
    public final Provider<Object> walletRepository;
    public final Provider<Object> provider141;
    public final Provider<Object> provider140;
    public final Provider<Object> provider139;
    public final Provider<Object> provider138;
    /**
     * Id 137. It is read by PaymentHandler and by MainInteractor in FeatureFactory and aliased as
     * Q1.
     */
    public final Provider<Object> paymentApiService;
    public final Provider<Object> provider145;
    public final Provider<Object> provider146;
    public final Provider<Object> provider144;
    public final Provider<Object> provider143;
    public final Provider<Object> provider142;
    public final Provider<Object> provider147;
    /**
     * Id 148, cast to AppDatabase for the EntityMapper inside FeatureFactory's loader.
     */
    public final Provider<Object> database;
    /**
     * Id 149, cast to EventStream for ChangeObserver and aliased as Y1.
     */
    public final Provider<Object> eventStream;
    public final Provider<Object> provider150;
    public final Provider<Object> provider151;
    public final Provider<Object> provider154;
    public final Provider<Object> provider153;
    public final Provider<Object> provider155;
    public final Provider<Object> provider152;
    public final Provider<Object> provider158;
    public final Provider<Object> provider159;
    public final Provider<Object> provider160;
    public final Provider<Object> provider157;
    public final Provider<Object> provider161;
    public final Provider<Object> provider156;
    /**
     * The view-model switch reads these sources under these short names (c is contextModule); each is the
     * provider field of the same id.
     */
    public final ContextModule c;
    public final Provider<Object> l, q, F, T, U, W, p0, z0, A0, B0, D0, X0, b1, j1, m1, o1, u1, F1, J1, L1, Q1, W1, Y1, a2, e2, k2;

    /**
     * The four arguments are stored before any source is created, so a source that later reads
     * them through the component reference it was given finds them set. Sources are created in a
     * fixed written order that is not id order.
     */
    public SingletonComponent(AppModule appModule, com.google.android.gms.common.api.d_2 googleApiClient, NetworkModule networkModule, ContextModule contextModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.networkModule = networkModule;
        this.googleApiClient = googleApiClient;
        // each provider is created for its numeric binding id
        this.gameApiClient = ScopedSources.create(this, 0);
        // The id passed in, not the line's position, ties a field to its binding. For example,
        // casinoLaunchGameRepository is id 3 but is created before casinoDataRepository, which is
        // id 2.
        this.casinoLaunchGameRepository = ScopedSources.create(this, 3);
        this.casinoDataRepository = ScopedSources.create(this, 2);
        this.playerRepository = ScopedSources.create(this, 4);
        this.casinoLobbyClient = ScopedSources.create(this, 8);
        this.provider10 = ScopedSources.create(this, 10);
        this.configRepository = ScopedSources.create(this, 11);
        this.provider13 = ScopedSources.create(this, 13);
        this.provider14 = ScopedSources.create(this, 14);
        this.pellaDexStore = ScopedSources.create(this, 12);
        this.provider16 = ScopedSources.create(this, 16);
        this.ioDispatcher = ScopedSources.create(this, 17);
        this.selectionStore = ScopedSources.create(this, 15);
        this.provider19 = ScopedSources.create(this, 19);
        this.marketStore = ScopedSources.create(this, 18);
        this.provider21 = ScopedSources.create(this, 21);
        this.eventStore = ScopedSources.create(this, 20);
        this.provider23 = ScopedSources.create(this, 23);
        this.provider24 = ScopedSources.create(this, 24);
        this.provider25 = ScopedSources.create(this, 25);
        this.provider26 = ScopedSources.create(this, 26);
        this.provider27 = ScopedSources.create(this, 27);
        this.provider28 = ScopedSources.create(this, 28);
        this.oddsStore = ScopedSources.create(this, 22);
        this.provider30 = ScopedSources.create(this, 30);
        this.provider31 = ScopedSources.create(this, 31);
        this.tokenRepository = ScopedSources.create(this, 29);
        // Ids 32 and 33. createPreferences reads id 32 for its first SharedPreferences and id 33
        // for its second.
        this.firstPreferences = ScopedSources.create(this, 32);
        this.secondPreferences = ScopedSources.create(this, 33);
        this.codeLookupClient = ScopedSources.create(this, 9);
        this.provider34 = ScopedSources.create(this, 34);
        this.sportsService = ScopedSources.create(this, 7);
        this.provider35 = ScopedSources.create(this, 35);
        this.provider36 = ScopedSources.create(this, 36);
        // retrofit (id 6) and fetchApiService (id 5) are created in reverse id order. Both feed
        // the ApiRequestFactory that FeatureFactory's Loader uses.
        this.retrofit = ScopedSources.create(this, 6);
        this.fetchApiService = ScopedSources.create(this, 5);
        this.settingsApiClient = ScopedSources.create(this, 1);
        this.provider39 = ScopedSources.create(this, 39);
        this.provider38 = ScopedSources.create(this, 38);
        this.provider40 = ScopedSources.create(this, 40);
        this.favoriteRepository = ScopedSources.create(this, 37);
        this.provider41 = ScopedSources.create(this, 41);
        this.provider43 = ScopedSources.create(this, 43);
        this.settingsRepository = ScopedSources.create(this, 42);
        this.provider49 = ScopedSources.create(this, 49);
        this.provider48 = ScopedSources.create(this, 48);
        this.provider50 = ScopedSources.create(this, 50);
        this.provider47 = ScopedSources.create(this, 47);
        this.provider46 = ScopedSources.create(this, 46);
        this.provider45 = ScopedSources.create(this, 45);
        this.provider52 = ScopedSources.create(this, 52);
        this.provider51 = ScopedSources.create(this, 51);
        this.provider44 = ScopedSources.create(this, 44);
        this.provider54 = ScopedSources.create(this, 54);
        this.provider56 = ScopedSources.create(this, 56);
        this.provider57 = ScopedSources.create(this, 57);
        this.provider58 = ScopedSources.create(this, 58);
        this.provider59 = ScopedSources.create(this, 59);
        this.provider60 = ScopedSources.create(this, 60);
        this.provider61 = ScopedSources.create(this, 61);
        this.provider62 = ScopedSources.create(this, 62);
        this.provider55 = ScopedSources.create(this, 55);
        this.balanceRepository = ScopedSources.create(this, 53);
        this.provider65 = ScopedSources.create(this, 65);
        this.provider64 = ScopedSources.create(this, 64);
        this.provider68 = ScopedSources.create(this, 68);
        this.provider67 = ScopedSources.create(this, 67);
        this.provider66 = ScopedSources.create(this, 66);
        this.provider71 = ScopedSources.create(this, 71);
        this.provider72 = ScopedSources.create(this, 72);
        this.provider70 = ScopedSources.create(this, 70);
        this.provider69 = ScopedSources.create(this, 69);
        this.sessionRepository = ScopedSources.create(this, 63);
        this.provider73 = ScopedSources.create(this, 73);
        this.ticketRepository = ScopedSources.create(this, 74);
        this.provider76 = ScopedSources.create(this, 76);
        this.userRepository = ScopedSources.create(this, 75);
        this.provider79 = ScopedSources.create(this, 79);
        this.provider80 = ScopedSources.create(this, 80);
        this.provider78 = ScopedSources.create(this, 78);
        this.bonusRepository = ScopedSources.create(this, 77);
        this.provider85 = ScopedSources.create(this, 85);
        this.provider86 = ScopedSources.create(this, 86);
        this.provider84 = ScopedSources.create(this, 84);
        this.provider83 = ScopedSources.create(this, 83);
        this.provider82 = ScopedSources.create(this, 82);
        this.provider81 = ScopedSources.create(this, 81);
        this.provider90 = ScopedSources.create(this, 90);
        this.provider91 = ScopedSources.create(this, 91);
        this.provider89 = ScopedSources.create(this, 89);
        this.provider88 = ScopedSources.create(this, 88);
        this.provider87 = ScopedSources.create(this, 87);
        this.provider94 = ScopedSources.create(this, 94);
        this.provider95 = ScopedSources.create(this, 95);
        this.provider93 = ScopedSources.create(this, 93);
        this.provider96 = ScopedSources.create(this, 96);
        this.provider92 = ScopedSources.create(this, 92);
        this.provider99 = ScopedSources.create(this, 99);
        this.provider98 = ScopedSources.create(this, 98);
        this.provider100 = ScopedSources.create(this, 100);
        this.sportsDataSource = ScopedSources.create(this, 97);
        this.provider104 = ScopedSources.create(this, 104);
        this.provider105 = ScopedSources.create(this, 105);
        this.provider103 = ScopedSources.create(this, 103);
        this.provider102 = ScopedSources.create(this, 102);
        this.provider101 = ScopedSources.create(this, 101);
        this.provider108 = ScopedSources.create(this, 108);
        this.provider107 = ScopedSources.create(this, 107);
        this.notificationRepository = ScopedSources.create(this, 106);
        this.provider111 = ScopedSources.create(this, 111);
        this.provider110 = ScopedSources.create(this, 110);
        this.provider109 = ScopedSources.create(this, 109);
        this.provider113 = ScopedSources.create(this, 113);
        this.provider112 = ScopedSources.create(this, 112);
        this.provider116 = ScopedSources.create(this, 116);
        this.provider117 = ScopedSources.create(this, 117);
        this.provider115 = ScopedSources.create(this, 115);
        this.eventRepository = ScopedSources.create(this, 114);
        this.provider119 = ScopedSources.create(this, 119);
        this.provider118 = ScopedSources.create(this, 118);
        this.provider122 = ScopedSources.create(this, 122);
        this.provider123 = ScopedSources.create(this, 123);
        this.provider121 = ScopedSources.create(this, 121);
        this.provider124 = ScopedSources.create(this, 124);
        this.provider120 = ScopedSources.create(this, 120);
        this.provider127 = ScopedSources.create(this, 127);
        this.provider128 = ScopedSources.create(this, 128);
        this.provider126 = ScopedSources.create(this, 126);
        this.marketRepository = ScopedSources.create(this, 125);
        this.provider130 = ScopedSources.create(this, 130);
        this.sportsRepository = ScopedSources.create(this, 129);
        this.provider132 = ScopedSources.create(this, 132);
        this.provider134 = ScopedSources.create(this, 134);
        this.provider133 = ScopedSources.create(this, 133);
        this.provider131 = ScopedSources.create(this, 131);
        this.provider136 = ScopedSources.create(this, 136);
        this.walletRepository = ScopedSources.create(this, 135);
        this.provider141 = ScopedSources.create(this, 141);
        this.provider140 = ScopedSources.create(this, 140);
        this.provider139 = ScopedSources.create(this, 139);
        this.provider138 = ScopedSources.create(this, 138);
        this.paymentApiService = ScopedSources.create(this, 137);
        this.provider145 = ScopedSources.create(this, 145);
        this.provider146 = ScopedSources.create(this, 146);
        this.provider144 = ScopedSources.create(this, 144);
        this.provider143 = ScopedSources.create(this, 143);
        this.provider142 = ScopedSources.create(this, 142);
        this.provider147 = ScopedSources.create(this, 147);
        this.database = ScopedSources.create(this, 148);
        this.eventStream = ScopedSources.create(this, 149);
        this.provider150 = ScopedSources.create(this, 150);
        this.provider151 = ScopedSources.create(this, 151);
        this.provider154 = ScopedSources.create(this, 154);
        this.provider153 = ScopedSources.create(this, 153);
        this.provider155 = ScopedSources.create(this, 155);
        this.provider152 = ScopedSources.create(this, 152);
        this.provider158 = ScopedSources.create(this, 158);
        this.provider159 = ScopedSources.create(this, 159);
        this.provider160 = ScopedSources.create(this, 160);
        this.provider157 = ScopedSources.create(this, 157);
        this.provider161 = ScopedSources.create(this, 161);
        this.provider156 = ScopedSources.create(this, 156);
        // The short-named fields below copy references to sources already assigned above, so both
        // names reach the same Provider object. Reading a blank final field by its simple name
        // before it is assigned does not compile, so these lines must stay after the fields they
        // copy.
        this.c = contextModule;
        this.l = configRepository;
        this.q = ioDispatcher;
        this.F = tokenRepository;
        this.T = favoriteRepository;
        // U, A0, X0, m1, o1, u1, J1, W1, a2, e2 and k2 alias the numbered sources 41, 73, 92, 109,
        // 112, 118, 131, 147, 151, 152 and 156, in that order.
        this.U = provider41;
        this.W = settingsRepository;
        this.p0 = balanceRepository;
        this.z0 = sessionRepository;
        this.A0 = provider73;
        this.B0 = ticketRepository;
        this.D0 = userRepository;
        this.X0 = provider92;
        this.b1 = sportsDataSource;
        this.j1 = notificationRepository;
        this.m1 = provider109;
        this.o1 = provider112;
        this.u1 = provider118;
        this.F1 = sportsRepository;
        this.J1 = provider131;
        this.L1 = walletRepository;
        this.Q1 = paymentApiService;
        this.W1 = provider147;
        this.Y1 = eventStream;
        this.a2 = provider151;
        this.e2 = provider152;
        this.k2 = provider156;
    }

    /**
     * Returns a new ApiHelper on every call. The network module's context goes through
     * Preconditions.checkNotNullFromProvides when this runs, not when the component is constructed.
     */
    public final ApiHelper createApiHelper() {
        // A null context makes checkNotNullFromProvides throw NullPointerException. That failure
        // then surfaces in every caller at call time: a, createRepositoryFactory and
        // FeatureFactory.createUseCase.
        return new ApiHelper(Preconditions.checkNotNullFromProvides(this.networkModule.context));
    }

    /**
     * Returns a new interceptor on every call, backed by the TokenRepository source.
     * FeatureFactory.createDataSource builds one the same way inline.
     */
    public final RequestInterceptor createInterceptor() {
        return new RequestInterceptor((TokenRepository) this.tokenRepository.get());
    }

    /**
     * Returns a new RetryPolicy on every call, backed by the SettingsRepository source.
     * Callers that call this several times, as RemoteSource construction does, each hold a
     * distinct policy.
     */
    public final RetryPolicy createRetryPolicy() {
        // Every policy gets 11 plus whatever the settingsRepository source returns at that call.
        // FeatureFactory.createDataSource calls this three times and FeatureFactory.createUseCase
        // once.
        return new RetryPolicy((SettingsRepository) this.settingsRepository.get(), 11);
    }

    /**
     * Both arguments after the int are SharedPreferences, from firstPreferences then secondPreferences.
     * Swapping them still compiles, so keep this order.
     */
    public final PreferencesStore createPreferences() {
        return new PreferencesStore(8, (SharedPreferences) this.firstPreferences.get(), (SharedPreferences) this.secondPreferences.get());
    }

    /**
     * Builds a CompositeFactory ending with 25 from three parts. The first is the configuration
     * source. The second is a UseCaseBundle over the five store sources plus a fresh interceptor
     * and preferences store. The third is a SuspendTask with a second fresh preferences store and
     * an ApiHelper. Because createPreferences runs twice, the bundle and the task hold different
     * PreferencesStore objects. Each call of this method builds all of these anew.
     */
    public final CompositeFactory createRepositoryFactory() {
        return new CompositeFactory((ConfigRepository) this.configRepository.get(), new UseCaseBundle((PellaDexStore) this.pellaDexStore.get(), (SelectionStore) this.selectionStore.get(), (MarketStore) this.marketStore.get(), (EventStore) this.eventStore.get(), (OddsStore) this.oddsStore.get(), createInterceptor(), createPreferences(), 3), new SuspendTask(4, createPreferences(), createApiHelper()), 25);
    }

    /** createApiHelper, createInterceptor and createPreferences under the names the view-model switch calls. */
    public final ApiHelper a() {
        return createApiHelper();
    }

    /**
     * Gives the same result as createInterceptor: a new RequestInterceptor on every call.
     */
    public final RequestInterceptor b() {
        return createInterceptor();
    }

    /**
     * Gives the same result as createPreferences: a new PreferencesStore on every call.
     */
    public final PreferencesStore d() {
        return createPreferences();
    }
}
