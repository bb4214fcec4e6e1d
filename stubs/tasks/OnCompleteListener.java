package tasks;

/**
 * Stand-in for the Play services task listener (not the real library).
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
