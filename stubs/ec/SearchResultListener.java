// Stands in for outside code: the search dialog library's result listener.
package ec;

public interface SearchResultListener<T> {
    /** The item at {@code position} of the dialog's item list was tapped; the listener may dismiss the dialog. */
    void onSelected(e_2<T> dialog, T item, int position);
}
