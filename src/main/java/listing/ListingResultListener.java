/*
 * Handles a pick in ListingActivity's grouped search dialog by closing that dialog and passing the
 * picked entry to the activity's showItemDialog; the position argument is not read, and both
 * fields are set only in the constructor.
 */
package listing;

import searchdialog.SearchResultListener;
import searchdialog.SearchDialog;
import info.belnolor.horror_movies.view.activities.ListingActivity;
import model.MovieEntry;

/**
 * A grouped-search pick in ListingActivity shows the same dialog as tapping the item in the list.
 * Every kind does the same, so kind never changes the result.
 */
public final class ListingResultListener implements SearchResultListener<MovieEntry> {
    public final int kind;
    public final ListingActivity activity;

    public ListingResultListener(int i, ListingActivity listingActivity) {
        this.kind = i;
        this.activity = listingActivity;
    }

    @Override
    public final void onSelected(SearchDialog<MovieEntry> dialog, MovieEntry item, int position) {
        dialog.dismiss();
        this.activity.showItemDialog(item);
    }
}
