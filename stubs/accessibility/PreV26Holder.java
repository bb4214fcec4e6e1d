package accessibility;

import app.contract.NodeWrapper;

/**
 * Stand-in for a library-internal accessibility provider (not the real library).
 */
public final class PreV26Holder {
    public final NodeWrapper owner;

    public PreV26Holder(NodeWrapper owner) {
        this.owner = owner;
    }
}
