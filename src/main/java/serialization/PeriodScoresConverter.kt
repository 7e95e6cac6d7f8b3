package serialization

import converters.ModelConverters

/** Period scores (one list of points per period) as stored in the event row. */
object PeriodScoresConverter {
    @JvmStatic
    fun toText(periodScores: List<List<Int>>): String? = ModelConverters.listToString(periodScores)
}
