package sources

import app.pelladex.ApiHelper
import contracts.SessionRepository
import contracts.SettingsRepository
import factories.CompositeFactory
import remote.RequestRunner
import retry.RetryPolicy

/** The remote and local sources FeatureFactory.createDataSource fills the data source with. */
class RemoteSource(val runner: RequestRunner, val apiHelper: ApiHelper, val factory: CompositeFactory, val retryPolicy: RetryPolicy, val session: SessionRepository)

class LocalSource(val session: SessionRepository, val settings: SettingsRepository, val kind: Int)
