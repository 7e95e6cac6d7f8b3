/*
 * Lists geolocation predictions as rows of a TextRowAdapter, each row's text being the
 * prediction's description.
 */
package inputs

import be.evvaria.meridianbet.core.api.dto.response.geolocation.GeoPredictionModel
import app.ui.clicks.TextRowAdapter

class GeoPredictionAdapter(val onItemClick: (GeoPredictionModel) -> Unit) : TextRowAdapter<GeoPredictionModel>(14) {
    override fun label(item: GeoPredictionModel) = item.description
}
