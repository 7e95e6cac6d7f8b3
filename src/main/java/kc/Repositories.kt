package kc

/**
 * The repositories under the names the view-model switch casts to. SingletonComponent's sources under these
 * names are the provider fields of the ids noted; where an id has a readable type in contracts, that type
 * extends the one here. No line calls their members.
 */
interface a_2 // 63 SessionRepository
interface b_2 // 29 TokenRepository
interface b0_2 // 37 FavoriteRepository
interface c_2 // 11 ConfigRepository
interface e_2 // 42 SettingsRepository
interface g0 // 129 SportRepository
interface i0_2 // 135 WalletRepository
interface j0_2 // 137 PaymentApiService
interface n0_2 // 106 NotificationRepository
interface q0_2 // 75 UserRepository
interface r_2 // 53 BalanceRepository
interface v_2 // 74 TicketRepository
interface z_2 // 97 LiveRepository
interface a0_2 // 109
interface h_2 // 112
interface h0_2 // 131
interface m0_2 // 118
interface o0_2 // 92
interface r0_2 // 152
interface s0_2 // 156
interface t_2 // 151
interface w_2 // 41
interface x_2 // 147
