/*
 * Contract for receiving integer state changes and a separate initialization signal.
 */
package app.lifecycle;

public interface StateListener {
    void onStateChanged(int state);

    void onInitialize();
}
