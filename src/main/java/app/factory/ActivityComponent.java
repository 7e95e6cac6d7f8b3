package app.factory;

/** The activity-retained component an activity's HomeActivityComponent is built under; it holds nothing. */
public final class ActivityComponent {
}
