package app.factory;

import app.pelladex.PreferencesStore;

import app.network.api.ApiRequestFactory;

import app.room.AppDatabase;

import app.altano.SuspendTask;

import binders.StateBinder;

import combiners.PairCombiner;

import contracts.BalanceRepository;
import contracts.BonusRepository;
import contracts.ConfigRepository;
import events.EventRepository;
import contracts.FavoriteRepository;
import contracts.LiveRepository;
import contracts.MarketRepository;
import contracts.NotificationRepository;
import contracts.PaymentApiService;
import contracts.SessionRepository;
import contracts.SettingsRepository;
import contracts.SportRepository;
import contracts.TicketRepository;
import contracts.TokenRepository;
import contracts.UserRepository;
import contracts.WalletRepository;

import datasource.DataSource;

import factories.CompositeFactory;
import factories.DefaultFactory;

import handlers.ChainHandler;

import interactors.MainInteractor;

import interceptors.RequestInterceptor;

import loaders.Loader;

import mapping.EntityMapper;

import observers.ChangeObserver;

import paymentflow.PaymentHandler;

import remote.RequestRunner;

import retrofit2.Retrofit;

import service.FetchApiService;

import sources.LocalSource;
import sources.RemoteSource;

import streams.EventStream;

import usecases.UseCaseBundle;

/**
 * Builds feature objects on demand from the singleton component. Every create method returns new
 * instances on each call, so only what comes out of the singleton's provider fields can be shared
 * between calls.
 */
public final class FeatureFactory implements workers.WorkerInjector, receivers.ReceiverInjector, generated.GeneratedMarker {
    public final SingletonComponent singletonComponent;

    public FeatureFactory(SingletonComponent singletonComponent2) {
        this.singletonComponent = singletonComponent2;
    }

    public final DataSource createDataSource() {
        SingletonComponent singletonComponent2 = this.singletonComponent;
        PreferencesStore preferences = singletonComponent2.createPreferences();
        // Fields are assigned one by one after construction, so the DataSource is complete only
        // once this method returns.
        DataSource dataSource = new DataSource();
        dataSource.preferences = preferences;
        dataSource.label = "";
        dataSource.text = "";
        dataSource.key = "";
        dataSource.value = "";
        dataSource.code = "";
        dataSource.startTime = -1L;
        dataSource.endTime = -1L;
        dataSource.index = -1;
        dataSource.count = -1;
        dataSource.source = "";
        dataSource.target = "";
        dataSource.extra = "";
        // Each createRetryPolicy and createApiHelper call builds a new object, so RequestRunner,
        // CompositeFactory and RemoteSource each hold their own RetryPolicy. The SessionRepository
        // is fetched from provider63 on each of the three get calls.
        dataSource.remoteSource = new RemoteSource(new RequestRunner(singletonComponent2.createRetryPolicy(), (SessionRepository) singletonComponent2.provider63.get()), singletonComponent2.createApiHelper(),
                new CompositeFactory(singletonComponent2.createRetryPolicy(), singletonComponent2.createApiHelper(), (SessionRepository) singletonComponent2.provider63.get(), 6), singletonComponent2.createRetryPolicy(), (SessionRepository) singletonComponent2.provider63.get());
        // This is built the same way as SingletonComponent.createInterceptor; keep the two in step
        // if the interceptor's arguments change.
        dataSource.interceptor = new RequestInterceptor((TokenRepository) singletonComponent2.provider29.get());
        dataSource.defaultFactory = new DefaultFactory(0);
        dataSource.useCase = createUseCase();
        dataSource.loader = new Loader(2,
                new SuspendTask(27, new ApiRequestFactory((FetchApiService) singletonComponent2.fetchApiService.get(), (Retrofit) singletonComponent2.retrofit.get()), new EntityMapper((AppDatabase) singletonComponent2.provider148.get(), 20)));
        // value is not used
        ConfigRepository config = (ConfigRepository) singletonComponent2.provider11.get();
        // The two local sources take the same repositories and differ only in the trailing
        // argument: 0 here and 1 for cachedSource. Swapping the literals swaps which field gets
        // which variant.
        dataSource.localSource = new LocalSource((SessionRepository) singletonComponent2.provider63.get(), (SettingsRepository) singletonComponent2.provider42.get(), 0);
        dataSource.cachedSource = new LocalSource((SessionRepository) singletonComponent2.provider63.get(), (SettingsRepository) singletonComponent2.provider42.get(), 1);
        dataSource.paymentHandler = new PaymentHandler((PaymentApiService) singletonComponent2.paymentApiService.get(), 6);
        return dataSource;
    }

    public final UseCaseBundle createUseCase() {
        SingletonComponent singletonComponent2 = this.singletonComponent;
        // The inner ChainHandler is passed as the outer one's last argument, so the two are
        // nested. createSchedulerFactory and createPreferences are each called twice here, giving
        // separate instances rather than shared ones.
        return new UseCaseBundle((ConfigRepository) singletonComponent2.provider11.get(), (SettingsRepository) singletonComponent2.provider42.get(), new MainInteractor((SessionRepository) singletonComponent2.provider63.get(), (PaymentApiService) singletonComponent2.paymentApiService.get(), (UserRepository) singletonComponent2.provider75.get(), (WalletRepository) singletonComponent2.provider135.get(), (TicketRepository) singletonComponent2.provider74.get(), new CompositeFactory((UserRepository) singletonComponent2.provider75.get(), new ChainHandler(13, (UserRepository) singletonComponent2.provider75.get(), new ChainHandler(15, (UserRepository) singletonComponent2.provider75.get(), createSchedulerFactory())), createSchedulerFactory(), 14), singletonComponent2.createInterceptor(), singletonComponent2.createPreferences(), (BalanceRepository) singletonComponent2.provider53.get()), new StateBinder((EventRepository) singletonComponent2.provider114.get(), (MarketRepository) singletonComponent2.provider125.get(), (SportRepository) singletonComponent2.provider129.get(), singletonComponent2.createRetryPolicy(), 1), new ChangeObserver((EventStream) singletonComponent2.provider149.get()), new PairCombiner(4, (BonusRepository) singletonComponent2.provider77.get(), (TicketRepository) singletonComponent2.provider74.get()), new SuspendTask(4, singletonComponent2.createPreferences(), singletonComponent2.createApiHelper()));
    }

    public final CompositeFactory createSchedulerFactory() {
        SingletonComponent singletonComponent2 = this.singletonComponent;
        return new CompositeFactory((LiveRepository) singletonComponent2.provider97.get(), (FavoriteRepository) singletonComponent2.provider37.get(), (NotificationRepository) singletonComponent2.provider106.get(), 17);
    }
}
