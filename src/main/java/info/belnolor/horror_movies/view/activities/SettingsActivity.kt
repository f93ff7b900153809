/*
 * Builds the settings screen by inflating the layout, looking up each required text view and
 * wrapping them in a SettingsBinding, which every later step reads through. onCreate wires a click
 * listener to each setting, passing this activity and an integer argument. onResume refreshes the
 * screen each time it returns to the foreground: it applies the stored background, hides one of
 * two groups of settings depending on isVideoApp, sets the toggle labels from AppPreferences and
 * may recolor text under a custom theme. loadListings reads the favorites, then on the main
 * dispatcher closes the dialog and either shows a status dialog or opens ListingActivity.
 */
package info.belnolor.horror_movies.view.activities

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import base.BaseActivity
import colors.ColorHelper
import com.jaredrummler.cyanea.Cyanea
import com.kingja.supershapeview.view.SuperShapeTextView
import settings.AppPreferences
import settings.AppSettings
import databinding.SettingsBinding
import dialogs.LoadingDialog
import info.belnolor.horror_movies.App
import info.belnolor.horror_movies.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.ActionClickListener
import app.handlers.ButtonClickListener
import listeners.ListItemClickListener
import app.handlers.NextPageListener
import app.handlers.PrevPageListener
import listeners.ResetClickListener
import listeners.SelectClickListener
import listeners.SettingClickListener
import listeners.ToggleClickListener
import app.handlers.ToolbarActionClickListener
import model.MovieEntry
import views.ViewFinder

