/*
 * Builds and pages a grid of card slots for the type passed in the launching intent. onCreate
 * inflates the layout and checks every view it needs, then stores the type in
 * AppSettings.selectedType. It builds the CardItem list from one of three sources: saved category
 * names, movie entries from one saved batch grouped by category, or the items of the matching
 * entry in getCardSource. The list is sorted by position, the first six items are bound to slots,
 * and pageCount is set. onResume and refreshPage then rebind the slots for currentPage, and
 * onBackPressed steps back a page through the previous button, so currentPage, pageCount,
 * cardItems and cardViews must stay in step.
 */
package info.belnolor.horror_movies.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import base.BaseActivity;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

import databinding.ActivityBinding;

import app.handlers.ButtonClickListener;
import app.handlers.CardClickListener;

import info.belnolor.horror_movies.App;
import info.belnolor.horror_movies.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import listeners.PlayClickListener;

import locale.LocaleContextWrapper;

import model.MovieEntry;

import settings.AppPreferences;
import settings.AppSettings;

import shapes.SuperShapeManager;

import views.ViewFinder;

/**
 * Shows the items of the selected type as a paginated grid of cards, with
 * next and previous buttons to move between pages.
 */
public final class FrontChannelActivity extends BaseActivity {
    /**
     * The current page index in the paginated card list.
     */
    public int currentPage;
    /**
     * Total number of pages in the paginated card list.
     */
    public int pageCount = 1;
    /**
     * Number of cards shown per page.
     */
    public final int itemsPerPage = 6;
    public static final int INITIAL_PAGE = 0;
    /**
     * List of UI card components. Each AnimationCard contains references to:
     * <ul>
     * <li>The card layout (SuperShapeLinearLayout)</li>
     * <li>The title text (TextView)</li>
     * <li>The image (ShapedImageView)</li>
     * <li>An extra view (View)</li>
     * </ul>
     */
    public final ArrayList<BaseActivity.AnimationCard> cardViews = new ArrayList<BaseActivity.AnimationCard>();
    /**
     * The list of items to display, sorted by position.
     */
    public ArrayList<BaseActivity.CardItem> cardItems = new ArrayList<BaseActivity.CardItem>();
    /**
     * The view binding for the activity's layout.
     */
    public ActivityBinding binding;
    /**
     * Movie entries loaded from the saved batches of the selected category;
     * they are grouped by category to build the cards.
     */
    public final ArrayList<MovieEntry> movieEntries = new ArrayList<MovieEntry>();

