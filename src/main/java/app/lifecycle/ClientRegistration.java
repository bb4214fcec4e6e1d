/*
 * Immutable pairing of a non-null client listener with the request code it was registered under;
 * the constructor rejects a null listener.
 */
package app.lifecycle;

import checks.Checks;

import connection.ClientListener;

public final class ClientRegistration {
    public final ClientListener listener;
    public final int requestCode;

    public ClientRegistration(ClientListener clientListener, int requestCode) {
        Checks.checkNotNull(clientListener);
        this.listener = clientListener;
        this.requestCode = requestCode;
    }
}
