/*
 * Shows an upgrade screen that lists premium features in a RecyclerView and reacts to purchase
 * callbacks by saving edition and subscription state through AppPreferences and mirroring it in
 * the AppSettings flags. onCreate must run first: it inflates the binding that the callbacks m and
 * q later write to, builds the feature adapter and registers this activity with billingClient.
 * Callbacks k, l, m and q write preferences on a Dispatchers.Default coroutine; only m and q
 * switch to the main thread to change views. onResume re-reads the AppSettings flags each time, so
 * state saved by k or l shows up there on the next resume. onDestroy calls d and e on the same
 * connector.
 */
package info.belnolor.horror_movies.view.activities

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import info.belnolor.horror_movies.R
import k8.k_2
import k8.l_2
import k8.s_2
import k8.t_2
import k8.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PlayClickListener
import bindingadapter.BindingAdapter
import settings.AppPreferences
import settings.AppSettings
import wb.BuyClickListener
import wb.PendingList
import databinding.ActivityUpgradeBinding
import app.handlers.BindingBlockInvoker
import app.handlers.UpgradeModelInflater
import app.handlers.ButtonClickListener
import app.handlers.NextPageListener
import app.handlers.UpgradeBindingInflater
import app.handlers.UpgradeClickListener
import java.util.ArrayList

/**
 * Purchase results reach this activity through the overrides c, k, l, m, p and q; c and p have
 * empty bodies, so those calls have no effect here.
 */
class UpgradeActivity : BaseActivity(), t_2, u_2 {

	private lateinit var colors: IntArray
	/**
	 * Stays null until onCreate assigns it; every use goes through ?., so a null connector makes
	 * those calls do nothing.
	 */
	private var billingClient: s_2? = null
	/**
	 * Set in onCreate; m and q write to it from their coroutines, so they rely on onCreate having
	 * run first.
	 */
	private lateinit var binding: ActivityUpgradeBinding

	companion object {
		const val DEFAULT_VALUE = 0
	}

	override fun c() {

	}

	/**
	 * Only the stored preferences and AppSettings change here, not the views. When purchase.k is
	 * "monthly", both subscription and premium become true. Any other value saves "none" and
	 * clears both flags.
	 */
	override fun k(purchase: l_2) {
		if (purchase.k == "monthly") {
			lifecycleScope.launch(Dispatchers.Default) {
				AppPreferences(this@UpgradeActivity).saveSubscription("monthly")
				var settings = AppSettings
				settings.isSubscribed = true
				AppPreferences(this@UpgradeActivity).savePremium(true)
				settings.isPremium = true

			}
		} else {
			lifecycleScope.launch(Dispatchers.Default) {
				AppPreferences(this@UpgradeActivity).saveSubscription("none")
				var settings = AppSettings
				settings.isSubscribed = false
				AppPreferences(this@UpgradeActivity).savePremium(false)
				settings.isPremium = false
			}
		}
	}

	/**
	 * Three cases: "ads_blocked" saves that edition and sets only isPremium, leaving isFullEdition
	 * unchanged. "full_edition" sets isFullEdition. Any other value saves "free_edition" and
	 * clears isFullEdition.
	 */
	override fun l(purchase: l_2) {
		lifecycleScope.launch(Dispatchers.Default) {
			if (purchase.k == "ads_blocked") {
				AppPreferences(this@UpgradeActivity).saveEdition("ads_blocked")
				var settings = AppSettings
				settings.isPremium = true
			} else if (purchase.k == "full_edition") {
				AppPreferences(this@UpgradeActivity).saveEdition("full_edition")
				var settings = AppSettings
				settings.isFullEdition = true
			} else {
				AppPreferences(this@UpgradeActivity).saveEdition("free_edition")
				var settings = AppSettings
				settings.isFullEdition = false
			}
		}
	}

