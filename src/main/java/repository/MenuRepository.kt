package repository

class MenuLocalDataSource {
    suspend fun getItems(): Any? = null
}

class MenuRepository(dataSource: SportsDataSource, val localDataSource: MenuLocalDataSource) : SportsRepository(dataSource)
