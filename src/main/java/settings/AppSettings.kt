/*
 * Holds the app's live state as plain mutable fields on one process-wide object, which screens and
 * tests read and write directly. Nothing here is written to storage by itself; AppPreferences
 * holds the stored copies. Because the object lives as long as the process, a value set by one
 * screen is seen by every later one until something resets it.
 */
package settings

import base.BaseActivity.CardItem
import model.MovieEntry
import model.TitleItem

/** The app's state in memory, shared by every screen; App loads the stored parts at start. */
object AppSettings {
    @JvmField var isFullEdition = false
    @JvmField var isSubscribed = false
    @JvmField var isPremium = false
    @JvmField var background = ""
    /**
     * Starts at split, the same default that AppPreferences gives for animation.
     */
    @JvmField var animation = "split"
    @JvmField var cards = ArrayList<CardItem>()
    @JvmField var card: CardItem? = null
    @JvmField var accentColor = 0
    @JvmField var storedText = ""
    @JvmField var storedValue = ""
    @JvmField var priceList = ArrayList<String>()
    @JvmField var ownedSkus = ArrayList<String>()
    @JvmField var outdatedUrls = ArrayList<String>()
    @JvmField var videos = ArrayList<MovieEntry>()
    @JvmField var selectedMovies: List<MovieEntry> = ArrayList()
    @JvmField var bookmarks = ArrayList<MovieEntry>()
    @JvmField var cachedItems = ArrayList<MovieEntry>()
    @JvmField var lessons = ArrayList<TitleItem>()
    @JvmField var currentCategory = ""
    @JvmField var defaultCategory = ""
    @JvmField var playlistUrl = ""
    @JvmField var selectedType = ""
    @JvmField var selectedCategory = ""
    /**
     * FrontChannelActivityTest expects this to be 1 again after a channel screen opened in mode 0
     * has finished.
     */
    @JvmField var categoryMode = 1
    @JvmField var channel = ""
    @JvmField var returnUrl = ""
    @JvmField var latestKey = "latest"
    @JvmField var listingType = "ONE"
    @JvmField var sourceUrl = ""
    @JvmField var errorLog = ""
    @JvmField var highlighter = "default.min.css"
    @JvmField var darkTheme = false
    @JvmField var customThemeEnabled = false
    @JvmField var customThemeAllowed = false
    @JvmField var styleMarkdown = false
    @JvmField var githubEnabled = false
    @JvmField var backPressedAd = 0
}
