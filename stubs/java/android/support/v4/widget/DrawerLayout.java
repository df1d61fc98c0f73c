// Stand-in for the Android support library's DrawerLayout (not served here): shows or hides its start-gravity child as a drawer.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /**
     * The gravity argument is ignored here and a missing drawer does nothing, whereas the support
     * DrawerLayout looks up the drawer by that gravity and throws when none matches.
     */
    public void openDrawer(int gravity) {
        setDrawerShown(true);
    }

    public void closeDrawer(int gravity) {
        setDrawerShown(false);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    private void setDrawerShown(boolean shown) {
        View drawer = findDrawer();
        if (drawer == null || isDrawerOpen(Gravity.START) == shown) {
            return;
        }
        drawer.setVisibility(shown ? VISIBLE : GONE);
        drawer.bringToFront();
        for (DrawerListener l : new ArrayList<>(listeners)) {
            if (shown) {
                l.onDrawerOpened(drawer);
            } else {
                l.onDrawerClosed(drawer);
            }
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            // Children without layout_gravity carry -1 (all bits set), which must not count as START.
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.START) == Gravity.START) {
                return child;
            }
        }
        return null;
    }
}
