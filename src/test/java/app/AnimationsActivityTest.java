/*
 * Drives the animations screen through the front screen's card. It checks the paging, how the free
 * and full editions treat a tap, and whether a chosen animation survives an app restart. Each test
 * begins in the free edition that AppTest.cleanState sets.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import info.belnolor.horror_movies.App;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.*;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import settings.AppSettings;

/** Animations screen from the front screen: paging, free previews, paid applying. */
public class AnimationsActivityTest extends ScreenTest {
    private AnimationsActivity open(FrontActivity f) {
        tap(f.getCardViews(), "Animations");
        return follow(f, AnimationsActivity.class);
    }

    @Test
    public void fifteenAnimationsPaged() {
        AnimationsActivity a = open(front());
        assertEquals(text(R.string.transition_animations), a.binding.headerTV.getText().toString());
        assertEquals(View.GONE, a.binding.upgradeBtn.getVisibility());
        // Fifteen animations at six per page give pages of 6, 6 and 3; two taps on next reach the
        // last page, where next is hidden.
        assertEquals(6, titles(a.animationItems).size());
        a.binding.nextBtn.performClick();
        a.binding.nextBtn.performClick();
        assertEquals(List.of("Slide Down", "Slide Left", "Slide Right"), titles(a.animationItems));
        assertEquals(View.GONE, a.binding.nextBtn.getVisibility());
        // Back steps one page back before it leaves the screen: page two starts with Zoom, and
        // only the third back finishes the activity.
        a.onBackPressed();
        assertEquals("Zoom", titles(a.animationItems).get(0));
        a.onBackPressed();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void freeUsersPreviewOrUpgrade() {
        AnimationsActivity a = open(front());
        // Split, the current animation, opens its preview without a question and is shown in
        // italics.
        tap(a.animationItems, "Split");
        assertEquals("Split Animation", next(a, MessageActivity.class).getStringExtra("_TITLE"));
        assertEquals(Typeface.ITALIC, a.animationItems.get(0).textView.getTypeface().getStyle());
        tap(a.animationItems, "Shrink");
        awaitMessage(text(R.string.anim_message));
        // -1 is DialogInterface.BUTTON_POSITIVE, so the free user previews Shrink, with
        // shrink_enter as the transition.
        press(-1);
        assertEquals("Shrink Animation", next(a, MessageActivity.class).getStringExtra("_TITLE"));
        assertEquals(R.anim.shrink_enter, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
        tap(a.animationItems, "Shrink");
        // BUTTON_NEGATIVE (-2) sends a free user to the upgrade screen, and the current animation
        // stays split.
        press(-2);
        next(a, UpgradeActivity.class);
        assertEquals("split", AppSettings.animation);
    }

    @Test
    public void fullEditionAppliesAnimation() {
        FrontActivity f = front();
        k8.s_2.deliverPurchase(buy("full_edition", 1));
        idleUntil(() -> AppSettings.isFullEdition);
        AnimationsActivity a = open(f);
        tap(a.animationItems, "Shrink");
        awaitMessage(text(R.string.pro_anim_message));
        press(-2);
        // In the full edition the negative answer only closes the dialog and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(a.animationItems, "Shrink");
        press(-1);
        assertEquals(text(R.string.animation_applied), next(a, MessageActivity.class).getStringExtra("_MESSAGE"));
        assertEquals("shrink", prefs().getAnimation());
        // Putting the in-memory value back and rerunning App.onCreate shows that the stored shrink
        // is reloaded at start and used for the next transition.
        AppSettings.animation = "split";
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        tap(f.getCardViews(), "Settings");
        next(f, SettingsActivity.class);
        assertEquals(R.anim.shrink_enter, shadowOf(f).getPendingTransitionEnterAnimationResourceId());
    }
}
