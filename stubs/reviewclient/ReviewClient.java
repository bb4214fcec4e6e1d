package reviewclient;

import android.content.Context;

/**
 * Stand-in for the in-app review service's client (not the real service).
 */
public final class ReviewClient {
    public final Context context;

    public ReviewClient(Context context) {
        this.context = context;
    }
}
