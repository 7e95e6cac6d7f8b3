package combiners

import contracts.BonusRepository
import contracts.TicketRepository

/** Combines bonuses with tickets (FeatureFactory.createUseCase); no line calls its members. */
class PairCombiner(val kind: Int, val bonuses: BonusRepository, val tickets: TicketRepository)
