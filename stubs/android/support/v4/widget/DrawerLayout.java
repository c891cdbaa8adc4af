package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's drawer layout: a FrameLayout whose child placed at an edge
 * (its layout_gravity) is the drawer, shown over the content while open and gone while closed.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity)
                return child;
        }
        return null;
    }

    /** Whether the drawer at this edge is open. */
    public boolean d(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer at this edge. */
    public void b(int gravity) {
        drawer(gravity).setVisibility(VISIBLE);
    }

    /** Closes the drawer at this edge. */
    public void c(int gravity) {
        drawer(gravity).setVisibility(GONE);
    }
}
