package app.network.api

import retrofit2.Retrofit
import service.FetchApiService

/** Builds the backend's requests over FetchApiService (FeatureFactory hands it to the loader's task). */
class ApiRequestFactory(val api: FetchApiService, val retrofit: Retrofit)
