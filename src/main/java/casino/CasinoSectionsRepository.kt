package casino

import app.room.CasinoSectionsDao
import repository.watchTable

/** The casino sections kept on the device; [watch] gives them again each time they change (kind 4). */
class CasinoSectionsRepository(val local: Local) {
    class Local(val dao: CasinoSectionsDao)

    fun watch() = watchTable(4, this)
}

typealias CasinoFlowBlock = repository.TableFlowBlock
typealias CasinoErrorBlock = repository.FlowErrorBlock
