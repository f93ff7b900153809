/*
 * Shows a paged grid of fifteen transition animations on eight card slots, six per page, and asks
 * the user to confirm the one they tap. onCreate binds the layout, builds the card slots, fills
 * the first page and wires the buttons. onResume then redraws the current page through
 * refreshPage, which uses pageIndex and pageCount, the state shared with the Next and Prev
 * listeners and with onBackPressed. Tapping a card goes through AnimationItemClickListener;
 * showConfirmDialog then shows one of two dialogs, depending on the edition flags in AppSettings.
 * getAnimations builds a fresh list on every call, so no animation list is kept between calls.
 */
package info.belnolor.horror_movies.view.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.handlers.AnimationApplyClickListener;
import app.handlers.AnimationItemClickListener;
import app.handlers.AnimationNoticeClickListener;
import app.handlers.ButtonClickListener;
import app.handlers.DialogActionClickListener;
import app.handlers.NextPageListener;
import app.handlers.PrevPageListener;

import base.BaseActivity;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.kingja.supershapeview.view.SuperShapeLinearLayout;
import com.kingja.supershapeview.view.SuperShapeTextView;

import info.belnolor.horror_movies.App;
import info.belnolor.horror_movies.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import settings.AppPreferences;
import settings.AppSettings;

import callbacks.ProCancelListener;

import databinding.AnimationsBinding;

public final class AnimationsActivity extends BaseActivity {
  /**
   * The eight card slots in the order One to Eight, filled once in onCreate; position in this list
   * is the slot index handed to AnimationItemClickListener.
   */
  public final ArrayList<BaseActivity.AnimationCard> animationItems = new ArrayList<>();
  /**
   * Total number of pages, set in onCreate from the animation count; with 15 animations it is 3.
   */
  public int pageCount = 1;
  /**
   * Only the first six of the eight slots ever show an animation; refreshPage hides slots 7 and 8.
   */
  public final int pageSize = 6;
  /**
   * Zero-based index of the page on screen; it starts at NONE (0), the first page.
   */
  public int pageIndex = NONE;
  /**
   * Null until onCreate has bound every view; onResume and the other methods read it without a
   * check.
   */
  public AnimationsBinding binding;
  public static final int NONE = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    // The theme is applied before super.onCreate so that it is in place before any view is
    // inflated.
    this.applyTheme();
    super.onCreate(bundle);
    View view = getLayoutInflater().inflate(R.layout.features, null, false);
    ConstraintLayout topLayout = (ConstraintLayout) view;

