package modules

import android.content.Context

/** The application module the graph is built with; it holds nothing. */
class AppModule

/** The application's context module: e is the context (the name the view-model switch reads). */
class ContextModule(@JvmField val e: Context)
