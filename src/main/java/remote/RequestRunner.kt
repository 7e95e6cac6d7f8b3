package remote

import contracts.SessionRepository
import retry.RetryPolicy

/** Runs requests under a retry policy for the session (FeatureFactory.createDataSource). */
class RequestRunner(val retryPolicy: RetryPolicy, val session: SessionRepository)
