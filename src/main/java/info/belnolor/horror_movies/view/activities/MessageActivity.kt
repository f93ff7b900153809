/*
 * Shows a one-screen message whose image, title, text, button labels and follow-up action all come
 * from intent extras. onCreate fills the views, makes long text collapsible, and gives both
 * buttons one shared holder for the action string. The OK and secondary handlers mostly decide
 * what to do by comparing the shown title with string resources, and only then fall back to the
 * action string. Branches open the store, an email, theme or upgrade screens, or reload the front
 * screen, and many of them end by going back and finishing.
 */
package info.belnolor.horror_movies.view.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.play.core.install.model.AppUpdateType
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import ads.AdStep
import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity
import databinding.MessageBinding
import email.EmailMessage
import info.belnolor.horror_movies.App
import info.belnolor.horror_movies.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import hotchemi.android.rate.AppRate
import readmore.ReadMore
import settings.AppPreferences
import settings.AppSettings
import update.InAppUpdateManager
import update.UpdateCheckListener
import util.EmailSender
import locale.LocaleContextWrapper

/**
 * This activity offers a highly customisable way of
 * presenting quick and direct informative messages to the user.
 */
class MessageActivity : BaseActivity() {

    private lateinit var binding: MessageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it is in place before any view is
        // inflated.
        applyTheme()
        super.onCreate(savedInstanceState)

        binding = MessageBinding.inflate(layoutInflater).apply { setContentView(root) }

        val background = AppSettings.background
        applyBackground(binding.bg, background)

        // A mutable holder lets both click lambdas read the action string. It starts as an empty
        // string, so if the try block fails before the action extra is read, OK clicks still log
        // with an empty action instead of skipping the log.
        val action = Ref.ObjectRef<String?>()
        action.element = ""
        try {

            val messageType = intent.getStringExtra("_MESSAGE_TYPE")
            // A value of 0 means no image was supplied. An explicit image wins over the SUCCESS
            // type, and with neither one the layout's own image stays.
            val img = intent.getIntExtra("_IMAGE", 0)
            if (img != 0) binding.mImg.setImageResource(img)
            else if (messageType == "SUCCESS") {
                binding.mImg.setImageResource(R.drawable.ok_thumbs_128)
            }

            // This becomes null when the intent has no _ACTION extra, and the log at the end of
            // onOkClicked then stays silent.
            action.element = intent.getStringExtra("_ACTION")

            val header = intent.getStringExtra("_TITLE")
            binding.headerTV.text = header
            val message = intent.getStringExtra("_MESSAGE")
            binding.msgTV.text = message
            val okText = intent.getStringExtra("_BUTTON_TEXT")
            binding.okTV.text = okText
            val cancelText = intent.getStringExtra("_BUTTON_TEXT2")
            binding.cancelTV.text = cancelText

            // A message that starts like a numbered list ("1. ") or an SKU listing is left-aligned
            // instead of keeping the layout's alignment.
            if (binding.msgTV.text.toString().startsWith("1. ") || binding.msgTV.text.toString()
                    .startsWith("SKU:")
            ) {
                binding.msgTV.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }

            // The ReadMore settings below decide how long text is trimmed and which labels and
            // colours the expand and collapse links use.
            val readMore = ReadMore.Builder(this)
            readMore.trimLength = 5
            readMore.trimMode = 1
            readMore.moreLabel = getString(R.string.more)
            readMore.lessLabel = getString(R.string.less)
            readMore.moreColor = ContextCompat.getColor(this, R.color.colorAccent)
            readMore.lessColor = ContextCompat.getColor(this, R.color.pink_200)
            readMore.underlineLinks = true
            readMore.collapsible = true
            val readMoreHelper = ReadMore(readMore)
            // This binds the raw _MESSAGE extra again, so ReadMore's trimmed text replaces the
            // plain text set above. That plain text is only used for the alignment check.
            readMoreHelper.bind(binding.msgTV, intent.getStringExtra("_MESSAGE"))

        } catch (e: Exception) {
            // Any failure leaves the remaining views at their layout defaults, but the button
            // setup below still runs.
            e.printStackTrace()
        }

        // The secondary button is hidden when it has no label, so onSecondaryClicked can only run
        // when a label was supplied.
        if (binding.cancelTV.text.isNullOrEmpty())
            binding.cancelTV.visibility = View.GONE
        else binding.cancelTV.visibility = View.VISIBLE

