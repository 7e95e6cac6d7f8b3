package interactors

import app.pelladex.PreferencesStore
import contracts.BalanceRepository
import contracts.PaymentApiService
import contracts.SessionRepository
import contracts.TicketRepository
import contracts.UserRepository
import contracts.WalletRepository
import factories.CompositeFactory
import interceptors.RequestInterceptor

/** The account interactor FeatureFactory.createUseCase builds; no line calls its members. */
class MainInteractor(
    val session: SessionRepository,
    val payments: PaymentApiService,
    val users: UserRepository,
    val wallet: WalletRepository,
    val tickets: TicketRepository,
    val factory: CompositeFactory,
    val interceptor: RequestInterceptor,
    val preferences: PreferencesStore,
    val balance: BalanceRepository
)
