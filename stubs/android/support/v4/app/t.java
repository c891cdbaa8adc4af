package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager: hands on to the platform FragmentManager,
 * for the one container that its screens are shown in.
 */
public class t {
    private final FragmentManager manager;
    private final int containerId;

    public t(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    /** Begins a transaction. */
    public ab a() {
        return new ab(manager.beginTransaction(), containerId);
    }
}
