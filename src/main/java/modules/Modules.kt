package modules

import android.content.Context

/** The application module the graph is built with; it holds nothing. */
class AppModule

/** The application's context module: it holds the application's context. */
class ContextModule(@JvmField val context: Context)
