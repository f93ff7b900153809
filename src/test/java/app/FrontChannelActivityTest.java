/*
 * Opens the channel screen from the front screen's Seasons and Categories cards, or directly in
 * category mode. It checks the cards shown, the playlist each card opens, the nested screen that a
 * category opens, and paging six to a page with back. video returns the count, the first name and
 * the category of the videos a card loaded.
 */
package app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import base.BaseActivity;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.*;
import java.util.ArrayList;
import java.util.List;
import model.MovieEntry;
import org.junit.Test;
import settings.AppSettings;

/** Channel screen from the front screen: seasons, categories and their batches, paging. */
public class FrontChannelActivityTest extends ScreenTest {
    private FrontChannelActivity open(String card) {
        FrontActivity f = front();
        tap(f.getCardViews(), card);
        return follow(f, FrontChannelActivity.class);
    }

    private static String video(FrontChannelActivity c, String card) {
        tap(c.cardViews, card);
        next(c, VideosActivity.class);
        return AppSettings.videos.size() + " " + AppSettings.videos.get(0).name + "/" + AppSettings.videos.get(0).category;
    }

    @Test
    public void seasonCardsOpenPlaylists() {
        String url = text(R.string.playlist_base_url) + "seasons/2022.txt";
        // The cached 2022 season is read from the cache, so its card gives the single cached
        // entry, while 2023/2024 gives two served episodes.
        BaseActivity.saveCards(url, new ArrayList<>(List.of(new MovieEntry("Cached", "c", "Cached", "c"))), true);
        FrontChannelActivity c = open("Seasons");
        assertEquals("Seasons", c.binding.titleTV.getText().toString());
        assertEquals(List.of("2022", "2023/2024", "2024-2025"), titles(c.cardViews));
        assertEquals("2 Episode 1/Season 2023/2024", video(c, "2023/2024"));
        assertEquals("1 Cached/c", video(c, "2022"));
    }

    @Test
    public void categoriesThenBatchThenMovies() {
        FrontChannelActivity c = open("Categories");
        assertEquals(List.of("Slasher", "Zombie", "Ghost"), titles(c.cardViews));
        tap(c.cardViews, "Zombie");
        // A category card opens another channel screen that holds only that category's card.
        FrontChannelActivity z = follow(c, FrontChannelActivity.class);
        assertEquals(List.of("Zombie"), titles(z.cardViews));
        assertEquals("2 Dead Walk/Zombie", video(z, "Zombie"));
    }

    @Test
    public void thirteenCardsPaged() {
        ArrayList<String> names = new ArrayList<>(List.of("Top 2019"));
        for (int i = 1; i <= 13; i++) names.add("C" + i);
        // The first stored name, Top 2019, is not shown as a card, which leaves thirteen cards in
        // pages of six, six and one.
        prefs().setCategories(names);
        AppSettings.categoryMode = 0;
        FrontChannelActivity c = start(FrontChannelActivity.class, new Intent(front(), FrontChannelActivity.class)
                .putStringArrayListExtra(BaseActivity.PARAMS, new ArrayList<>(List.of("CATEGORY"))));
        assertEquals(names.subList(1, 7), titles(c.cardViews));
        c.binding.nextBtn.performClick();
        c.binding.nextBtn.performClick();
        assertEquals(List.of("C13"), titles(c.cardViews));
        assertEquals(View.GONE, c.binding.nextBtn.getVisibility());
        // Back returns to the previous page first; the third back finishes the screen, and
        // categoryMode is 1 again afterwards.
        c.onBackPressed();
        assertEquals(names.subList(7, 13), titles(c.cardViews));
        c.onBackPressed();
        c.onBackPressed();
        assertTrue(c.isFinishing());
        assertEquals(1, AppSettings.categoryMode);
    }
}
