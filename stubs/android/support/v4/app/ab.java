package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction, handing on to the platform one.
 */
public class ab {
    private final FragmentTransaction transaction;
    private final int containerId;

    ab(FragmentTransaction transaction, int containerId) {
        this.transaction = transaction;
        this.containerId = containerId;
    }

    /** Adds no back-stack entry. */
    public void a() {
        transaction.disallowAddToBackStack();
    }

    /** Puts the fragment in the screen container. */
    public void a(j fragment) {
        transaction.replace(containerId, fragment);
    }

    /** Commits. */
    public void b() {
        transaction.commit();
    }
}
