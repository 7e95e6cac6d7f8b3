package app.ui

/** A casino page's state: the error it shows. */
typealias PageError = app.result.ErrorValue
