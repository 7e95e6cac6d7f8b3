// Join: Hilt's generated activity component answers HiltViewModelFactory's package-private entry point; this
// public face of it lets the app's hand-written components answer it.
package dagger.hilt.android.internal.lifecycle;

public interface ViewModelKeysEntryPoint extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
