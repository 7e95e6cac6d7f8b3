package bg

import repository.SportsDataSource
import usecase.live.LiveUseCase

/** The live-sports use case over the live repository (the sports data source); kind picks one of several. */
class LiveSportsUseCase(repository: kc.z_2, val kind: Int) : LiveUseCase((repository as SportsDataSource).service, repository.mapper)
