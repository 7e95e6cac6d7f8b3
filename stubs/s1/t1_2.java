// Stand-in for Compose's Recomposer.State (s1.w1_2's state), in the real order: lower means further shut down.
package s1;

public enum t1_2 {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