    // bind the views of the layout; a missing one is reported by its resource name
    int id;
    // Each lookup stores its id before the check, so breaking out of this block leaves the id of
    // the first missing view for the error message below.
    missingView:
    {
      id = R.id.bottomLayout;
      if (ViewBindings.findChildViewById(view, id) == null) break missingView;
      id = R.id.cardEight;
      SuperShapeLinearLayout cardEight = ViewBindings.findChildViewById(view, id);
      if (cardEight == null) break missingView;
      id = R.id.cardFive;
      SuperShapeLinearLayout cardFive = ViewBindings.findChildViewById(view, id);
      if (cardFive == null) break missingView;
      id = R.id.cardFour;
      SuperShapeLinearLayout cardFour = ViewBindings.findChildViewById(view, id);
      if (cardFour == null) break missingView;
      id = R.id.cardOne;
      SuperShapeLinearLayout cardOne = ViewBindings.findChildViewById(view, id);
      if (cardOne == null) break missingView;
      id = R.id.cardSeven;
      SuperShapeLinearLayout cardSeven = ViewBindings.findChildViewById(view, id);
      if (cardSeven == null) break missingView;
      id = R.id.cardSix;
      SuperShapeLinearLayout cardSix = ViewBindings.findChildViewById(view, id);
      if (cardSix == null) break missingView;
      id = R.id.cardThree;
      SuperShapeLinearLayout cardThree = ViewBindings.findChildViewById(view, id);
      if (cardThree == null) break missingView;
      id = R.id.cardTwo;
      SuperShapeLinearLayout cardTwo = ViewBindings.findChildViewById(view, id);
      if (cardTwo == null) break missingView;
      id = R.id.gridView;
      if (ViewBindings.findChildViewById(view, id) == null) break missingView;
      id = R.id.headerTV;
      SuperShapeTextView headerTV = ViewBindings.findChildViewById(view, id);
      if (headerTV == null) break missingView;
      id = R.id.imgEight;
      ShapedImageView imgEight = ViewBindings.findChildViewById(view, id);
      if (imgEight == null) break missingView;
      id = R.id.imgFive;
      ShapedImageView imgFive = ViewBindings.findChildViewById(view, id);
      if (imgFive == null) break missingView;
      id = R.id.imgFour;
      ShapedImageView imgFour = ViewBindings.findChildViewById(view, id);
      if (imgFour == null) break missingView;
      id = R.id.imgOne;
      ShapedImageView imgOne = ViewBindings.findChildViewById(view, id);
      if (imgOne == null) break missingView;
      id = R.id.imgSeven;
      ShapedImageView imgSeven = ViewBindings.findChildViewById(view, id);
      if (imgSeven == null) break missingView;
      id = R.id.imgSix;
      ShapedImageView imgSix = ViewBindings.findChildViewById(view, id);
      if (imgSix == null) break missingView;
      id = R.id.imgThree;
      ShapedImageView imgThree = ViewBindings.findChildViewById(view, id);
      if (imgThree == null) break missingView;
      id = R.id.imgTwo;
      ShapedImageView imgTwo = ViewBindings.findChildViewById(view, id);
      if (imgTwo == null) break missingView;
      id = R.id.nextBtn;
      SuperShapeTextView nextBtn = ViewBindings.findChildViewById(view, id);
      if (nextBtn == null) break missingView;
      id = R.id.prevBtn;
      SuperShapeTextView prevBtn = ViewBindings.findChildViewById(view, id);
      if (prevBtn == null) break missingView;
      id = R.id.topCard;
      if (ViewBindings.findChildViewById(view, id) == null) break missingView;
      id = R.id.tvEight;
      TextView tvEight = ViewBindings.findChildViewById(view, id);
      if (tvEight == null) break missingView;
      id = R.id.tvFive;
      TextView tvFive = ViewBindings.findChildViewById(view, id);
      if (tvFive == null) break missingView;
      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(view, id);
      if (tvFour == null) break missingView;
      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(view, id);
      if (tvOne == null) break missingView;
      id = R.id.tvSeven;
      TextView tvSeven = ViewBindings.findChildViewById(view, id);
      if (tvSeven == null) break missingView;
      id = R.id.tvSix;
      TextView tvSix = ViewBindings.findChildViewById(view, id);
      if (tvSix == null) break missingView;
      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(view, id);
      if (tvThree == null) break missingView;
      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(view, id);
      if (tvTwo == null) break missingView;
      id = R.id.upgradeBtn;
      SuperShapeTextView upgradeBtn = ViewBindings.findChildViewById(view, id);
      if (upgradeBtn == null) break missingView;

      // topLayout is passed twice: once as the root and once as the bg field that onResume paints.
      binding = new AnimationsBinding(topLayout, topLayout, cardEight, cardFive, cardFour, cardOne,
              cardSeven, cardSix, cardThree, cardTwo, headerTV, imgEight, imgFive, imgFour,
              imgOne, imgSeven, imgSix, imgThree, imgTwo, nextBtn, prevBtn, tvEight, tvFive,
              tvFour, tvOne, tvSeven, tvSix, tvThree, tvTwo, upgradeBtn);
      setContentView(topLayout);

      // All eight slots share this single View as their fourth part.
      View placeholder = new View(this);
      ArrayList<BaseActivity.AnimationCard> animationCards = this.animationItems;
      animationCards.add(new BaseActivity.AnimationCard(binding.cardOne, binding.tvOne, binding.imgOne, placeholder));
      animationCards.add(new BaseActivity.AnimationCard(binding.cardTwo, binding.tvTwo, binding.imgTwo, placeholder));
      animationCards.add(new BaseActivity.AnimationCard(binding.cardThree, binding.tvThree, binding.imgThree, placeholder));
      animationCards.add(new BaseActivity.AnimationCard(binding.cardFour, binding.tvFour, binding.imgFour, placeholder));
      animationCards.add(new BaseActivity.AnimationCard(binding.cardFive, binding.tvFive, binding.imgFive, placeholder));
      animationCards.add(new BaseActivity.AnimationCard(binding.cardSix, binding.tvSix, binding.imgSix, placeholder));
      animationCards.add(new BaseActivity.AnimationCard(binding.cardSeven, binding.tvSeven, binding.imgSeven, placeholder));
      animationCards.add(new BaseActivity.AnimationCard(binding.cardEight, binding.tvEight, binding.imgEight, placeholder));

      // fill the cards with the first page of animations
      ArrayList<AnimationItem> items = this.getAnimations();
      int pageSize = this.pageSize;
      // take returns at most pageSize items, so only slots 0 to 5 are filled here; with 15
      // animations they get animations 0 to 5.
      Iterator<AnimationItem> iterator = CollectionsKt.take(items, pageSize).iterator();
      int idx = 0;

      while (iterator.hasNext()) {
        int nextIdx = idx + 1;
        AnimationItem animation = iterator.next();

        // Cards left hidden by the layout appear once filled.
        animationCards.get(idx).card.setVisibility(View.VISIBLE);
        animationCards.get(idx).textView.setText(animation.title);
        animationCards.get(idx).imageView.setImageResource(animation.iconRes);
        // idx is the slot position, not the index within the full animation list; on the first
        // page the two are equal.
        animationCards.get(idx).card.setOnClickListener(
                new AnimationItemClickListener(this, idx, animation));
        idx = nextIdx;
      }

      // The division is done on doubles, so 15 animations with a page size of 6 give 3 pages.
      this.pageCount = (int) Math.ceil(this.getAnimations().size() / (double) pageSize);

      // With 6 or fewer animations there is one page and Next is hidden; with more, Next is shown.
      if (this.pageCount <= 1) {
        if (this.getAnimations().size() > pageSize) {
          binding.nextBtn.setVisibility(View.VISIBLE);
          this.pageCount = 2;
        } else {
          binding.nextBtn.setVisibility(View.GONE);
        }
      } else {
        binding.nextBtn.setVisibility(View.VISIBLE);
      }

      // The first page has nothing before it, so Prev starts hidden.
      binding.prevBtn.setVisibility(View.GONE);
      binding.nextBtn.setOnClickListener(new NextPageListener(this, 0));
      binding.prevBtn.setOnClickListener(new PrevPageListener(this, 0));
      binding.upgradeBtn.setOnClickListener(new ButtonClickListener(this, 0));
      return;
    }
    // getResourceName returns the full resource name of the id, which makes the failing view easy
    // to find in the layout.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  /**
   * Finds the clicked animation again by key in a freshly built list, takes its icon, and shows
   * either a notice or an apply dialog.
   */
  public final void showConfirmDialog(AnimationItem animation) {
    Ref.IntRef iconRef = new Ref.IntRef();
    iconRef.element = R.drawable.ok_thumbs_128;
    Iterator<AnimationItem> iterator = this.getAnimations().iterator();
    AnimationItem found = null;

    while (iterator.hasNext()) {
      AnimationItem item = iterator.next();
      // Matching is by key, since each call to getAnimations makes new objects and they are not
      // the same instances.
      if (Intrinsics.areEqual(item.key, animation.key)) {
        found = item;
        break;
      }
    }

    Integer icon = found != null ? found.iconRes : null;
    // If no animation has the given key, found is null and this check throws, so the dialog is
    // never shown.
    Intrinsics.checkNotNull(icon);
    // The icon is kept in an IntRef so that the positive-button listener gets a mutable int holder
    // instead of a copied value.
    iconRef.element = icon;
    AlertDialog.Builder builder;

    // When neither isFullEdition nor isPremium is set, the notice dialog is shown and its positive
    // button goes to AnimationNoticeClickListener. If either flag is set, the pro dialog is shown
    // and its positive button goes to AnimationApplyClickListener.
    if (!AppSettings.isFullEdition && !AppSettings.isPremium) {
      builder = new AlertDialog.Builder(this);
      String header = getResources().getString(R.string.anim_header);
      builder.setTitle(header);
      builder.setMessage(getResources().getString(R.string.anim_message));
      builder.setPositiveButton(this.getResources().getString(R.string.anim_ok),
              new AnimationNoticeClickListener(this, animation, iconRef));
      builder.setNegativeButton(this.getResources().getString(R.string.anim_no),
              new DialogActionClickListener(this, 0));
    } else {
      builder = new AlertDialog.Builder(this);
      String header = getResources().getString(R.string.pro_anim_header);
      builder.setTitle(header);
      builder.setMessage(getResources().getString(R.string.pro_anim_message));
      builder.setPositiveButton(this.getResources().getString(R.string.pro_anim_ok),
              new AnimationApplyClickListener(this, animation, iconRef));
      builder.setNegativeButton(this.getResources().getString(R.string.pro_anim_no),
              new ProCancelListener(this, animation, 1));
    }
    builder.show();
  }

