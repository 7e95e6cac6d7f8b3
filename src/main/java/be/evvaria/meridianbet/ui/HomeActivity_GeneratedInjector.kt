package be.evvaria.meridianbet.ui

/** Hilt's generated injector of HomeActivity; HomeActivityComponent implements it. */
interface HomeActivity_GeneratedInjector {
    fun injectHomeActivity(homeActivity: HomeActivity)
}
