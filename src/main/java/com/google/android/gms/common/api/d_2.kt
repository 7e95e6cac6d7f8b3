package com.google.android.gms.common.api

/** The app's no-argument object the graph is built with and hands to the first view model (ProviderSwitch case 0). */
class d_2