  @Override
  public final void onBackPressed() {
    // On any page after the first, Back runs the Prev button's listener instead of closing the
    // screen; on the first page it falls through to the normal back handling.
    if (this.pageIndex > NONE && this.pageCount > 1) {
      binding.prevBtn.performClick();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    binding.headerTV.setText(this.getString(R.string.transition_animations));
    // The upgrade button is hidden on every resume, even though onCreate gave it a listener.
    binding.upgradeBtn.setVisibility(View.GONE);
    String bg = AppSettings.background;
    ConstraintLayout bg2 = binding.bg;
    applyBackground(bg2, bg);
    // onResume runs after onCreate, so this redraw replaces the first-page fill from onCreate. It
    // also hides slots 7 and 8, which that fill never touched.
    this.refreshPage();
    App.logEvent("AnimationsActivity_page_view", "AnimationsActivity", "PAGE_VIEW");
  }

  /**
   * Titles are read from string resources on each call, so they follow the current locale; the
   * order of the array is the order shown on the pages.
   */
  public final ArrayList<AnimationItem> getAnimations() {
    AnimationItem[] animations = new AnimationItem[15];
    String title = this.getString(R.string.split);
    animations[0] = new AnimationItem(R.drawable.split_128, title, "split");
    title = this.getString(R.string.anim_in_out);
    animations[1] = new AnimationItem(R.drawable.in_out_128, title, "in_and_out");
    title = this.getString(R.string.anim_swipe_left);
    animations[2] = new AnimationItem(R.drawable.swipe_left_128, title, "swipe_left");
    title = this.getString(R.string.anim_swipe_right);
    animations[3] = new AnimationItem(R.drawable.swipe_right_128, title, "swipe_right");
    title = this.getString(R.string.anim_shrink);
    animations[4] = new AnimationItem(R.drawable.shrink_128, title, "shrink");
    title = this.getString(R.string.anim_card);
    animations[5] = new AnimationItem(R.drawable.card_128, title, "card");
    title = this.getString(R.string.anim_zoom);
    animations[6] = new AnimationItem(R.drawable.zoom_128, title, "zoom");
    title = this.getString(R.string.anim_fade);
    animations[7] = new AnimationItem(R.drawable.fade_128, title, "fade");
    title = this.getString(R.string.anim_diagonal);
    animations[8] = new AnimationItem(R.drawable.diagonal_128, title, "diagonal");
    title = this.getString(R.string.anim_spin);
    animations[9] = new AnimationItem(R.drawable.spin_128, title, "spin");
    title = this.getString(R.string.anim_windmill);
    animations[10] = new AnimationItem(R.drawable.windmill_128, title, "windmill");
    title = this.getString(R.string.anim_slide_up);
    // Slide up and slide down share one icon, as do slide left and slide right, so only titles and
    // keys tell these pairs apart.
    animations[11] = new AnimationItem(R.drawable.slide_up_down_128, title, "slide_up");
    title = this.getString(R.string.anim_slide_down);
    animations[12] = new AnimationItem(R.drawable.slide_up_down_128, title, "slide_down");
    title = this.getString(R.string.anim_slide_left);
    animations[13] = new AnimationItem(R.drawable.slide_left_right_128, title, "slide_left");
    title = this.getString(R.string.anim_slide_right);
    animations[14] = new AnimationItem(R.drawable.slide_left_right_128, title, "slide_right");
    return CollectionsKt.arrayListOf(animations);
  }

  public AnimationsActivity() {}

  /**
   * Immutable record of one animation: its icon resource, its display title and the key that
   * showConfirmDialog uses to match entries.
   */
  public static final class AnimationItem {
    public final String title;
    public final int iconRes;
    public final String key;

    public AnimationItem(int iconRes, String title, String key) {
      this.title = title;
      this.iconRes = iconRes;
      this.key = key;
    }
  }

  /**
   * Shows page pageIndex of getAnimations() in the first pageSize card slots and hides the other
   * slots. Prev shows after the first page, Next before the last.
   */
  public final void refreshPage() {
    ArrayList<AnimationItem> items = this.getAnimations();
    int[] colors = getResources().getIntArray(R.array.common_colors);
    boolean gridColors = new AppPreferences(this).gridColorsEnabled();
    // Example: pageIndex 2 gives start 12, so slots 0 to 2 show animations 12 to 14 and slots 3 to
    // 7 are hidden.
    int start = this.pageIndex * this.pageSize;
    for (int idx = 0; idx < this.animationItems.size(); idx++) {
      BaseActivity.AnimationCard card = this.animationItems.get(idx);
      int index = start + idx;
      // A slot shows an animation only if it is among the first pageSize slots and the list still
      // has an item for it. This is what hides the two extra slots and the unused slots on the
      // last page.
      if (idx < this.pageSize && index < items.size()) {
        AnimationItem item = items.get(index);
        card.card.setVisibility(View.VISIBLE);
        card.textView.setText(item.title);
        // Resets the typeface to normal each time, since a slot is reused for a different
        // animation on every page.
        card.textView.setTypeface(null, Typeface.NORMAL);
        card.imageView.setImageResource(item.iconRes);
        card.card.setOnClickListener(new AnimationItemClickListener(this, idx, item));
        if (gridColors) {
          // The colour is picked from the animation's overall index, not its slot, so an animation
          // keeps the same colour on any page. Example: index 7 with five colours gives colour 2.
          card.card.getSuperManager().style.color = colors[index % colors.length];
          // Changing the style colour alone does not redraw the card; the renderer has to be
          // refreshed.
          card.card.getSuperManager().renderer.refresh();
        }
      } else {
        card.card.setVisibility(View.GONE);
      }
    }
    binding.prevBtn.setVisibility(this.pageIndex > 0 ? View.VISIBLE : View.GONE);
    // Example: with 3 pages, page index 2 gives 2 < 2, which is false, so Next hides on the last
    // page.
    binding.nextBtn.setVisibility(this.pageIndex < this.pageCount - 1 ? View.VISIBLE : View.GONE);
  }

  /** Plays the stored transition animation. */
  public final void onAnimationChanged() {
    // AppSettings.animation is read at call time, so whatever value was stored most recently is
    // the one played.
    applyAnimation(AppSettings.animation);
  }
}