    /**
     * Binds the layout, builds the card items for the selected type and shows
     * the first page of cards.
     *
     * @param savedInstanceState the saved state, or null
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated, so whatever it applies is
        // already in place when the views below are created.
        applyTheme();
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching; the root must be a ConstraintLayout, or
        // the cast on the next line throws ClassCastException.
        View rootView = getLayoutInflater().inflate(R.layout.frontchannel, null, false);
        ConstraintLayout bg = (ConstraintLayout) rootView;
        // Look up every view of the layout; a missing one ends in an exception naming its id
        ActivityBinding bound = null;
        // id always holds the id being checked, so after a break it names the first missing view
        // in the exception message.
        int id = R.id.bottomLayout;
        // Labeled block: every lookup that returns null breaks out early and leaves bound null, so
        // the binding is built only when all views are present.
        findViews:
        {
            // bottomLayout, colorsImg, gridView, topCard and topLinearLayout are only checked for
            // presence; they are not passed to the binding.
            if (ViewFinder.findChildViewById(rootView, id) == null) break findViews;
            id = R.id.cardEight;
            SuperShapeLinearLayout cardEight = (SuperShapeLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardEight == null) break findViews;
            id = R.id.cardFive;
            SuperShapeLinearLayout cardFive = (SuperShapeLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardFive == null) break findViews;
            id = R.id.cardFour;
            SuperShapeLinearLayout cardFour = (SuperShapeLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardFour == null) break findViews;
            id = R.id.cardOne;
            SuperShapeLinearLayout cardOne = (SuperShapeLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardOne == null) break findViews;
            id = R.id.cardSeven;
            SuperShapeLinearLayout cardSeven = (SuperShapeLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardSeven == null) break findViews;
            id = R.id.cardSix;
            SuperShapeLinearLayout cardSix = (SuperShapeLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardSix == null) break findViews;
            id = R.id.cardThree;
            SuperShapeLinearLayout cardThree = (SuperShapeLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardThree == null) break findViews;
            id = R.id.cardTwo;
            SuperShapeLinearLayout cardTwo = (SuperShapeLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardTwo == null) break findViews;
            id = R.id.colorsImg;
            if (ViewFinder.findChildViewById(rootView, id) == null) break findViews;
            id = R.id.gridView;
            if (ViewFinder.findChildViewById(rootView, id) == null) break findViews;
            id = R.id.imgEight;
            ShapedImageView imgEight = (ShapedImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgEight == null) break findViews;
            id = R.id.imgFive;
            ShapedImageView imgFive = (ShapedImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgFive == null) break findViews;
            id = R.id.imgFour;
            ShapedImageView imgFour = (ShapedImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgFour == null) break findViews;
            id = R.id.imgOne;
            ShapedImageView imgOne = (ShapedImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgOne == null) break findViews;
            id = R.id.imgSeven;
            ShapedImageView imgSeven = (ShapedImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgSeven == null) break findViews;
            id = R.id.imgSix;
            ShapedImageView imgSix = (ShapedImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgSix == null) break findViews;
            id = R.id.imgThree;
            ShapedImageView imgThree = (ShapedImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgThree == null) break findViews;
            id = R.id.imgTwo;
            ShapedImageView imgTwo = (ShapedImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgTwo == null) break findViews;
            id = R.id.nextBtn;
            SuperShapeTextView nextBtn = (SuperShapeTextView) ViewFinder.findChildViewById(rootView, id);
            if (nextBtn == null) break findViews;
            id = R.id.prevBtn;
            SuperShapeTextView prevBtn = (SuperShapeTextView) ViewFinder.findChildViewById(rootView, id);
            if (prevBtn == null) break findViews;
            id = R.id.titleTV;
            SuperShapeTextView titleTV = (SuperShapeTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleTV == null) break findViews;
            id = R.id.topCard;
            if (ViewFinder.findChildViewById(rootView, id) == null) break findViews;
            id = R.id.topLinearLayout;
            if (ViewFinder.findChildViewById(rootView, id) == null) break findViews;
            id = R.id.tvEight;
            TextView tvEight = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvEight == null) break findViews;
            id = R.id.tvFive;
            TextView tvFive = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvFive == null) break findViews;
            id = R.id.tvFour;
            TextView tvFour = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvFour == null) break findViews;
            id = R.id.tvOne;
            TextView tvOne = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvOne == null) break findViews;
            id = R.id.tvSeven;
            TextView tvSeven = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSeven == null) break findViews;
            id = R.id.tvSix;
            TextView tvSix = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSix == null) break findViews;
            id = R.id.tvThree;
            TextView tvThree = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvThree == null) break findViews;
            id = R.id.tvTwo;
            TextView tvTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTwo == null) break findViews;
            id = R.id.viewEight;
            View viewEight = ViewFinder.findChildViewById(rootView, id);
            if (viewEight == null) break findViews;
            id = R.id.viewFive;
            View viewFive = ViewFinder.findChildViewById(rootView, id);
            if (viewFive == null) break findViews;
            id = R.id.viewFour;
            View viewFour = ViewFinder.findChildViewById(rootView, id);
            if (viewFour == null) break findViews;
            id = R.id.viewOne;
            View viewOne = ViewFinder.findChildViewById(rootView, id);
            if (viewOne == null) break findViews;
            id = R.id.viewSeven;
            View viewSeven = ViewFinder.findChildViewById(rootView, id);
            if (viewSeven == null) break findViews;
            id = R.id.viewSix;
            View viewSix = ViewFinder.findChildViewById(rootView, id);
            if (viewSix == null) break findViews;
            id = R.id.viewThree;
            View viewThree = ViewFinder.findChildViewById(rootView, id);
            if (viewThree == null) break findViews;
            id = R.id.viewTwo;
            View viewTwo = ViewFinder.findChildViewById(rootView, id);
            if (viewTwo == null) break findViews;
            // The root is passed twice, once as the binding root and once as the bg view that
            // onResume paints. The remaining arguments must follow the constructor's order: cards,
            // images, next, prev, title, text views and extra views, each group sorted by id name.
            bound = new ActivityBinding(bg, bg, cardEight, cardFive, cardFour, cardOne, cardSeven,
                    cardSix, cardThree, cardTwo, imgEight, imgFive, imgFour, imgOne, imgSeven, imgSix,
                    imgThree, imgTwo, nextBtn, prevBtn, titleTV, tvEight, tvFive, tvFour, tvOne,
                    tvSeven, tvSix, tvThree, tvTwo, viewEight, viewFive, viewFour, viewOne, viewSeven,
                    viewSix, viewThree, viewTwo);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which view was missing.
        if (bound == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        binding = bound;
        // The same root whose children were just bound becomes the content view, so the binding
        // points at the views on screen.
        setContentView(bg);
        Intent intent = getIntent();
        // The first element of the received params becomes the static selectedType, which every
        // branch below and other users of AppSettings read.
        AppSettings.selectedType = BaseActivity.getReceivedParams(intent).get(0);
        // Every occurrence of the literal "(PRO)" is removed from the page title before it is
        // shown.
        binding.titleTV.setText(getPageTitle().replace("(PRO)", ""));

        ArrayList<CardItem> cards = new ArrayList<>();
        // The first card from getCardSource whose category equals the selected type, or null when
        // none does. Objects.equals lets a null category or type compare without throwing. Only
        // the non-category branch reads it.
        CardItem typeCard =
                getCardSource().stream().filter(x -> Objects.equals(x.category, AppSettings.selectedType)).findFirst()
                        .orElse(null);
        // Only the exact type "CATEGORY" takes the category branches. Within it, categoryMode 0 or
        // 1 lists saved names and mode 2 loads one batch; any other mode leaves cards empty.
        if (Objects.equals(AppSettings.selectedType, "CATEGORY")) {
            /**
             * Categories
             */
            if (AppSettings.categoryMode == 1 || AppSettings.categoryMode == 0) {

                /**
                 * Get saved category data
                 */
                AppPreferences prefs = new AppPreferences(this);
                // A null or empty saved list produces no cards.
                ArrayList<String> saved =
                        prefs.getCategories();
                if (saved != null && !saved.isEmpty()) {
                    for (String name : saved) {
                        // Names whose trimmed text contains "202" or "201" are skipped; all other
                        // names become cards.
                        if (
                                !name.trim().contains("202") &&
                                        !name.trim().contains("201")) {
                            // index is the name's position in the full saved list, so skipped
                            // names leave gaps in the positions. Because indexOf finds the first
                            // match, a repeated name reuses that position: for ["Drama", "X",
                            // "Drama"] both Drama cards get position 0.
                            int index = saved.indexOf(name);
                            cards.add(
                                    new CardItem(
                                            index,
                                            name,
                                            getIconForName(name),
                                            AppSettings.selectedType,
                                            "",
                                            R.string.four,
                                            new ArrayList<>(),
                                            new HashMap<>(),
                                            "",
                                            "playlist"));
                        }
                    }
                }
            }
            else if (AppSettings.categoryMode == 2) {

                // entries is the movieEntries field itself, so entries added here stay on the activity.
                ArrayList<MovieEntry> entries = movieEntries;

                /**
                 * Get saved category data
                 */
                AppPreferences prefs = new AppPreferences(this);
                // The batch list holds names in the form "<category> [n]", matched below against
                // the lowercased selectedCategory.
                ArrayList<String> saved =
                        prefs.getBatchCategories();
                // The checks run from [1] to [10] and stop at the first suffix found, so only one
                // batch is loaded even when several are saved. If selectedCategory is "Horror" and
                // the list holds "horror [3]", getBatch3 is loaded. If none of the ten is present,
                // nothing is added and no cards are built. selectedCategory must be non-null here,
                // since toLowerCase is called on it.
                if (saved != null && !saved.isEmpty()) {
                    /**
                     * Get the selected
                     * category. If it's [1] display the first batch of
                     * movie entries
                     * or if it's [2] display the second batch etc.
                     */
                    if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [1]")) {
                        // Each batch is read through its own AppPreferences instance, built on
                        // this activity.
                        AppPreferences batchPrefs = new AppPreferences(this);
                        ArrayList<MovieEntry> batch =
                                batchPrefs.getBatch1();
                        if (batch != null && entries != null)
                            entries.addAll(batch);
                    }
                    else {
                        if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [2]")) {
                            AppPreferences batchPrefs = new AppPreferences(this);
                            ArrayList<MovieEntry> batch =
                                    batchPrefs.getBatch2();
                            if (batch != null && entries != null)
                                entries.addAll(batch);
                        }
                        else {
                            if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [3]")) {
                                AppPreferences batchPrefs = new AppPreferences(this);
                                ArrayList<MovieEntry> batch =
                                        batchPrefs.getBatch3();
                                if (batch != null && entries != null)
                                    entries.addAll(batch);

                            }
                            else {
                                if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [4]")) {
                                    AppPreferences batchPrefs = new AppPreferences(this);
                                    ArrayList<MovieEntry> batch =
                                            batchPrefs.getBatch4();
                                    if (batch != null && entries != null)
                                        entries.addAll(batch);
                                }
                                else {
                                    if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [5]")) {
                                        AppPreferences batchPrefs = new AppPreferences(this);
                                        ArrayList<MovieEntry> batch =
                                                batchPrefs.getBatch5();
                                        if (batch != null && entries != null)
                                            entries.addAll(batch);
                                    }
                                    else {
                                        if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [6]")) {
                                            AppPreferences batchPrefs = new AppPreferences(this);
                                            ArrayList<MovieEntry> batch =
                                                    batchPrefs.getBatch6();
                                            // entries is the final, already-created movieEntries
                                            // list, so from here on only the batch is checked for
                                            // null.
                                            if (batch != null)
                                                entries.addAll(batch);
                                        }
                                        else {
                                            if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [7]")) {
                                                AppPreferences batchPrefs = new AppPreferences(this);
                                                ArrayList<MovieEntry> batch =
                                                        batchPrefs.getBatch7();
                                                if (batch != null)
                                                    entries.addAll(batch);
                                            }
                                            else {
                                                if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [8]")) {
                                                    AppPreferences batchPrefs = new AppPreferences(this);
                                                    ArrayList<MovieEntry> batch =
                                                            batchPrefs.getBatch8();
                                                    if (batch != null)
                                                        entries.addAll(batch);
                                                }
                                                else {
                                                    if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [9]")) {
                                                        AppPreferences batchPrefs = new AppPreferences(this);
                                                        ArrayList<MovieEntry> batch =
                                                                batchPrefs.getBatch9();
                                                        if (batch != null)
                                                            entries.addAll(batch);
                                                    }
                                                    else {
                                                        if (saved.contains(AppSettings.selectedCategory.toLowerCase(Locale.ROOT) + " [10]")) {
                                                            AppPreferences batchPrefs = new AppPreferences(this);
                                                            ArrayList<MovieEntry> batch =
                                                                    batchPrefs.getBatch10();
                                                            if (batch != null)
                                                                entries.addAll(batch);
                                                        }

                                                    }

                                                }

                                            }


                                        }
                                    }

                                }
                            }

                        }
                    }
                    // Group the entries by category, keeping the first-seen order
                    Map<String, List<MovieEntry>> map = new LinkedHashMap<>();
                    // Entries are grouped by their category string. LinkedHashMap keeps keys in
                    // first-seen order, and that order becomes the card order.
                    for (MovieEntry entry : entries) {
                        String key = entry.category;
                        map.computeIfAbsent(key, k -> new ArrayList<>()).add(entry);
                    }
                    // Positions count the groups in first-seen order. Categories A, B, A give the
                    // keys A then B, so A is at 0 and B at 1, with no gaps.
                    int index = 0;
                    for (String key : map.keySet()) {
                        // Only the group key goes into the card; its ids list and details map
                        // start empty.
                        ArrayList<String> ids = new ArrayList<>();
                        HashMap<String, String> details = new HashMap<>();
                        cards.add(
                                new CardItem(
                                        index,
                                        key,
                                        getIconForName(key),
                                        AppSettings.selectedType,
                                        "",
                                        R.string.four,
                                        ids,
                                        details,
                                        "",
                                        "playlist"));
                        index++;
                    }
                }
            }
        } else {
            // Defaults used when no source card matches: no items, an empty name and url, and the
            // R.string.four title.
            ArrayList<String> items = new ArrayList<>();
            String name = "";
            int titleRes = R.string.four;
            String url = "";

            // If no card item matches the type, items stays empty and no cards are added.
            if (typeCard != null) {
                // The card list comes straight from the source card's items; its name, titleRes
                // and url are copied onto every card built below.
                items = typeCard.items;
                name = typeCard.name;
                titleRes = typeCard.titleRes;
                url = typeCard.url;
            }
            for (String item : items) {
                // Both season spellings map to the same file name
                String fileName = null;
                // Both spellings of that season map to the file name "2023.txt". Any other item
                // uses its own text, so "Classics" gives "Classics.txt".
                if (
                        item.equals("2023/2024") || item.equals("2023-2024"))
                    fileName = "2023";
                if (fileName == null) fileName = item;
                // indexOf returns the first occurrence, so duplicate items share a position.
                int index = items.indexOf(item);

                // Each card carries the source card's name, title resource and url, and a file
                // name ending in ".txt" instead of "playlist".
                cards.add(
                        new CardItem(
                                index,
                                item,
                                getIconForName(item),
                                AppSettings.selectedType,
                                name,
                                titleRes,
                                new ArrayList<>(),
                                new HashMap<>(),
                                url,
                                fileName + ".txt"));
            }
        }

        // cardItems is replaced by the new list, which is then sorted in place and paged by index.
        cardItems = cards;
        /**
         * Pair each card layout with its title, image and extra view.
         */
        cardViews.add(new AnimationCard(
                binding.cardOne,
                binding.tvOne,
                binding.imgOne,
                binding.viewOne));
        cardViews.add(new AnimationCard(
                binding.cardTwo,
                binding.tvTwo,
                binding.imgTwo,
                binding.viewTwo));
        cardViews.add(new AnimationCard(
                binding.cardThree,
                binding.tvThree,
                binding.imgThree,
                binding.viewThree));
        cardViews.add(new AnimationCard(
                binding.cardFour,
                binding.tvFour,
                binding.imgFour,
                binding.viewFour));
        cardViews.add(new AnimationCard(
                binding.cardFive,
                binding.tvFive,
                binding.imgFive,
                binding.viewFive));
        cardViews.add(new AnimationCard(
                binding.cardSix,
                binding.tvSix,
                binding.imgSix,
                binding.viewSix));
        cardViews.add(new AnimationCard(
                binding.cardSeven,
                binding.tvSeven,
                binding.imgSeven,
                binding.viewSeven));
        // cardViews now holds the eight slots in order one to eight, and a slot's list position is
        // its slot index. Since itemsPerPage is six, slots seven and eight are never bound by the
        // loop below or by refreshPage.
        cardViews.add(new AnimationCard(
                binding.cardEight,
                binding.tvEight,
                binding.imgEight,
                binding.viewEight));

        // Lists with zero or one item are already in order, so the sort is skipped.
        if (cardItems.size() > 1) {
            // Collections.sort is stable, so cards with equal positions, such as repeated names,
            // keep the order they were built in.
            Collections.sort(cardItems, new ChannelOrderComparator<Object>());
        }
        // take returns at most the first six items, so cardIndex runs from 0 to at most 5 and
        // stays inside the eight slots.
        Iterator<? extends Object> iterator = CollectionsKt.take(cardItems, itemsPerPage).iterator();
        int cardIndex = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // The raw iterator yields Object, and every element of cardItems is a CardItem, so the
            // cast holds.
            CardItem cardItem = (CardItem) next;
            bindCard(cardViews.get(cardIndex), cardItem);
            cardIndex++;
        }
        /**
         * Calculate the total number of pages. If there are more than
         * itemsPerPage cards, show the next button;
         * otherwise hide the next button.
         */
        pageCount = (int) Math.ceil(cardItems.size() / (double) itemsPerPage);
        // The division is done on doubles, so 13 cards give 3 pages and the next button shows.
        // No cards give 0, and the next button is hidden.
        if (pageCount <= 1) {
            if (cardItems.size() > itemsPerPage) {
                binding.nextBtn.setVisibility(View.VISIBLE);
                pageCount = 2;
            }
            else {
                // With zero to six cards there is at most one page, so next is hidden.
                binding.nextBtn.setVisibility(View.GONE);
            }
        }
        else {
            binding.nextBtn.setVisibility(View.VISIBLE);
        }
        // currentPage starts at its default of 0, so the first page never shows prev.
        binding.prevBtn.setVisibility(View.GONE);
        // Set next and previous button listeners
        binding.nextBtn.setOnClickListener(new PlayClickListener(this, 1));
        // Both listeners receive this activity. Next gets code 1 and prev code 2.
        binding.prevBtn.setOnClickListener(new ButtonClickListener(this, 2));
    }

    /**
     * Binds a CardItem's data to the corresponding AnimationCard's UI
     * components.
     *
     * @param card The AnimationCard containing the UI components to update
     * @param item The CardItem containing the data to display
     */
    public final void bindCard(
            AnimationCard card,
            CardItem item) {
        // Set card visibility and click listener
        final SuperShapeLinearLayout cardView = card.card;
        // Made visible again because refreshPage hides slots that have no item on the current
        // page.
        cardView.setVisibility(View.VISIBLE);
        // Set title
        card.textView.setText(item.title);
        // Set image
        card.imageView.setImageResource(item.imageRes);
        // A reused slot starts non-bold, whatever its previous item looked like.
        card.textView.setTypeface(null, Typeface.NORMAL); // Make non-bold initially
        /**
         * Give the card's shape the transparent_two color and redraw it.
         */
        SuperShapeManager manager = cardView.getSuperManager();
        // The base shape colour is set first. When grid colours are on, refreshPage overwrites it
        // after this call.
        manager.style.color = ContextCompat.getColor(this, R.color.transparent_two);
        manager.renderer.refresh();
        // setOnClickListener replaces the previous listener, so after a rebind the slot always
        // acts on its current item.
        cardView.setOnClickListener(new CardClickListener(card, this, item));
    }

    /**
     * Orders CardItem objects by their position.
     *
     * @see Comparator
     * @see CardItem
     */
    public static final class ChannelOrderComparator<T> implements Comparator { // @formatter:off
		@Override
		public final int compare(Object obj1, Object obj2) {
			// Orders by position alone. Each element must be a CardItem, or the cast throws
			// ClassCastException.
			return ViewFinder.compareValues(((CardItem)obj1).position, ((CardItem)obj2).position);
		}
	 } // @formatter:on

    /**
     * Called when the activity is about to become visible. Updates the background and logs the page view.
     */
    @Override
    public final void onResume() {
        // Runs after onCreate and again each time the activity returns to the foreground, so
        // background or grid-colour changes made elsewhere appear on return.
        super.onResume();
        String bg = AppSettings.background;
        // binding.bg is the root view, so the background fills the whole screen.
        applyBackground(binding.bg, bg);
        // Rebinds the page in currentPage and hides slots without an item. On first start this
        // repeats the binding done in onCreate and also hides the unused slots.
        refreshPage();
        // Logged on every resume, not only on first creation.
        App.logEvent("FrontChannelActivity_page_view", getPageTitle(), "PAGE_VIEW");
    }

    /**
     * Wraps the base context with LocaleContextWrapper.
     * 
     * @param newBase The new base context to wrap
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context is passed to super so that resources looked up later go through the
        // LocaleContextWrapper.
        super.attachBaseContext(
                LocaleContextWrapper.Companion.wrap(newBase)
        );
    }

    /**
     * Handles back button press. If there are multiple pages and not on the first page,
     * clicks the previous button. Otherwise, finishes the activity.
     */
    @Override
    public final void onBackPressed() {
        // If there are multiple pages and not on the first page, go back to previous page
        if (currentPage > 0 && pageCount > 1) {
            // performClick runs the prev button's listener just as a tap would, so back steps
            // through pages before the activity closes.
            binding.prevBtn.performClick();
        }
        else {
            // Resets the static categoryMode to 1 before the activity finishes, so the next
            // opening starts in that mode.
            AppSettings.categoryMode = 1;
            super.onBackPressed();
        }
    }

    /**
     * Binds page currentPage of cardItems to the first itemsPerPage card slots and hides the other
     * slots (cards seven and eight always). Prev shows after the first page, Next before the last.
     * With grid colours on, each bound card takes a colour of common_colors by its item index.
     */
    public final void refreshPage() {
        // When grid colours are on, common_colors must be non-empty, since the colour index below
        // is taken modulo its length.
        int[] colors = getResources().getIntArray(R.array.common_colors);
        boolean gridColors = new AppPreferences(this).gridColorsEnabled();
        // First item index of the page: currentPage 2 with six per page gives start 12, so slots 0
        // to 5 show items 12 to 17.
        int start = currentPage * itemsPerPage;
        for (int slot = 0; slot < cardViews.size(); slot++) {
            AnimationCard card = cardViews.get(slot);
            int index = start + slot;
            // A slot is bound only when it is among the first six and its item exists. With 13
            // items on page 2, slot 0 shows item 12 and slots 1 to 7 are hidden.
            if (slot < itemsPerPage && index < cardItems.size()) {
                bindCard(card, cardItems.get(index));
                if (gridColors) {
                    SuperShapeManager manager = card.card.getSuperManager();
                    // The colour follows the item index, not the slot, so an item keeps its colour
                    // on every visit. With five colours, item 12 gets colors[2].
                    manager.style.color = colors[index % colors.length];
                    manager.renderer.refresh();
                }
            } else {
                card.card.setVisibility(View.GONE);
            }
        }
        // Prev shows on every page after the first.
        binding.prevBtn.setVisibility(currentPage > 0 ? View.VISIBLE : View.GONE);
        // Next shows until the last page. With pageCount 3 it shows on pages 0 and 1 but not 2.
        // With pageCount 0 the test 0 < -1 fails, so it stays hidden.
        binding.nextBtn.setVisibility(currentPage < pageCount - 1 ? View.VISIBLE : View.GONE);
    }
}
