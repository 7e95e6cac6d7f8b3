package app.casino2;

/** Whether the soft keyboard covers part of the screen. */
public enum KeyboardVisibility {
    Opened, Closed
}
