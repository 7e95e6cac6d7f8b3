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

import injection.InstanceSource;

import interceptors.RequestInterceptor;

import modules.AppModule;
import modules.ContextModule;

import network.NetworkModule;

import preconditions.NullChecks;

import retry.RetryPolicy;

import scoping.ScopedSources;

import usecases.UseCaseBundle;

/**
 * Root component: it keeps the modules it was built with plus one InstanceSource per binding id.
 * The activity, view model and feature components reach shared objects through a reference to it.
 */
public final class SingletonComponent implements AppComponent, appentry.ApplicationAccess, componentaccess.SingletonBuilderSource,
        componentaccess.ServiceBuilderSource, generated.GeneratedMarker {
    /**
     * Points back at this instance. Field initializers run before the constructor body, so this is
     * set before any provider is created.
     */
    public final SingletonComponent singletonComponent = this;
    public final AppModule appModule;
    public final ContextModule contextModule;
    public final NetworkModule networkModule;
    public final com.google.android.gms.common.api.d_2 googleApiClient;
    /**
     * Each of these final fields must be assigned exactly once in the constructor, so adding a
     * field without its create line fails to compile. Declaration order matches assignment order
     * below.
     */
    public final InstanceSource gameApiClient;
    public final InstanceSource casinoLaunchGameRepository;
    public final InstanceSource casinoDataRepository;
    public final InstanceSource playerRepository;
    public final InstanceSource casinoLobbyClient;
    public final InstanceSource provider10;
    public final InstanceSource configRepository;
    public final InstanceSource provider13;
    public final InstanceSource provider14;
    public final InstanceSource pellaDexStore;
    public final InstanceSource provider16;
    public final InstanceSource ioDispatcher;
    public final InstanceSource selectionStore;
    public final InstanceSource provider19;
    public final InstanceSource marketStore;
    public final InstanceSource provider21;
    public final InstanceSource eventStore;
    public final InstanceSource provider23;
    public final InstanceSource provider24;
    public final InstanceSource provider25;
    public final InstanceSource provider26;
    public final InstanceSource provider27;
    public final InstanceSource provider28;
    public final InstanceSource oddsStore;
    public final InstanceSource provider30;
    public final InstanceSource provider31;
    public final InstanceSource tokenRepository;
    public final InstanceSource firstPreferences;
    public final InstanceSource secondPreferences;
    public final InstanceSource codeLookupClient;
    public final InstanceSource provider34;
    public final InstanceSource sportsService;
    public final InstanceSource provider35;
    public final InstanceSource provider36;
    /**
     * Field names follow the id passed to ScopedSources.create, with three exceptions: retrofit
     * uses id 6, fetchApiService id 5 and paymentApiService id 137. Look these three up by id, not
     * by name.
     */
    public final InstanceSource retrofit;
    public final InstanceSource fetchApiService;
    public final InstanceSource settingsApiClient;
    public final InstanceSource provider39;
    public final InstanceSource provider38;
    public final InstanceSource provider40;
    public final InstanceSource favoriteRepository;
    public final InstanceSource provider41;
    public final InstanceSource provider43;
    public final InstanceSource settingsRepository;
    public final InstanceSource provider49;
    public final InstanceSource provider48;
    public final InstanceSource provider50;
    public final InstanceSource provider47;
    public final InstanceSource provider46;
    public final InstanceSource provider45;
    public final InstanceSource provider52;
    public final InstanceSource provider51;
    public final InstanceSource provider44;
    public final InstanceSource provider54;
    public final InstanceSource provider56;
    public final InstanceSource provider57;
    public final InstanceSource provider58;
    public final InstanceSource provider59;
    public final InstanceSource provider60;
    public final InstanceSource provider61;
    public final InstanceSource provider62;
    public final InstanceSource provider55;
    public final InstanceSource balanceRepository;
    public final InstanceSource provider65;
    public final InstanceSource provider64;
    public final InstanceSource provider68;
    public final InstanceSource provider67;
    public final InstanceSource provider66;
    public final InstanceSource provider71;
    public final InstanceSource provider72;
    public final InstanceSource provider70;
    public final InstanceSource provider69;
    public final InstanceSource sessionRepository;
    public final InstanceSource provider73;
    public final InstanceSource ticketRepository;
    public final InstanceSource provider76;
    public final InstanceSource userRepository;
    public final InstanceSource provider79;
    public final InstanceSource provider80;
    public final InstanceSource provider78;
    public final InstanceSource bonusRepository;
    public final InstanceSource provider85;
    public final InstanceSource provider86;
    public final InstanceSource provider84;
    public final InstanceSource provider83;
    public final InstanceSource provider82;
    public final InstanceSource provider81;
    public final InstanceSource provider90;
    public final InstanceSource provider91;
    public final InstanceSource provider89;
    public final InstanceSource provider88;
    public final InstanceSource provider87;
    public final InstanceSource provider94;
    public final InstanceSource provider95;
    public final InstanceSource provider93;
    public final InstanceSource provider96;
    public final InstanceSource provider92;
    public final InstanceSource provider99;
    public final InstanceSource provider98;
    public final InstanceSource provider100;
    public final InstanceSource sportsDataSource;
    public final InstanceSource provider104;
    public final InstanceSource provider105;
    public final InstanceSource provider103;
    public final InstanceSource provider102;
    public final InstanceSource provider101;
    public final InstanceSource provider108;
    public final InstanceSource provider107;
    public final InstanceSource notificationRepository;
    public final InstanceSource provider111;
    public final InstanceSource provider110;
    public final InstanceSource provider109;
    public final InstanceSource provider113;
    public final InstanceSource provider112;
    public final InstanceSource provider116;
    public final InstanceSource provider117;
    public final InstanceSource provider115;
    public final InstanceSource eventRepository;
    public final InstanceSource provider119;
    public final InstanceSource provider118;
    public final InstanceSource provider122;
    public final InstanceSource provider123;
    public final InstanceSource provider121;
    public final InstanceSource provider124;
    public final InstanceSource provider120;
    public final InstanceSource provider127;
    public final InstanceSource provider128;
    public final InstanceSource provider126;
    public final InstanceSource marketRepository;
    public final InstanceSource provider130;
    public final InstanceSource sportsRepository;
    public final InstanceSource provider132;
    public final InstanceSource provider134;
    public final InstanceSource provider133;
    public final InstanceSource provider131;
    public final InstanceSource provider136;
    public final InstanceSource walletRepository;
    public final InstanceSource provider141;
    public final InstanceSource provider140;
    public final InstanceSource provider139;
    public final InstanceSource provider138;
    public final InstanceSource paymentApiService;
    public final InstanceSource provider145;
    public final InstanceSource provider146;
    public final InstanceSource provider144;
    public final InstanceSource provider143;
    public final InstanceSource provider142;
    public final InstanceSource provider147;
    public final InstanceSource database;
    public final InstanceSource eventStream;
    public final InstanceSource provider150;
    public final InstanceSource provider151;
    public final InstanceSource provider154;
    public final InstanceSource provider153;
    public final InstanceSource provider155;
    public final InstanceSource provider152;
    public final InstanceSource provider158;
    public final InstanceSource provider159;
    public final InstanceSource provider160;
    public final InstanceSource provider157;
    public final InstanceSource provider161;
    public final InstanceSource provider156;
    /**
     * The view-model switch reads these sources under these short names (c is contextModule); each is the
     * provider field of the same id.
     */
    public final ContextModule c;
    public final InstanceSource l, q, F, T, U, W, p0, z0, A0, B0, D0, X0, b1, j1, m1, o1, u1, F1, J1, L1, Q1, W1, Y1, a2, e2, k2;

    /**
     * Parameters arrive as app module, d_2 argument, network module, context module, which differs
     * from the assignment order below. None of them is null-checked here.
     */
    public SingletonComponent(AppModule appModule, com.google.android.gms.common.api.d_2 googleApiClient, NetworkModule networkModule, ContextModule contextModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.networkModule = networkModule;
        this.googleApiClient = googleApiClient;
        // each provider is created for its numeric binding id
        this.gameApiClient = ScopedSources.create(this, 0);
        // Ids 0 to 161 each appear exactly once in this constructor. Every source receives this
        // before the constructor has finished, so a source that read another provider field while
        // being created would see null for any field assigned further down.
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
        this.firstPreferences = ScopedSources.create(this, 32);
        this.secondPreferences = ScopedSources.create(this, 33);
        this.codeLookupClient = ScopedSources.create(this, 9);
        this.provider34 = ScopedSources.create(this, 34);
        this.sportsService = ScopedSources.create(this, 7);
        this.provider35 = ScopedSources.create(this, 35);
        this.provider36 = ScopedSources.create(this, 36);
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
        this.c = contextModule;
        this.l = configRepository;
        this.q = ioDispatcher;
        this.F = tokenRepository;
        this.T = favoriteRepository;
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
     * NullChecks.checkProvided when this runs, not when the component is constructed.
     */
    public final ApiHelper createApiHelper() {
        return new ApiHelper(NullChecks.checkProvided(this.networkModule.context));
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
     * The five stores come from providers 12, 15, 18, 20 and 22, in that order. createPreferences
     * runs twice here, so UseCaseBundle and SuspendTask hold separate PreferencesStore objects.
     * The SuspendTask takes the same arguments as the one in FeatureFactory.createUseCase.
     */
    public final CompositeFactory createRepositoryFactory() {
        // Each get result is cast to the type the callee expects. Pairing a provider field with
        // the wrong type still compiles, but throws ClassCastException at run time.
        return new CompositeFactory((ConfigRepository) this.configRepository.get(), new UseCaseBundle((PellaDexStore) this.pellaDexStore.get(), (SelectionStore) this.selectionStore.get(), (MarketStore) this.marketStore.get(), (EventStore) this.eventStore.get(), (OddsStore) this.oddsStore.get(), createInterceptor(), createPreferences(), 3), new SuspendTask(4, createPreferences(), createApiHelper()), 25);
    }

    /** createApiHelper, createInterceptor and createPreferences under the names the view-model switch calls. */
    public final ApiHelper a() {
        return createApiHelper();
    }

    public final RequestInterceptor b() {
        return createInterceptor();
    }

    public final PreferencesStore d() {
        return createPreferences();
    }
}