        binding.okTV.setOnClickListener { onOkClicked(action) }
        binding.cancelTV.setOnClickListener { onSecondaryClicked(action) }

    }

    override fun attachBaseContext(newBase: Context) {
        // Resources are loaded through the wrapped context. The title comparisons in the click
        // handlers therefore use strings from the same wrapped context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }
    /**
     * The when branches are tried from top to bottom, and only the first match runs. Title matches
     * win over the action string, so a screen titled for updates goes to the update branch even
     * when its action is RELOAD.
     */
    private fun onOkClicked(action: Ref.ObjectRef<String?>) {
        with(binding) {
            okTV.setTypeface(okTV.typeface, Typeface.ITALIC)

            when {

                headerTV.text == getString(R.string.rate_us) -> {
                    AppRate.with(this@MessageActivity).apply {
                        setTitle(R.string.rate_us)
                        setMessage(R.string.rate_us_message)
                        showRateDialog(this@MessageActivity)
                    }
                }
                headerTV.text == getString(R.string.update) -> { // Play Store
                    // On Lollipop and newer, the app first tries an immediate in-app update
                    // through a shared, lazily created manager. Any exception falls back to the
                    // store listing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            if (InAppUpdateManager.instance == null) {
                                InAppUpdateManager.instance = InAppUpdateManager(this@MessageActivity)
                            }
                            Log.d("InAppUpdateManager", "Instance created")
                            val updateManager = InAppUpdateManager.instance!!
                            Log.d("InAppUpdateManager", "Set update mode to : " + "IMMEDIATE")
                            updateManager.updateMode = AppUpdateType.IMMEDIATE
                            Log.d("InAppUpdateManager", "Checking for updates")
                            updateManager.appUpdateInfoTask.addOnSuccessListener(
                                UpdateCheckListener(updateManager)
                            )

                        } catch (e: Exception) {
                            // A market: URI needs a store app to handle it. When none is
                            // installed, ActivityNotFoundException is caught and the same listing
                            // opens as a web page.
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$packageName")
                                    )
                                )
                            } catch (anfe: ActivityNotFoundException) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse(
                                            "https://play.google.com/store/apps/details?id="
                                                    + packageName
                                        )
                                    )
                                )
                            }
                        }
                    } else {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id="
                                                + packageName
                                    )
                                )
                            )
                        }
                    }
                }
                // This branch opens the YouTube store listing, not this app's own listing.
                headerTV.text == getString(R.string.optimize_loading) -> {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.google.android.youtube")
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=com.google.android.youtube"
                                )
                            )
                        )
                    }
                }
                headerTV.text == getString(R.string.contact_us_header) -> {
                    // With app name "A" and subject header "S", the subject becomes "A (v5) S". No
                    // body is passed.
                    val subject =
                        resources.getString(R.string.app_name) + " (v5) " + resources.getString(R.string.subject_header)
                    EmailSender.sendEmail(
                        this@MessageActivity, EmailMessage(subject, null)
                    )
                }
                headerTV.text == getString(R.string.app_request_header) -> {
                    // With request header "R", app name "A" and subject header "S", the subject
                    // becomes "R - (A v5 S)".
                    val subject = resources.getString(R.string.app_request_header) + " - (" +
                            resources.getString(R.string.app_name) + " v5 " +
                            resources.getString(R.string.subject_header) + ")"
                    EmailSender.sendEmail(
                        this@MessageActivity, EmailMessage(subject, null)
                    )
                }
                headerTV.text == getString(R.string.change_app_theme) -> {
                    when {
                        // Only premium or subscribed users reach the theme settings. Everyone else
                        // is sent back, and finish follows in both cases.
                        AppSettings.isPremium || AppSettings.isSubscribed -> {
                            openActivity(CyaneaSettingsActivity::class.java, ArrayList())
                        }
                        else -> {
                            super.onBackPressed()
                        }
                    }
                    finish()
                }
                headerTV.text == getString(R.string.clear_cached_data_title) -> {
                    clearCache()
                }
                // A RELOAD action clears the activities above FrontActivity and asks it to reload,
                // then shows an ad. The exception is a screen titled "removed successfully", which
                // goes through handleIntent like RESTART.
                action.element == "RELOAD" -> {
                    if (headerTV.text != getString(R.string.removed_successfully)) {
                        with(Intent(this@MessageActivity, FrontActivity::class.java)) {
                            // bring FrontActivity to the top, clearing the activities above it
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra("RELOAD", true)
                            startActivity(this)
                        }
                        AdStep.show(this@MessageActivity)
                    } else {
                        handleIntent(intent)
                    }
                }
                action.element == "RESTART" -> {

                    handleIntent(intent)

                }
                // TRY_AGAIN and BACK both just return to the previous screen and close this one.
                action.element == "TRY_AGAIN" || action.element == "BACK" -> {

                    super.onBackPressed()
                    finish()

                }
            }
        }


        // This runs after every branch, and also when no branch matched, as long as the action is
        // not null. The title text is cast to String for the event log.
        if (action.element != null) {
            onMessageAction()
            App.logEvent(
                "MessageActivity_ok_clicked", action.element!!, binding.headerTV.text as String
            )
        }
    }

    /**
     * Branches that return keep this screen open, for example while a rate or theme dialog is
     * showing. The upgrade branch and the go-back branch fall through to finish.
     */
    private fun onSecondaryClicked(action: Ref.ObjectRef<String?>) {
        with(binding) {
            cancelTV.setTypeface(cancelTV.typeface, Typeface.ITALIC)

            when {
                // The button label is checked before any title, so an "upgrade" label opens the
                // upgrade screen whatever the title says.
                cancelTV.text == getString(R.string.upgrade) -> {
                    openActivity(
                        UpgradeActivity::class.java, ArrayList()
                    )
                }
                headerTV.text == getString(R.string.rate_us) -> {
                    AppRate.with(this@MessageActivity).apply {
                        setTitle(R.string.rate_us)
                        setMessage(R.string.rate_us_message)
                        showRateDialog(this@MessageActivity)
                    }
                    return
                }
                headerTV.text == getString(R.string.update) -> {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + packageName
                                )
                            )
                        )
                    }
                    return
                }
                headerTV.text == getString(R.string.activate_manually) -> {
                    activateManually()
                    return
                }
                headerTV.text == getString(R.string.change_app_theme) -> {

                    // Users who are neither premium nor subscribed are sent to upgrade. Paying
                    // users instead have their theme reset to the default.
                    if (!AppSettings.isPremium && !AppSettings.isSubscribed) {
                        openActivity(
                            UpgradeActivity::class.java, ArrayList()
                        )
                    } else {
                        // Restore theme to default.
                        val theme = cyanea()

                        // Clearing every stored theme preference and then reloading brings the
                        // default colours back. The Restart button hands the original intent to
                        // handleIntent so the change can take effect.
                        theme.prefs.edit().clear().apply()

                        theme.reload()

                        val dialog = AlertDialog.Builder(this@MessageActivity)
                        dialog.setTitle(getString(R.string.theme_restored_title))
                        dialog.setMessage(getString(R.string.theme_restored_msg))
                        val yes: String = resources.getString(R.string.restart)
                        dialog.setPositiveButton(yes) { _, _ -> handleIntent(intent) }
                        dialog.show()
                    }
                    return
                }
                // These titles and actions only dismiss the screen: the activity goes back and is
                // then finished below.
                headerTV.text == getString(R.string.optimize_loading) ||
                        headerTV.text == getString(R.string.clear_cached_data_title) ||
                        headerTV.text == getString(R.string.contact_us_header) ||
                        action.element == "RELOAD" || action.element == "RESTART" || action.element == "BACK" -> {
                    // This calls the base class's back handling directly, so the ad logic in this
                    // class's onBackPressed does not run here.
                    super.onBackPressed()
                }
                else -> return
            }

            finish()
        }
    }

    /** Clears the cached data, then shows a confirmation dialog on the main thread. */
    private fun clearCache() {
        // The stored lists are cleared off the main thread, and the work is tied to this
        // activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Default) {
            AppPreferences(this@MessageActivity).clearedKeys = ArrayList()
            AppSettings.cachedItems = ArrayList()
            // The confirmation dialog is a UI call, so it switches back to the main thread after
            // the lists are emptied.
            withContext(Dispatchers.Main) {
                showDialog(
                    context = this@MessageActivity,
                    title = getString(R.string.success),
                    message = getString(R.string.cache_cleared_successfully),
                )
            }
        }
    }

    /**
     * A hardware or gesture back press ends the screen first and then shows an ad. Users who are
     * neither premium nor subscribed get AdStep, and paying users get the ad set in backPressedAd.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        when {
            !AppSettings.isPremium && !AppSettings.isSubscribed -> {
                AdStep.show(this)
            }
            else -> showAd(AppSettings.backPressedAd)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
