package viewmodelfactory

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.ViewModelKeysEntryPoint

/** Hilt's activity entry point for the default view-model factories; HomeActivityComponent implements it, no members. */
interface ActivityFactoryAccess

/** What HiltViewModelFactory asks of the activity's component: the view-model keys and the view-model component builder. */
interface ActivityKeyAccess : ViewModelKeysEntryPoint

/** The view-model component, as HiltViewModelFactory reads it: its view-model providers by class. */
interface ViewModelFactoryAccess : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint
