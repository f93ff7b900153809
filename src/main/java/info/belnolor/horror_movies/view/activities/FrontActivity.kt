/*
 * Shows a home screen of up to eight category cards and keeps the edition, subscription,
 * owned-SKU, purchase-history and price state in step between AppPreferences and the shared
 * AppSettings object (Globals). onCreate builds the eight card slots and fills them from whatever
 * Globals already holds. It then loads the stored flags on a background coroutine, wipes the Paper
 * cache when the stored version changes, flags stale playlist ids, and refills the cards on the
 * main thread. The single-letter overrides rewrite the same Globals fields and preferences from
 * purchase objects. handleYearClick, showChooser and openPlaylist take a CardItem or URL, fetch
 * content, and lead to VideosActivity, a bottom menu or PlaylistFetchTask.
 */
package info.belnolor.horror_movies.view.activities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.util.TextInfo
import dialogs.LoadingDialog
import hotchemi.android.rate.AppRate

import base.BaseActivity
import base.BaseActivity.AnimationCard
import base.BaseActivity.CardItem

import settings.AppPreferences
import settings.AppSettings as Globals

import databinding.FrontLayoutBinding

import info.belnolor.horror_movies.App
import info.belnolor.horror_movies.R

import io.paperdb.Paper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.handlers.FrontCardClickListener
import app.handlers.DismissChoiceListener
import app.handlers.ItemSelectListener
import app.handlers.SearchListener

import model.MovieEntry

import locale.LocaleContextWrapper

/**
 * Both interfaces supply the single-letter overrides below; onCreate passes this activity to
 * billingClient.a, and onPause, onDestroy and the exit dialog pass it to d and e.
 */
class FrontActivity : BaseActivity(), k8.t_2, k8.u_2 {
    /**
     * Nullable, so every call on it goes through ?. and is skipped while it is null.
     */
    var billingClient: k8.s_2? = null
    /**
     * Fallback list for l when preferences hold no owned SKUs; l then adds to this same instance
     * and stores it.
     */
    val ownedSkus = ArrayList<String>()
    val pageSize: Int = 6
    /**
     * Eight slot holders, filled in a fixed order in onCreate; populateCards puts the n-th visible
     * CardItem into the n-th slot, so this order decides screen position.
     */
    val cardViews = ArrayList<AnimationCard>()
    /**
     * After onCreate this is the same list object as Globals.cards, so populateCards' sorting and
     * UPGRADE removal also change the shared list.
     */
    var cards = ArrayList<CardItem>()
    lateinit var binding: FrontLayoutBinding
    lateinit var commonColors: IntArray
    /**
     * Last URL openPlaylist handed to loadPlaylist, after any ".txt" adjustment.
     */
    var currentUrl = ""

    companion object {
        /**
         * Used as list index 0 and in "size > ZERO_VALUE + 1", which sorts only when there are at
         * least two cards.
         */
        const val ZERO_VALUE = 0

        /** Yes in the close dialog: closes every activity of the task. */
        @JvmStatic
        fun onExitConfirmed(activity: FrontActivity, dialog: android.content.DialogInterface) {
            // The dialog is dismissed before finishAffinity finishes this activity and those below
            // it in the task with the same affinity.
            dialog.dismiss()
            activity.finishAffinity()
        }
    }

    /**
     * Each call creates a new AppPreferences on this activity, so the coroutines below build
     * several instances in one pass.
     */
    private fun getSettings() = AppPreferences(this)

