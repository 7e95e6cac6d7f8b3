package usecase.config

interface ConfigUseCase
