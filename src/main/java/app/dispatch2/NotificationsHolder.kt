package app.dispatch2

import app.viewmodel2.NotificationsViewModel

/** A screen that shows popup notifications as they come. */
class NotificationsHolder(val notifications: NotificationsViewModel)
