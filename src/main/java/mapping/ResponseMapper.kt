package mapping

import errors.ExceptionError
import result.Failure
import result.ReportResultData
import retrofit2.HttpException
import retrofit2.Response

/** Maps a backend answer (a Retrofit Response) to ReportResultData(body), or to a Failure when it is not a success. */
class ResponseMapper(val value: Any?, val kind: Int) {
    fun toResult(): Any {
        val response = value as Response<*>
        return if (response.isSuccessful) ReportResultData(response.body()) else Failure(ExceptionError(HttpException(response)))
    }
}
