package accessibility;

import app.contract.NodeWrapper;

/**
 * Stand-in for a library-internal accessibility provider (not the real library).
 */
public final class V26Holder {
    public final NodeWrapper owner;

    public V26Holder(NodeWrapper owner) {
        this.owner = owner;
    }
}
