package contracts

/** The graph's repositories and payment service (SingletonComponent ids in comments); no line calls their members. */
interface BalanceRepository : kc.r_2 // 53
interface BonusRepository // 77
interface ConfigRepository : kc.c_2 // 11
interface FavoriteRepository : kc.b0_2 // 37
interface LiveRepository : kc.z_2 // 97
interface MarketRepository // 125
interface NotificationRepository : kc.n0_2 // 106
interface SessionRepository : kc.a_2 // 63
interface SettingsRepository : kc.e_2 // 42
interface SportRepository : kc.g0 // 129
interface TicketRepository : kc.v_2 // 74
interface TokenRepository : kc.b_2 // 29
interface UserRepository : kc.q0_2 // 75
interface WalletRepository : kc.i0_2 // 135

/** The payment calls of the backend (a Retrofit service, id 137). */
interface PaymentApiService : kc.j0_2
