package repository

import app.room.SportsDao

/** Sports from the backend, and the sports menu as stored on the device. */
class MenuRepository(dataSource: SportsDataSource, val localDataSource: SportsDao) : SportsRepository(dataSource)
