package app

import android.app.Application

class CasinoApplication : Application()