    override fun attachBaseContext(newBase: Context) {
        // Wrapping happens before super, so every resource lookup of this activity goes through
        // the context returned by LocaleContextWrapper.wrap.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and inflation, so any theme it sets applies to the inflated
        // layout.
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = FrontLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Globals.cards is loaded from getCardSource only while empty; later creations reuse the
        // shared list.
        if (Globals.cards.isEmpty()) Globals.cards = getCardSource()
        cards = Globals.cards
        billingClient = createIapConnector("full_edition")
        billingClient?.a(this)

        commonColors = resources.getIntArray(R.array.common_colors)
        // A new random accent is picked on each creation; onResume uses it to tint the close icon.
        Globals.accentColor = commonColors.random()

        // Ensure cards are sorted
        if (cards.size > ZERO_VALUE + 1) {
            cards.sortWith(compareBy { it.title })
        }

        cardViews.clear()
        // Slot order: this first add becomes index 0 in populateCards and the eighth add becomes
        // index 7.
        cardViews.add(
            AnimationCard(
                binding.cardOne,
                binding.tvOne,
                binding.imgOne,
                binding.viewOne
            )
        )
        cardViews.add(
            AnimationCard(
                binding.cardTwo,
                binding.tvTwo,
                binding.imgTwo,
                binding.viewTwo
            )
        )
        cardViews.add(
            AnimationCard(
                binding.cardThree,
                binding.tvThree,
                binding.imgThree,
                binding.viewThree
            )
        )
        cardViews.add(
            AnimationCard(
                binding.cardFour,
                binding.tvFour,
                binding.imgFour,
                binding.viewFour
            )
        )
        cardViews.add(
            AnimationCard(
                binding.cardFive,
                binding.tvFive,
                binding.imgFive,
                binding.viewFive
            )
        )
        cardViews.add(
            AnimationCard(
                binding.cardSix,
                binding.tvSix,
                binding.imgSix,
                binding.viewSix
            )
        )
        cardViews.add(
            AnimationCard(
                binding.cardSeven,
                binding.tvSeven,
                binding.imgSeven,
                binding.viewSeven
            )
        )
        cardViews.add(
            AnimationCard(
                binding.cardEight,
                binding.tvEight,
                binding.imgEight,
                binding.viewEight
            )
        )
        // Free builds hide the eighth slot; populateCards then takes at most seven cards, so index
        // 7 is never filled.
        if (isFree) binding.cardEight.visibility = View.GONE
        binding.loadingImg.visibility = View.GONE
        // First fill uses the Globals flags as they are now; the coroutine below refills once the
        // stored flags are loaded.
        populateCards()
        // AppRate counts launches; with no install-day wait, three launches and a two-day remind
        // interval, the rating prompt may appear. Any exception is swallowed so the prompt cannot
        // stop onCreate.
        try {
            val prompt = AppRate.with(this)
            prompt.setInstallDays(0)
            prompt.setLaunchTimes(3)
            prompt.setRemindInterval(2)
            prompt.setShowLaterButton(true)
            prompt.setDebug(false)
            prompt.setMessage(R.string.rate_us_message)
            prompt.monitor()
            AppRate.showRateDialogIfMeetsConditions(this)
        } catch (ex: Exception) {
        }
        // The close icon leads to the same exit confirmation as the back key.
        binding.closeImg.setOnClickListener { onBackPressed() }
        // Preference and Paper reads run on Dispatchers.Default; views are touched only inside the
        // withContext(Main) block at the end.
        lifecycleScope.launch(Dispatchers.Default) {
            if (getSettings().loadEdition() == "full_edition") Globals.isFullEdition = true
            // A stored "monthly" subscription sets both isSubscribed and isPremium.
            if (getSettings().subscriptionType == "monthly") {
                Globals.isSubscribed = true
                Globals.isPremium = true
            }
            // Clear the Paper cache when the stored version differs from the current one
            val savedVersion = getSettings().versionCode
            // Any stored version other than 5 deletes every Paper key and then stores 5. If a
            // delete throws, 5 is not saved and the wipe runs again on the next launch.
            if (savedVersion != 5) {
                try {
                    val keys = Paper.book().allKeys
                    keys.forEach { key ->
                        Paper.book().delete(key)
                    }
                    getSettings().versionCode = 5
                } catch (ignored: Exception) {
                }
            }
            // storedText is read from preferences only while the in-memory value is empty.
            if (Globals.storedText.isEmpty()) Globals.storedText = getSettings().storedText
            Globals.storedValue = getSettings().loadStoredValue()
            val storedPrices = getSettings().priceList
            // Stored price and SKU lists replace the Globals values only when non-null and
            // non-empty; otherwise the current values stay.
            if (!storedPrices.isNullOrEmpty()) {
                Globals.priceList = getSettings().priceList!!
            }
            val storedOwnedSkus = getSettings().ownedSkus
            if (!storedOwnedSkus.isNullOrEmpty()) {
                Globals.ownedSkus = getSettings().ownedSkus!!
            }
            try {
                // Reads the "updates" map of id to a "yyyy-MM-dd" string, with an empty HashMap as
                // the default when the key is missing.
                val updated = Paper.book().read("updates", HashMap<String, String>())
                // Entries whose last update is not in the current month are marked as outdated
                if (!updated.isNullOrEmpty()) {
                    val ids = updated.keys
                    for (id in ids) {
                        val dateStr = updated.getValue(id)
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val updateDate = sdf.parse(dateStr)
                        var isThisMonth = false
                        if (updateDate != null) {
                            val updateCalendar = Calendar.getInstance().apply { time = updateDate }
                            val currentCalendar = Calendar.getInstance()
                            // YEAR and MONTH must both match today's, so a date in the same month
                            // of an earlier year is still outdated.
                            isThisMonth =
                                updateCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && updateCalendar.get(
                                    Calendar.MONTH
                                ) == currentCalendar.get(Calendar.MONTH)
                        }
                        // An unparsable date gives null, leaves isThisMonth false and so marks the
                        // id outdated. A parse exception instead ends the whole loop in the catch,
                        // keeping only the ids already added.
                        if (!isThisMonth) {
                            Globals.outdatedUrls.add(id)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The cards are refilled on the main thread with the flags just loaded, and
            // AppTitleUpdate runs after them.
            withContext(Dispatchers.Main) {
                populateCards()
                AppTitleUpdate(this@FrontActivity).run()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        applyBackground(binding.bg, Globals.background)
        // Globals.videos is cleared on every return to this screen; handleYearClick sets it again
        // before starting VideosActivity.
        Globals.videos.clear()
        if (!isFree) {
            // In non-free builds both categories come from the first type-0 card of a fresh
            // getCardSource, not from the sorted Globals.cards. The source must hold at least one
            // type-0 card, because first() throws on an empty list.
            val savedCards = getCardSource()
            val allCardsList: ArrayList<CardItem> = ArrayList<CardItem>()
            for (card in savedCards) {
                if (card.type == 0) {
                    allCardsList.add(card)
                }
            }
            val firstCard = allCardsList.first()
            Globals.currentCategory = firstCard.category
            Globals.defaultCategory = firstCard.category
        }
        // "(PRO)" is appended when isFullEdition or isSubscribed is set; otherwise the plain app
        // name is shown.
        binding.titleTV.text =
            if (Globals.isFullEdition) "${resources.getString(R.string.app_name)} (PRO)"
            else if (!Globals.isSubscribed) resources.getString(R.string.app_name)
            else "${resources.getString(R.string.app_name)} (PRO)"
        updateTheme()
        App.logEvent("FrontActivity_page_view", "FrontActivity", "PAGE_VIEW")
        ImageViewCompat.setImageTintList(binding.closeImg, ColorStateList.valueOf(Globals.accentColor))
    }

    override fun onPause() {
        super.onPause()
        // The same pair of billingClient calls runs here and in onDestroy.
        billingClient?.d(this)
        billingClient?.e(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        billingClient?.d(this)
        billingClient?.e(this)
    }

    override fun onBackPressed() {
        // Yes calls billingClient.d, super.onBackPressed and finishAffinity; No only dismisses, so
        // the activity stays open.
        AlertDialog.Builder(this).setTitle(resources.getString(R.string.close_app))
            .setMessage(resources.getString(R.string.close_app_message))
            .setPositiveButton(resources.getString(R.string.yes_exit)) { dialog, _ ->
                billingClient?.d(this)
                dialog.dismiss()
                super.onBackPressed()
                finishAffinity()
            }
            .setNegativeButton(resources.getString(R.string.dont_exit)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
    // BILLING HANDLERS

    override fun c() {
    }

    /**
     * Only purchase.k equal to "full_edition" has an effect: it saves the edition, sets
     * isFullEdition and runs ProductRestoreUpdate on the main thread. Any other value does
     * nothing.
     */
    override fun m(purchase: k8.l_2) {
        // Handle purchase events here
        if (purchase.k == "full_edition") lifecycleScope.launch(Dispatchers.Default) {
            getSettings().saveEdition("full_edition")
            Globals.isFullEdition = true
            withContext(Dispatchers.Main) { ProductRestoreUpdate(this@FrontActivity).run() }
        }
    }

    /**
     * Records purchase.k as owned, rewrites its purchase-history record, and for "full_edition"
     * sets the edition from purchase.a.
     */
    override fun l(purchase: k8.l_2) {
        // Handle purchase events here
        lifecycleScope.launch(Dispatchers.Default) {
            // When preferences hold no list, the field ownedSkus is used, so the add below also
            // changes that field.
            val newOwnedSkus = getSettings().ownedSkus ?: ownedSkus
            // Membership check keeps each SKU in the list only once.
            if (!newOwnedSkus.contains(purchase.k)) newOwnedSkus.add(purchase.k)
            val settings = getSettings()
            settings.ownedSkus = newOwnedSkus
            Globals.ownedSkus = newOwnedSkus
            val calendar = Calendar.getInstance()
            // purchase.h is used as epoch milliseconds for the calendar, and the timestamp is
            // formatted in the default time zone and locale.
            calendar.timeInMillis = purchase.h
            calendar.get(Calendar.YEAR)
            calendar.get(Calendar.MONTH)
            calendar.get(Calendar.DAY_OF_MONTH)
            calendar.get(Calendar.HOUR_OF_DAY)
            calendar.get(Calendar.MINUTE)
            calendar.get(Calendar.SECOND)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val formattedDate: String = sdf.format(calendar.time)
            // Each record begins with "SKU: <k>" and ends with a dashed line; the loop below finds
            // older records by that prefix.
            val entry = "SKU: ${purchase.k}\n" + "PURCHASE TIME: $formattedDate\n" + "PURCHASE STATE: ${purchase.a}\n" + "ORDER ID: ${purchase.e}\n" +
                    "------------------------------\n\n"
            var purchaseHistory: Iterable<String> = ArrayList<String>()
            val oldHistory = getSettings().purchaseHistory
            if (!oldHistory.isNullOrEmpty()) purchaseHistory = getSettings().purchaseHistory!!
            val updatedHistory = ArrayList<String>()
            // Every record whose text starts with "SKU: " plus purchase.k is replaced by the new
            // entry. With history [SKU a, SKU b] and k = "b", record a stays and record b is
            // rewritten.
            for (item in purchaseHistory) {
                if (item.startsWith("SKU: ${purchase.k}")) updatedHistory.add(entry)
                else updatedHistory.add(item)
            }
            // When no record matched, the entry is appended; with k = "c" the history becomes [a,
            // b, c].
            if (!updatedHistory.contains(entry)) updatedHistory.add(entry)
            getSettings().purchaseHistory = updatedHistory
            if (purchase.k == "full_edition") {
                // For the full edition, a purchase.a of 1 saves "full_edition" and sets the flag;
                // any other value saves "free_edition" and clears it.
                if (purchase.a != 1) {
                    Globals.isFullEdition = false
                    getSettings().saveEdition("free_edition")
                } else {
                    getSettings().saveEdition("full_edition")
                    Globals.isFullEdition = true
                }
                withContext(Dispatchers.Main) {
                    populateCards()
                }
            }
        }
    }

    /**
     * A "monthly" key saves the subscription, sets isSubscribed and premium, and refreshes the
     * title on the main thread. Any other key saves "none" and clears both flags without touching
     * the UI.
     */
    override fun k(purchase: k8.l_2) {
        // Handle purchase events here
        if (purchase.k == "monthly") lifecycleScope.launch(Dispatchers.Default) {
            getSettings().saveSubscription("monthly")
            Globals.isSubscribed = true
            getSettings().savePremium(true)
            Globals.isPremium = true
            withContext(Dispatchers.Main) { AppTitleUpdate(this@FrontActivity).run() }
        } else lifecycleScope.launch(Dispatchers.Default) {
            getSettings().saveSubscription("none")
            Globals.isSubscribed = false
            getSettings().savePremium(false)
            Globals.isPremium = false
        }
    }

    /**
     * Same as the "monthly" branch of k, but other keys are ignored here instead of clearing the
     * subscription.
     */
    override fun q(purchase: k8.l_2) {
        // Handle purchase events here
        if (purchase.k == "monthly") lifecycleScope.launch(Dispatchers.Default) {
            getSettings().saveSubscription("monthly")
            Globals.isSubscribed = true
            getSettings().savePremium(true)
            Globals.isPremium = true
            withContext(Dispatchers.Main) { AppTitleUpdate(this@FrontActivity).run() }
        }
    }

    /**
     * For each key with a non-empty detail list, the first element is written as
     * "id-->key;title-->…;price-->…;currency-->…;description-->…". It replaces priceList items
     * starting with "id-->key;". Keys not already present are never appended.
     */
    override fun p(productDetailsMap: Map<String, List<k8.k_2>>) {
        // Handle price updates here
        val keys = productDetailsMap.keys
        for (key in keys) {
            val details = productDetailsMap[key]
            if (details != null && details.isNotEmpty()) {
                val priceV = details[ZERO_VALUE].c
                val currencyV = details[ZERO_VALUE].e
                var nameV = details[ZERO_VALUE].a
                // The name is cut before the first "(", so "Full Edition (Horror)" becomes "Full
                // Edition".
                if (!nameV.isNullOrEmpty() && nameV.contains("(")) {
                    nameV = nameV.split("(")[ZERO_VALUE].trim()
                }
                val update =
                    "id-->${key};title-->${nameV};price-->${priceV};currency-->${currencyV};description-->${details[ZERO_VALUE].b}"
                val updatedHistory = ArrayList<String>()
                for (item in Globals.priceList) {
                    if (item.startsWith("id-->${key};")) updatedHistory.add(update)
                    else updatedHistory.add(item)
                }
                Globals.priceList = updatedHistory
            }
        }
        val labels = Globals.priceList
        for (label in labels) {
        }
        // The merged list is saved in the background; Globals.priceList already holds it for this
        // process.
        lifecycleScope.launch(Dispatchers.Default) {
            getSettings().priceList = Globals.priceList
        }
    }

    /**
     * Hides all eight slots, sorts by title and shows one page. Without the full edition it shows
     * the first 7 cards in free builds and 8 otherwise; 10 cards in a non-free build show the
     * first 8. With the full edition it drops the first "UPGRADE" card, hides slot eight and shows
     * up to 7. cards must not be empty, because first() on the chunked empty list throws.
     */
    fun populateCards() {
        cardViews.forEach { it.card.visibility = View.GONE }
        // Ensure cards are sorted
        if (cards.size > ZERO_VALUE + 1) {
            cards.sortWith(compareBy { it.title })
        }
        val visibleCards: List<CardItem> = if (!Globals.isFullEdition)
            cards.chunked(if (isFree) 7 else 8).first()
        else {
            try {
                // With no UPGRADE card, indexOf(null) gives -1 and removeAt throws; the empty
                // catch leaves the list as it is.
                cards.removeAt(cards.indexOf(cards.firstOrNull { it.category == "UPGRADE" }))
            } catch (ex: Exception) {
            }
            binding.cardEight.visibility = View.GONE
            cards.chunked(7).first()
        }
        var index = 0
        for (card in visibleCards) {
            val cardView: AnimationCard = cardViews[index]
            cardView.card.visibility = View.VISIBLE
            cardView.textView.text = card.title
            cardView.imageView.setImageResource(card.imageRes)
            cardView.textView.setTypeface(null, Typeface.NORMAL)
            val superManager = cardView.card.superManager
            // The fill color and the stroke color are set one after the other, each followed by a
            // renderer refresh.
            superManager.style.color = ContextCompat.getColor(this, R.color.transparent_two)
            superManager.renderer.refresh()
            val superManager1 = cardView.card.superManager
            superManager1.style.strokeColor = ContextCompat.getColor(this, R.color.transparent)
            superManager1.renderer.refresh()
            // The listener gets the card, its slot and this activity, so clicks can call back into
            // the public methods below.
            cardView.card.setOnClickListener(FrontCardClickListener(card, cardView, this))
            index++
        }
    }

    fun loadPlaylist(
        category: String,
        url: String,
        fileName: String,
        s: ArrayList<MovieEntry> = ArrayList(),
        l: ArrayList<MovieEntry> = ArrayList()
    ) {
        // The s and l lists default to new empty lists and go to PlaylistFetchTask unchanged.
        val task = PlaylistFetchTask(url, category, this, fileName, s, l)
        task.launch()
    }

    fun openPlaylist(category: String, url: String, fileName: String) {
        var fixedUrl = url
        // A URL that ends in ".txt" and has no "/playlists/" is stored as is. Otherwise only free
        // builds add a missing ".txt" and store it, so "a/b" becomes "a/b.txt"; other builds leave
        // Globals.playlistUrl unchanged. currentUrl and the load always get fixedUrl.
        if (!url.endsWith(".txt") || fixedUrl.contains("/playlists/")) {
            if (isFree) {
                if (!fixedUrl.endsWith(".txt")) fixedUrl = "$fixedUrl.txt"
                Globals.playlistUrl = fixedUrl
            }
        } else {
            Globals.playlistUrl = fixedUrl
        }
        currentUrl = fixedUrl
        lifecycleScope.launch { loadPlaylist(category, fixedUrl, fileName) }
    }

    fun handleYearClick(card: CardItem, year: CharSequence, isContent: Boolean) {
        if (isContent) {
            // year must be a String or the cast throws. Slashes become underscores, e.g. "2020/2021"
            // becomes "2020_2021".
            val filename = (year as String).replace("/", "_")
            var path = card.url + filename + ".txt"
            if (Globals.isFullEdition || Globals.isSubscribed) {
                val listingPath = card.name
                // With url "x/" and name "y", year "2024" maps to "x/y__2024.txt"
                // instead of "x/2024.txt". This applies only to paying users and the years 2023 to
                // 2026.
                if (listingPath.isNotEmpty()) if (filename == "2023" || filename == "2024" || filename == "2025" || filename == "2026") path = card.url + listingPath + "__" + filename + ".txt"
            }
            val loader = LoadingDialog()
            loader.backgroundColor = ContextCompat.getColor(this, R.color.bgColor)
            loader.update()
            loader.message = getString(R.string.loading)
            loader.show()
            lifecycleScope.launch {
                // A non-empty result removes path from outdatedUrls, puts the list in
                // Globals.videos and opens VideosActivity with the category twice. An empty list
                // or a failure shows a second loader and falls back to openPlaylist with the same
                // path.
                val result = fetchCards(path)
                result.onSuccess { list ->
                    if (list.isNotEmpty()) {
                        if (Globals.outdatedUrls.contains(path)) {
                            lifecycleScope.launch { Globals.outdatedUrls.remove(path) }
                        }
                        loader.close()
                        Globals.videos = list
                        openActivity(VideosActivity::class.java, arrayListOf(card.category, card.category))
                    } else {
                        loader.close()
                        val loader2 = LoadingDialog()
                        loader2.message = getString(R.string.just_a_second_fetching_content)
                        loader2.update()
                        loader2.backgroundColor = ContextCompat.getColor(this@FrontActivity, R.color.bgColor)
                        loader2.update()
                        loader2.show()
                        lifecycleScope.launch {
                            // The card title is passed as the fileName for the playlist load.
                            openPlaylist(card.category, path, card.title)
                            loader2.close()
                        }
                    }
                }
                result.onFailure {
                    loader.close()
                    val loader2 = LoadingDialog()
                    loader2.message = getString(R.string.just_a_second_fetching_content)
                    loader2.update()
                    loader2.backgroundColor = ContextCompat.getColor(this@FrontActivity, R.color.bgColor)
                    loader2.update()
                    loader2.show()
                    lifecycleScope.launch {
                        openPlaylist(card.category, path, card.title)
                        loader2.close()
                    }
                }
            }
        } else openActivity(ListingActivity::class.java, ArrayList())
    }

    /**
     * Shows nothing when items is empty. Every item must have a non-null link and name, because
     * the !! below throws otherwise.
     */
    fun showChooser(card: CardItem, items: ArrayList<MovieEntry>) {
        if (items.isNotEmpty()) {
            val chooseLabel = getString(R.string.choose)
            val title = card.title
            // distinct() relies on MovieEntry's equality. Names can still repeat across different
            // entries, so distinctNames removes duplicate menu labels.
            val distinctItems = items.distinct()
            val names = ArrayList<String?>()
            val uniqueItems = ArrayList<MovieEntry>()
            for (item in distinctItems) {
                names.add(item.name)
                item.link = item.link!!
                item.title = item.name!!
                if (!uniqueItems.contains(item)) {
                    uniqueItems.add(item)
                }
            }
            val distinctNames = names.distinct()
            val dialog = BottomMenu.build()
            dialog.setMenuStringList(distinctNames)
            dialog.setTheme(DialogX.THEME.DARK)
            dialog.setTitle(title)
            dialog.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor))
            // Touch interception is allowed only for seven or fewer names; a Search button is
            // added only above twelve.
            dialog.setAllowInterceptTouch(names.size <= 7)
            dialog.setTitleIcon(ContextCompat.getDrawable(this, R.drawable.lister_128))
            val titleStyle = TextInfo()
            titleStyle.setFontColor(ContextCompat.getColor(this, R.color.white))
            titleStyle.setFontSize(17)
            dialog.setTitleTextInfo(titleStyle)
            val messageStyle = TextInfo()
            messageStyle.setFontColor(ContextCompat.getColor(this, R.color.white))
            dialog.setMessageTextInfo(messageStyle)
            if (names.size > 12) {
                dialog.setOkButton(getString(R.string.search), SearchListener(names, distinctItems, this, card))
            }
            dialog.setCancelButton(getString(R.string.close))
            // ItemSelectListener receives the original items list rather than the deduplicated
            // one.
            dialog.setOnMenuItemClickListener(ItemSelectListener(items, this, card))
            dialog.show()
        }
    }
}
