package usecase.catalog

interface CatalogUseCase
