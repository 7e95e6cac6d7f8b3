package usecase.common

import repository.SportsRepository

open class CommonUseCase(val repository: SportsRepository)

interface SessionUseCase
