/*
 * Value key made of an API client, an option and an account name, for use in hash-based maps and
 * sets.
 */
package app.lifecycle;

import core.ApiClient;

import options.ApiOption;

import v4.Objects2;

import java.util.Arrays;

public final class ConnectionKey {
    public final ApiClient apiKey;
    public final ApiOption option;
    public final String accountName;
    /**
     * Computed once in the constructor from the same three fields that equals compares, so equal
     * keys always share this hash. Arrays.hashCode treats a null element as 0, so a null account
     * name is allowed.
     */
    public final int hash;

    public ConnectionKey(ApiClient apiClient, ApiOption apiOption, String accountName) {
        this.apiKey = apiClient;
        this.option = apiOption;
        this.accountName = accountName;
        this.hash = Arrays.hashCode(new Object[]{apiClient, apiOption, accountName});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey connectionKey = (ConnectionKey) obj;
        // Example: two keys built from the same client and option with a null account name compare
        // equal and also hash equal.
        return Objects2.equal(this.apiKey, connectionKey.apiKey) && Objects2.equal(this.option, connectionKey.option) && Objects2.equal(this.accountName, connectionKey.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
