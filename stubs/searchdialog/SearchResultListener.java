// Stands in for outside code: the search dialog library's result listener.
package searchdialog;

public interface SearchResultListener<T> {
    /** The item at {@code position} of the dialog's item list was tapped; the listener may dismiss the dialog. */
    void onSelected(SearchDialog<T> dialog, T item, int position);
}