class SettingsActivity : BaseActivity() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Assigned only in onCreate. onResume follows onCreate in the lifecycle, so its reads come
     * after the assignment; a read before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before inflation, so whatever applyTheme sets is already
        // active when the layout views are created.
        applyTheme()
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the same view becomes the content view only
        // after every lookup below has succeeded.
        val root = layoutInflater.inflate(R.layout.activity_settings, null, false)

        // Finds a required settings view or fails with the missing view's resource name
        fun requireSetting(id: Int): SuperShapeTextView =
            ViewFinder.findChildViewById(root, id) as SuperShapeTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id))

        val activateManuallySetting = requireSetting(R.id.activateManuallySetting)
        val appThemeSetting = requireSetting(R.id.appThemeSetting)
        // Throws ClassCastException if the layout root is not a ScrollView. The same object is
        // passed as both the first argument and the bg argument of SettingsBinding.
        val bg = root as ScrollView
        // The arguments are positional, so their order must match the SettingsBinding constructor.
        // If any id is missing, requireSetting throws before setContentView runs, and onCreate
        // ends with no content shown.
        binding = SettingsBinding(bg,
            activateManuallySetting,
            appThemeSetting,
            bg,
            requireSetting(R.id.bookmarkSetting),
            requireSetting(R.id.clearOfflineData),
            requireSetting(R.id.codeFontStyleSetting),
            requireSetting(R.id.copySetting),
            requireSetting(R.id.darkModeSetting),
            requireSetting(R.id.gridColors),
            requireSetting(R.id.headerTV),
            requireSetting(R.id.indexLatestSetting),
            requireSetting(R.id.introScreenSetting),
            requireSetting(R.id.readerTypeSetting),
            requireSetting(R.id.restoreDefaultBg),
            requireSetting(R.id.searchSetting),
            requireSetting(R.id.syntaxSetting),
            requireSetting(R.id.takeNotes))
        setContentView(root)
        // Inside with(binding), the plain this is the binding, so each listener gets the activity
        // through this@SettingsActivity. ResetClickListener is the only listener here that takes
        // its integer before the activity.
        with(binding) {
            introScreenSetting.setOnClickListener(ToggleClickListener(this@SettingsActivity, 0))
            gridColors.setOnClickListener(NextPageListener(this@SettingsActivity, 3))
            clearOfflineData.setOnClickListener(PrevPageListener(this@SettingsActivity, 4))
            restoreDefaultBg.setOnClickListener(ToolbarActionClickListener(this@SettingsActivity, 4))
            darkModeSetting.setOnClickListener(ToggleClickListener(this@SettingsActivity, 1))
            appThemeSetting.setOnClickListener(ResetClickListener(1, this@SettingsActivity))
            searchSetting.setOnClickListener(ActionClickListener(this@SettingsActivity, 1))
            indexLatestSetting.setOnClickListener(SelectClickListener(this@SettingsActivity, 1))
            syntaxSetting.setOnClickListener(
                SettingClickListener(
                    this@SettingsActivity,
                    1))
            codeFontStyleSetting.setOnClickListener(
                ButtonClickListener(
                    this@SettingsActivity,
                    3))
            copySetting.setOnClickListener(ResetClickListener(0, this@SettingsActivity))
            bookmarkSetting.setOnClickListener(ActionClickListener(this@SettingsActivity, 0))
            takeNotes.setOnClickListener(SelectClickListener(this@SettingsActivity, 0))
            activateManuallySetting.setOnClickListener(SettingClickListener(this@SettingsActivity, 0))
        }
        // The five reader-type labels are handed to ListItemClickListener along with index 0.
        val list: ArrayList<String> =
            arrayListOf("Tabs+Side Navigation", "Side Navigation Only", "Tabs Only",
                "FullScreen", "FullScreen Extreme")
        binding.readerTypeSetting.setOnClickListener(ListItemClickListener(this, 0, list))
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so a background changed on another screen shows when the user
        // comes back.
        applyBackground(binding.bg, AppSettings.background)
        // Reset to "ONE" on every resume. loadListings later passes this value to ListingActivity.
        AppSettings.listingType = "ONE"

        // A video app hides five settings and labels the bookmark entry with create_playlist.
        // Otherwise four other settings are hidden and the label is create_reading_list. Nothing
        // in this method sets a hidden view back to visible.
        val textValue: String = if (isVideoApp) {
            binding.codeFontStyleSetting.visibility = View.GONE
            binding.darkModeSetting.visibility = View.GONE
            binding.copySetting.visibility = View.GONE
            binding.syntaxSetting.visibility = View.GONE
            binding.takeNotes.visibility = View.GONE
            getString(R.string.create_playlist)
        } else {
            binding.indexLatestSetting.visibility = View.GONE
            binding.searchSetting.visibility = View.GONE
            binding.clearOfflineData.visibility = View.GONE
            binding.restoreDefaultBg.visibility = View.GONE
            getString(R.string.create_reading_list)
        }
        binding.bookmarkSetting.text = textValue
        // The label names the opposite of the current state. For example, when the intro is
        // enabled, the entry reads disable_intro_screen.
        if (AppPreferences(this).introEnabled()) {
            binding.introScreenSetting.text = resources.getString(R.string.disable_intro_screen)
        } else {
            binding.introScreenSetting.text = resources.getString(R.string.enable_intro_screen)
        }
        if (AppPreferences(this).gridColorsEnabled()) {
            binding.gridColors.text = resources.getString(R.string.disable_grid_colors)
        } else {
            binding.gridColors.text = resources.getString(R.string.enable_grid_colors)
        }
        // Either flag alone is enough to hide manual activation. Only in that case is the
        // custom-theme text recoloring considered.
        if (AppSettings.isFullEdition || AppSettings.isSubscribed) {
            binding.activateManuallySetting.visibility = View.GONE
            if (cyanea().hasCustomTheme()) {
                val cyanea: Cyanea = cyanea()
                // Recolors only when the value from backgroundColor() is not light at the 0.75 threshold. Only
                // these six views are recolored.
                if (!ColorHelper.isLight(0.75, cyanea.backgroundColor())) {
                    val textColor = ContextCompat.getColor(this, R.color.cardBackground)
                    binding.introScreenSetting.setTextColor(textColor)
                    binding.headerTV.setTextColor(ContextCompat.getColor(this, R.color.cardBackground))
                    binding.darkModeSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground))
                    binding.appThemeSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground))
                    binding.searchSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground))
                    binding.indexLatestSetting.setTextColor(ContextCompat.getColor(this, R.color.cardBackground))
                }
            }
        } else {
            binding.activateManuallySetting.visibility = View.VISIBLE
        }
        // Called after all visibility and color changes for this resume.
        updateTheme()
        // Logged on every resume, not only when the activity is first created.
        App.logEvent("SettingsActivity_page_view", "SettingsActivity", "PAGE_VIEW")
    }

    /**
     * Suspends the caller. The favorites are read on whatever dispatcher the calling coroutine
     * uses, and only the UI work below is moved to Dispatchers.Main.
     */
    suspend fun loadListings(dialog: LoadingDialog) {
        val favorites: List<MovieEntry>? = AppPreferences(this).favorites()
        withContext(Dispatchers.Main) {
            // The dialog is closed before either branch, so it is dismissed whether or not any
            // favorites exist.
            dialog.close()
            // A null list and an empty list are treated the same way. Both show the favorites
            // status dialog instead of opening a listing.
            if (favorites.isNullOrEmpty()) {
                showStatusDialog("SUCCESS", "BACK",
                    getString(R.string.favorites_header),
                    getString(R.string.favorites_message),
                    getString(R.string.go_back), "",
                    AppSettings.animation, R.drawable.star_gradient_orange)
            } else {
                // Stored before openActivity runs.
                AppSettings.selectedMovies = favorites
                // Opens ListingActivity with a one-element list holding the listingType set in
                // onResume.
                openActivity(
                    ListingActivity::class.java,
                    arrayListOf(AppSettings.listingType))
            }
        }
    }
}
