/*
 * Closes the title search dialog and then hands the picked entry to the activity's showItemDialog;
 * the list position passed in is not read, and the activity is fixed at construction.
 */
package listing;

import searchdialog.SearchResultListener;
import searchdialog.SearchDialog;
import info.belnolor.horror_movies.view.activities.ListingActivity;
import model.MovieEntry;

/** A title search pick in ListingActivity shows the same dialog as tapping the item in the list. */
public final class ListingSearchListener implements SearchResultListener<MovieEntry> {
    public final ListingActivity activity;

    public ListingSearchListener(ListingActivity listingActivity) {
        this.activity = listingActivity;
    }

    @Override
    public final void onSelected(SearchDialog<MovieEntry> dialog, MovieEntry item, int position) {
        dialog.dismiss();
        this.activity.showItemDialog(item);
    }
}
