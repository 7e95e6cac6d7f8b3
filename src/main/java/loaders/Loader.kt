package loaders

import app.altano.SuspendTask

/** A loader running task (FeatureFactory.createDataSource). */
class Loader(val kind: Int, val task: SuspendTask)
