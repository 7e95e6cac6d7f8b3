package app.factory;

/** Hilt's generated application component interface; SingletonComponent implements it, no members. */
public interface AppComponent {
}
