package app.ui

/** A casino page's state: the error it shows. */
typealias ResultUtils = app.result.ErrorValue
