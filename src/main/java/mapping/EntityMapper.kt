package mapping

import app.room.AppDatabase

/** Maps backend answers to the local database's entities (FeatureFactory.createDataSource). */
class EntityMapper(val database: AppDatabase, val kind: Int)
