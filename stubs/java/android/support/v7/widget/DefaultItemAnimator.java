// Stand-in for the Android support library's DefaultItemAnimator (not served here): an item animator that does nothing.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    public DefaultItemAnimator() {
    }
}
