/*
 * Builds a DataSource and its use-case graph by hand from the sources and create methods of a
 * SingletonComponent. createDataSource sets the data source's text and numeric fields to fixed
 * starting values, then wires its remote, local, cached, loader and payment parts. It calls
 * createUseCase for the use-case bundle, and createUseCase calls createSchedulerFactory twice.
 * Each method builds new objects on every call, so any sharing between two DataSources comes only
 * from what the component's sources return.
 */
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

public final class FeatureFactory implements workers.WorkerInjector, receivers.ReceiverInjector, generated.GeneratedMarker {
    public final SingletonComponent singletonComponent;

    /**
     * The component must be fully constructed before any create method here runs, because every
     * method reads its source fields and calls its create methods.
     */
    public FeatureFactory(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    public final DataSource createDataSource() {
        // createPreferences returns a new PreferencesStore on each call, so this DataSource's
        // store is a different object from the two that createUseCase builds.
        PreferencesStore preferences = singletonComponent.createPreferences();
        DataSource dataSource = new DataSource();
        dataSource.preferences = preferences;
        // Text fields start as empty strings, and the times, index and count start at -1; they
        // keep these values until code outside this method assigns them.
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
        // is fetched from sessionRepository on each of the three get calls.
        dataSource.remoteSource = new RemoteSource(new RequestRunner(singletonComponent.createRetryPolicy(), (SessionRepository) singletonComponent.sessionRepository.get()), singletonComponent.createApiHelper(),
                new CompositeFactory(singletonComponent.createRetryPolicy(), singletonComponent.createApiHelper(), (SessionRepository) singletonComponent.sessionRepository.get(), 6), singletonComponent.createRetryPolicy(), (SessionRepository) singletonComponent.sessionRepository.get());
        dataSource.interceptor = new RequestInterceptor((TokenRepository) singletonComponent.tokenRepository.get());
        dataSource.defaultFactory = new DefaultFactory(0);
        // Calling createUseCase here gives this DataSource its own bundle; a separate
        // createUseCase call yields a separate MainInteractor, StateBinder and the rest.
        dataSource.useCase = createUseCase();
        // The fetch service, Retrofit and database sources are all asked here, so those objects
        // are obtained when createDataSource runs, not later when the loader is first used.
        dataSource.loader = new Loader(2,
                new SuspendTask(27, new ApiRequestFactory((FetchApiService) singletonComponent.fetchApiService.get(), (Retrofit) singletonComponent.retrofit.get()), new EntityMapper((AppDatabase) singletonComponent.database.get(), 20)));
        // value is not used
        ConfigRepository config = (ConfigRepository) singletonComponent.configRepository.get();
        // localSource and cachedSource get the same session and settings sources and differ only
        // in the trailing int, 0 here and 1 below; swapping the ints swaps how the two fields are
        // configured.
        dataSource.localSource = new LocalSource((SessionRepository) singletonComponent.sessionRepository.get(), (SettingsRepository) singletonComponent.settingsRepository.get(), 0);
        dataSource.cachedSource = new LocalSource((SessionRepository) singletonComponent.sessionRepository.get(), (SettingsRepository) singletonComponent.settingsRepository.get(), 1);
        dataSource.paymentHandler = new PaymentHandler((PaymentApiService) singletonComponent.paymentApiService.get(), 6);
        return dataSource;
    }

    /**
     * Java evaluates the arguments left to right and finishes each nested constructor before the
     * one around it, so the sources are asked in written order. The CompositeFactory nests
     * ChainHandler 13 around ChainHandler 15. userRepository is read four times: for
     * MainInteractor, the CompositeFactory and each ChainHandler. createSchedulerFactory runs once
     * for the inner ChainHandler and once for the CompositeFactory, so the two hold different
     * factories. createPreferences also runs twice, once for the interactor and once for the final
     * SuspendTask.
     */
    public final UseCaseBundle createUseCase() {
        return new UseCaseBundle((ConfigRepository) singletonComponent.configRepository.get(), (SettingsRepository) singletonComponent.settingsRepository.get(), new MainInteractor((SessionRepository) singletonComponent.sessionRepository.get(), (PaymentApiService) singletonComponent.paymentApiService.get(), (UserRepository) singletonComponent.userRepository.get(), (WalletRepository) singletonComponent.walletRepository.get(), (TicketRepository) singletonComponent.ticketRepository.get(), new CompositeFactory((UserRepository) singletonComponent.userRepository.get(), new ChainHandler(13, (UserRepository) singletonComponent.userRepository.get(), new ChainHandler(15, (UserRepository) singletonComponent.userRepository.get(), createSchedulerFactory())), createSchedulerFactory(), 14), singletonComponent.createInterceptor(), singletonComponent.createPreferences(), (BalanceRepository) singletonComponent.balanceRepository.get()), new StateBinder((EventRepository) singletonComponent.eventRepository.get(), (MarketRepository) singletonComponent.marketRepository.get(), (SportRepository) singletonComponent.sportsRepository.get(), singletonComponent.createRetryPolicy(), 1), new ChangeObserver((EventStream) singletonComponent.eventStream.get()), new PairCombiner(4, (BonusRepository) singletonComponent.bonusRepository.get(), (TicketRepository) singletonComponent.ticketRepository.get()), new SuspendTask(4, singletonComponent.createPreferences(), singletonComponent.createApiHelper()));
    }

    /**
     * Returns a new CompositeFactory on each call, with 17 as its last argument. sportsDataSource
     * is cast to LiveRepository, so that source must supply one, or the cast throws
     * ClassCastException.
     */
    public final CompositeFactory createSchedulerFactory() {
        return new CompositeFactory((LiveRepository) singletonComponent.sportsDataSource.get(), (FavoriteRepository) singletonComponent.favoriteRepository.get(), (NotificationRepository) singletonComponent.notificationRepository.get(), 17);
    }
}