	/**
	 * Every value except "full_edition" is ignored. The preference write runs off the main thread;
	 * the withContext(Main) block follows because views may only be changed on the main thread.
	 */
	override fun m(purchase: l_2) {
		if (purchase.k == "full_edition") {
			lifecycleScope.launch(Dispatchers.Default) {
				AppPreferences(this@UpgradeActivity).saveEdition("full_edition")

				withContext(Dispatchers.Main) {
					AppSettings.isFullEdition = true
					binding.editionText.text =
						getString(R.string.full_version_activated)

					//remove buttons
					binding.upgradeButton.visibility =
						View.GONE
					binding.playButton.visibility =
						View.GONE

					// When the success tip is dismissed, the status dialog is shown first and
					// finish() is called after it.
					TipDialog.show(
						getString(R.string.congrats_full_version),
						WaitDialog.TYPE.SUCCESS
					).setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
						override fun onDismiss(dialog: WaitDialog) {
							val title = getString(R.string.full_version_activated)
							val message = getString(R.string.thanks_after_activation)
							val buttonText = getString(R.string.restart)
							showStatusDialog(
								"SUCCESS", "RESTART", title, message, buttonText, "",
								AppSettings.animation, R.drawable.thanks_128
							)
							finish()
						}
					})
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Called before super.onCreate so that the theme is already applied when the layout is
		// inflated below.
		applyTheme()
		super.onCreate(savedInstanceState)
		binding = ActivityUpgradeBinding.inflate(layoutInflater)
		setContentView(binding.root)

		//initialize colors
		colors = resources.getIntArray(R.array.common_colors)

		val pending = PendingList.items

		// These are the starting states only; onResume hides both buttons again once isFullEdition
		// is true.
		binding.upgradeButton.visibility =
			View.GONE
		binding.playButton.visibility =
			View.VISIBLE

		//hide playStoreButton
		binding.playStoreButton.visibility =
			View.GONE

		// The adapter's rows are typed to Feature and are built from the inflater, binder, invoker
		// and click handler passed in here.
		val adapterBuilder = BindingAdapter.factory().of(Feature::class)
		adapterBuilder.inflater = UpgradeModelInflater.INSTANCE
		val adapter = adapterBuilder.rows(
			UpgradeBindingInflater.INSTANCE,
			UpgradeItemBinder(this),
			BindingBlockInvoker.INSTANCE,
			UpgradeItemClickHandler(this)
		).build()

		// isVideoApp decides which fixed list is shown: 11 rows if true, 13 otherwise.
		val list: ArrayList<Feature> = buildFeatureList()

		adapter.submit(list)

		//set up recyclerview
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		binding.recyclerView.adapter = adapter

		//implement handlers
		billingClient = createIapConnector("full_edition")

		billingClient?.a(this)
		binding.buyButton.setOnClickListener(
			BuyClickListener(this, 2)
		)

		binding.upgradeButton.setOnClickListener(
			UpgradeClickListener(this, 1)
		)

		binding.playButton.setOnClickListener(
			PlayClickListener(this, 2)
		)

		binding.actionBarButton.setOnClickListener(
			ButtonClickListener(this, 4)
		)

		binding.nextButton.setOnClickListener(
			NextPageListener(this, 4)
		)

	}

	override fun p(rs: Map<String, List<k_2>>) {

	}

	/**
	 * Only "monthly" is handled. Unlike k, any other value leaves everything unchanged. After
	 * saving, it updates the views on the main thread and shows the same success and restart
	 * dialogs as m.
	 */
	override fun q(purchase: l_2) {
		if (purchase.k == "monthly") {
			lifecycleScope.launch(Dispatchers.Default) {
				AppPreferences(this@UpgradeActivity).saveSubscription("monthly")
				var settings = AppSettings
				settings.isSubscribed = true
				AppPreferences(this@UpgradeActivity).savePremium(true)
				settings.isPremium = true

				withContext(Dispatchers.Main) {
					val settings = binding.subscriptionText
					// The suffix is appended to whatever text is already there, so a second call
					// on the same screen gives e.g. "Plan(PRO)(PRO)".
					settings.text =
						settings.text.toString() + "(PRO)"

					// onResume replaces this with "UNSUBSCRIBE" or "BUY" the next time the
					// activity resumes.
					binding.buyButton.text = "Unsubscribe"
					TipDialog.show(
						getString(R.string.congrats_full_version),
						WaitDialog.TYPE.SUCCESS
					).setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
						override fun onDismiss(dialog: WaitDialog) {
							val title = getString(R.string.full_version_activated)
							val message = getString(R.string.thanks_after_activation)
							val buttonText = getString(R.string.restart)
							showStatusDialog(
								"SUCCESS", "RESTART", title, message, buttonText, "",
								AppSettings.animation, R.drawable.thanks_128
							)
							finish()
						}
					})
				}
			}
		}
	}

	/**
	 * Returns a new list on each call. Ids run from 1 in display order, and keys such as "unlock",
	 * "search", "themes" and "lifetime" appear in both lists, so handlers that look at key work
	 * for either kind of app.
	 */
	fun buildFeatureList(): ArrayList<Feature>
	{
		if (isVideoApp) {
			return arrayListOf(

				//unlock all videos
				Feature(1, getString(R.string.unlock_all_videos)
					, getString(R.string.unlock_all_videos_msg), R.drawable.unlock_keys_72, "unlock")
				,
				//fetch latest videos
				Feature(2, getString(R.string.fetch_latest_videos)
					, getString(R.string.fetch_latest_videos_msg), R.drawable.tv_play_118, "latest")
				,

				//search videos
				Feature(3, getString(R.string.search_content)
					, getString(R.string.search_content_msg), R.drawable.search_icon_round_128, "search")
				,

				//save bookmarks
				Feature(4, getString(R.string.create_playlist)
					, getString(R.string.create_playlist_msg), R.drawable.bookmark_folder, "bookmarks")
				,

				//unlimited themes
				Feature(5, getString(R.string.unlimitted_themes)
					, getString(R.string.unlimited_themes_msg), R.drawable.colors_square_64, "themes")
				,

				//app backgrounds
				Feature(6, getString(R.string.app_backgrounds)
					, getString(R.string.app_backgrounds), R.drawable.bg_128, "background")
				,

				//no ads
				Feature(7, getString(R.string.no_ads)
					, getString(R.string.no_ad_msg), R.drawable.ads_round_128, "ads")
				,

				//transition animations
				Feature(8, getString(R.string.transition_animations)
					, getString(R.string.transition_animation_msg), R.drawable.flip_page, "animation")
				,

				//fullscreens
				Feature(9, getString(R.string.fullscreens)
					, getString(R.string.fullscreen_msg ), R.drawable.fullscreen_128, "fullscreen")
				,

				//notes
				Feature(10, getString(R.string.take_notes)
					, getString(R.string.take_notes_msg), R.drawable.edit2_48, "take_notes")
				,

				//config lifetime account
				Feature(11, getString(R.string.lifetime_pro)
					, getString(R.string.lifetime_msg), R.drawable.lifetime_128, "lifetime")
				)
		} else {
			return arrayListOf(

				//unlock all content
				Feature(1, getString(R.string.unlock_all_content)
					, getString(R.string.unlock_all_content), R.drawable.unlock_keys_72, "unlock"),

				//compiler
				Feature(2, getString(R.string.compile_code)
					, getString(R.string.compiler_msg), R.drawable.syntax_highlight_128, "compile"),

				//search content
				Feature(3, getString(R.string.search_content)
					, getString(R.string.search_content_msg), R.drawable.search_icon_round_128, "search"),

				//save bookmarks
				Feature(4, getString(R.string.create_reading_lists)
					, getString(R.string.create_reading_lists_msg), R.drawable.bookmark_folder, "bookmarks"),

				//unlimited themes
				Feature(5, getString(R.string.unlimitted_themes)
					, getString(R.string.unlimited_themes_msg), R.drawable.colors_square_64, "themes"),

				//app backgrounds
				Feature(6, getString(R.string.app_backgrounds)
					, getString(R.string.app_backgrounds), R.drawable.bg_128, "background"),

				//transition animations
				Feature(7, getString(R.string.transition_animations)
					, getString(R.string.transition_animation_msg), R.drawable.flip_page, "animation"),

				//unlock syntax highlighter
				Feature(8, getString(R.string.unlock_syntax_highlighter)
					, getString(R.string.unlock_syntax_highlighter_msg), R.drawable.code_128, "syntax"),

				//copy code
				Feature(9, getString(R.string.copy_code)
					, getString(R.string.copy_code_description), R.drawable.copy_128, "copy"),

				//dark mode
				Feature(10, getString(R.string.dark_mode)
					, getString(R.string.dark_mode_msg), R.drawable.dark_mode_mobile_round_128, "dark"),

				//fetch latest
				Feature(11, getString(R.string.new_content)
					, getString(R.string.new_content_msg), R.drawable.update_128, "latest"),

				//notes
				Feature(12, getString(R.string.take_notes)
					, getString(R.string.take_notes_msg), R.drawable.edit2_48, "take_notes"),

				//config lifetime account
				Feature(13, getString(R.string.lifetime_pro)
					, getString(R.string.lifetime_msg), R.drawable.lifetime_128, "lifetime")
			)
		}
	}
	/**
	 * This is not a data class, so two Feature objects with equal fields are equal only if they
	 * are the same instance.
	 */
	class Feature(val id: Int, val title: String, val description: String, val icon: Int, val key: String)

	/**
	 * d and e are called after super.onDestroy, and both are skipped when billingClient is null.
	 */
	override fun onDestroy() {
		super.onDestroy()
		billingClient?.d(this)
		billingClient?.e(this)
	}

	/**
	 * The flags are read again on every resume, so a change made by k or l on the background
	 * thread is shown after the user returns. This method only hides views; it never shows the
	 * upgrade or play buttons again.
	 */
	override fun onResume() {
		super.onResume()

		val background = AppSettings.background
		applyBackground(
			binding.bg, background
		)

		if (AppSettings.isFullEdition) {
			binding.upgradeButton.visibility =
				View.GONE
			binding.playButton.visibility =
				View.GONE

			binding.editionText.text =
				getString(R.string.full_edition)
		}

		val settings = binding.buyButton

		if (AppSettings.isSubscribed) {
			settings.text = "UNSUBSCRIBE"
		} else {
			settings.text = "BUY"
		}
	}

	/**
	 * A new connector is created for "monthly" on each call, separate from billingClient, and
	 * subscribe is called on it with this activity.
	 */
	fun launchSubscription() {
		createIapConnector("monthly").subscribe(this, "monthly")
	}
}
