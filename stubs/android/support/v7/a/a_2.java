package android.support.v7.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar, handing on to the platform ActionBar.
 */
public class a_2 {
    private final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
