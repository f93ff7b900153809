package app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import info.belnolor.horror_movies.view.activities.FrontActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FrontActivityTest extends AppTest {
    private static List<String> visibleCardTitles(FrontActivity activity) {
        List<String> titles = new ArrayList<>();
        for (base.BaseActivity.AnimationCard card : activity.getCardViews()) {
            if (card.card.getVisibility() == View.VISIBLE) titles.add(card.textView.getText().toString());
        }
        return titles;
    }

    @Test
    public void launchShowsTitleAndCards() {
        FrontActivity activity = Robolectric.buildActivity(FrontActivity.class).setup().get();
        idleUntil(() -> false);
        String title = activity.binding.titleTV.getText().toString();
        List<String> cards = visibleCardTitles(activity);
        if (Boolean.getBoolean("app.start")) {
            System.out.println("Front screen: " + title);
            for (String card : cards) System.out.println("  card: " + card);
        }
        assertEquals("Horror Movies", title);
        assertEquals(List.of("Animations", "Categories", "Classic Playlists", "Movies by Year", "Seasons", "Settings", "Upgrade"), cards);
    }
}
