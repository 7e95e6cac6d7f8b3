package interceptors

import contracts.TokenRepository

/** The request interceptor over the token repository (SingletonComponent.createInterceptor). */
class RequestInterceptor(val tokens: TokenRepository)
