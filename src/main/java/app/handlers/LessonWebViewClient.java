/*
 * Drives the lesson screen's WebView: page start shows and animates the light progress view, and
 * page finish injects highlighter CSS and markdown styling when settings call for it, then stops
 * and hides that view. Every tapped URL is consumed here: it opens the upgrade screen, mails an
 * error report, or asks in a yes/no dialog before opening a video listing or an outside link.
 * State comes from the activity's binding and content fields and from static AppSettings values
 * read on each callback.
 */
package app.handlers;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.bitvale.lightprogress.LightProgress;

import actions.LinkOpenClickListener;
import actions.ListingOpenClickListener;
import base.BaseActivity;
import binding.LessonViews;
import email.EmailMessage;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.LessonActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import info.belnolor.horror_movies.view.custom.MyMarkdownView;
import model.MovieEntry;
import settings.AppSettings;
import settings.MarkdownStyler;
import util.EmailSender;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class LessonWebViewClient extends WebViewClient {
    /**
     * Activity whose binding, content, assets and strings every callback reads.
     */
    public final LessonActivity activity;

    public LessonWebViewClient(LessonActivity lessonActivity) {
        this.activity = lessonActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        boolean customThemeEnabled = AppSettings.customThemeEnabled;
        LessonActivity lessonActivity = this.activity;
        boolean progressHidden = true;
        // Theme styling runs only when custom themes are enabled or allowed; the progress handling
        // below runs either way.
        if (customThemeEnabled || AppSettings.customThemeAllowed) {
            // CSS is injected only when it would differ from the page default, meaning a dark
            // theme or a highlighter other than default.min.css, and only once lesson content
            // exists.
            if ((AppSettings.darkTheme || !"default.min.css".equals(AppSettings.highlighter)) && lessonActivity.content != null) {
                LessonViews lessonViews = lessonActivity.binding;
                if (lessonViews != null) {
                    MyMarkdownView myMarkdownView = lessonViews.markdownView;
                    String highlighter = AppSettings.highlighter;
                    // Injects the highlighter theme CSS as a <style> element into the page head
                    try {
                        // With a dark theme and the default highlighter the atom dark theme is
                        // used instead; otherwise the file named by highlighter is read from the
                        // themes asset folder, so a highlighter of x.css opens themes/x.css.
                        InputStream input = (AppSettings.darkTheme && "default.min.css".equals(highlighter)) ? lessonActivity.getAssets().open("themes/atom_one_dark.min.css") : lessonActivity.getAssets().open("themes/".concat(highlighter));
                        // The buffer is sized from available() and filled by a single read call.
                        byte[] css = new byte[input.available()];
                        input.read(css);
                        input.close();
                        // NO_WRAP: line breaks would end the single-quoted
                        // JavaScript string, and the Base64 alphabet has no quotes, so any CSS
                        // content stays inside the literal until window.atob decodes it.
                        String encoded = Base64.encodeToString(css, Base64.NO_WRAP);
                        // Builds a javascript: URL whose script appends a style element to the
                        // head; loading it in the same view runs the script on the finished page
                        // rather than navigating away.
                        StringBuilder sb = new StringBuilder("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('");
                        sb.append(encoded);
                        sb.append("');parent.appendChild(style)})()");
                        myMarkdownView.loadUrl(sb.toString());
                    } catch (Exception unused) {
                    }
                } else {
                    // A null binding means it was never set; this Kotlin intrinsic throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached. The same pattern follows each binding read below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Markdown styling is a separate opt-in, applied after any highlighter CSS, so both
            // can take effect on the same page.
            if (AppSettings.styleMarkdown && lessonActivity.content != null) {
                LessonViews lessonViews2 = lessonActivity.binding;
                if (lessonViews2 != null) {
                    MyMarkdownView myMarkdownView2 = lessonViews2.markdownView;
                    MarkdownStyler.style(lessonActivity, myMarkdownView2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        LessonViews lessonViews3 = lessonActivity.binding;
        if (lessonViews3 != null) {
            // Stop the animation started in onPageStarted before the view is hidden.
            if (lessonViews3.light.isAnimating()) {
                LessonViews lessonViews4 = lessonActivity.binding;
                if (lessonViews4 != null) {
                    lessonViews4.light.stopAnimation();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            LessonViews lessonViews5 = lessonActivity.binding;
            if (lessonViews5 != null) {
                LightProgress lightProgress = lessonViews5.light;
                // progressHidden becomes false only when the view is visible.
                if (lightProgress.getVisibility() == View.VISIBLE) {
                    progressHidden = false;
                }
                // Hide the progress view once the page is done if it is still visible
                if (!progressHidden) {
                    LessonViews lessonViews6 = lessonActivity.binding;
                    if (lessonViews6 != null) {
                        lessonViews6.light.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        LessonActivity lessonActivity = this.activity;
        LessonViews lessonViews = lessonActivity.binding;
        if (lessonViews != null) {
            // Each page load makes the light progress view visible and restarts its animator; a
            // null animator leaves the view shown but still.
            lessonViews.light.setVisibility(View.VISIBLE);
            LessonViews lessonViews2 = lessonActivity.binding;
            if (lessonViews2 != null) {
                ValueAnimator valueAnimator = lessonViews2.light.animator;
                if (valueAnimator != null) {
                    valueAnimator.start();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Always returns true, so the WebView never loads a tapped URL itself; each URL is either
     * acted on here or dropped without any feedback.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // An exact match of the upgrade address opens UpgradeActivity with an empty extras list; a
        // prefix match of the loading-error address sends the error report mail instead.
        boolean isUpgrade = url.equals("https://app.example/upgrade");
        LessonActivity lessonActivity = this.activity;
        if (isUpgrade) {
            lessonActivity.openActivity(UpgradeActivity.class, new ArrayList());
        } else if (url.startsWith("https://app.example/app_loading_error")) {
            // The report title combines the app_name noText with " Error Report", and
            // AppSettings.errorLog goes along as the body.
            EmailSender.sendEmail(lessonActivity, new EmailMessage(lessonActivity.getResources().getString(R.string.app_name) + " Error Report", AppSettings.errorLog));
        } else {
            // Every remaining URL needs AppSettings.card with a URL; a missing card or card URL
            // makes requireNonNull throw NullPointerException before any dialog is built.
            BaseActivity.CardItem cardItem = AppSettings.card;
            String separator = null;
            String cardUrl;
            if (cardItem != null) {
                cardUrl = cardItem.url;
            } else {
                cardUrl = null;
            }
            Objects.requireNonNull(cardUrl);
            AlertDialog.Builder builder;
            String noText;
            DialogInterface.OnClickListener listener;
            // URLs that contain the card URL are links into the card's own site; any other URL is
            // handled as an outside link in the last branch.
            if (url.contains(cardUrl)) {
                String[] separators = new String[1];
                BaseActivity.CardItem cardItem2 = AppSettings.card;
                if (cardItem2 != null) {
                    separator = cardItem2.url;
                }
                Objects.requireNonNull(separator);
                separators[0] = separator;
                // Because the URL contains the card URL, splitting on it yields at least two
                // parts, so index 1 is the text after its first occurrence; a slash in that text
                // means a nested path whose last segment may name a video.
                if (StringsKt.split(url, separators, false, 0).get(1).contains("/")) {
                    // Last path segment without anchor and extension, matched against the video slugs
                    Object slug = StringsKt.split(url, new String[]{"/"}, false, 0).get(StringsKt.split(url, new String[]{"/"}, false, 0).size() - 1);
                    CharSequence lastSegment = (CharSequence) slug;
                    // Worked example: a URL ending in /clips/night-one.html#top has last segment
                    // night-one.html#top; the anchor cut gives night-one.html and the dot cut
                    // gives night-one.
                    if (lastSegment.toString().contains("#")) {
                        slug = StringsKt.split(lastSegment, new String[]{"#"}, false, 0).get(0);
                    }
                    CharSequence withoutAnchor = (CharSequence) slug;
                    if (withoutAnchor.toString().contains(".")) {
                        slug = StringsKt.split(withoutAnchor, new String[]{"."}, false, 0).get(0);
                    }
                    Iterable videos = AppSettings.videos;
                    ArrayList matches = new ArrayList();
                    // Every video whose slug equals the cleaned segment is collected; more than
                    // one can match, and all matches go to ListingOpenClickListener.
                    for (Object video : videos) {
                        if (Objects.equals(((MovieEntry) video).slug, slug)) {
                            matches.add(video);
                        }
                    }
                    if (!matches.isEmpty()) {
                        builder = new AlertDialog.Builder(lessonActivity);
                        String title = lessonActivity.getString(R.string.open_link);
                        builder.setTitle(title);
                        builder.setMessage(lessonActivity.getString(R.string.open_link_msg));
                        builder.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new ListingOpenClickListener(matches, lessonActivity));
                        noText = lessonActivity.getResources().getString(R.string.no);
                        listener = new VideosDismissListener();
                    } else {
                        // With no matching video, a non-http card link is consumed without showing
                        // a dialog.
                        if (!url.startsWith("http")) {
                            return true;
                        }
                        builder = new AlertDialog.Builder(lessonActivity);
                        String title = lessonActivity.getString(R.string.external_link);
                        builder.setTitle(title);
                        builder.setMessage(lessonActivity.getString(R.string.external_link_msg));
                        builder.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new LessonLinkClickListener(url, lessonActivity));
                        noText = lessonActivity.getResources().getString(R.string.no);
                        listener = new DismissAllClickListener(0);
                    }
                } else {
                    // The text after the card URL has no slash here, so the URL is a top-level
                    // link under the card URL.
                    if (!url.startsWith("http")) {
                        // Ref holders pass the target and the absolute flag to
                        // LinkOpenClickListener as mutable cells it reads on click.
                        Ref.ObjectRef<String> target = new Ref.ObjectRef<>();
                        target.element = url;
                        Ref.BooleanRef isAbsolute = new Ref.BooleanRef();
                        if (url.startsWith("/")) {
                            // String.replace removes every slash, not only the leading one: /page
                            // becomes page, and /a/b becomes ab.
                            target.element = url.replace("/", "");
                        } else if (url.startsWith("http:") || url.startsWith("https:")) {
                            isAbsolute.element = true;
                        }
                        AlertDialog.Builder linkDialog = new AlertDialog.Builder(lessonActivity);
                        String title = lessonActivity.getString(R.string.external_link);
                        linkDialog.setTitle(title);
                        linkDialog.setMessage(lessonActivity.getString(R.string.external_link_msg));
                        linkDialog.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new LinkOpenClickListener(target, isAbsolute, url, this.activity, 1));
                        linkDialog.setNegativeButton(lessonActivity.getResources().getString(R.string.no), new DismissDefaultClickListener(0));
                        // This branch shows its own dialog with DismissDefaultClickListener and
                        // returns, so it skips the shared negative-button step below.
                        linkDialog.show();
                        return true;
                    }
                    builder = new AlertDialog.Builder(lessonActivity);
                    String title = lessonActivity.getString(R.string.external_link);
                    builder.setTitle(title);
                    builder.setMessage(lessonActivity.getString(R.string.external_link_msg));
                    // An http link under the card URL with no slash after it opens through
                    // LessonUrlDialogClickListener if the user agrees.
                    builder.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new LessonUrlDialogClickListener(url, lessonActivity));
                    noText = lessonActivity.getResources().getString(R.string.no);
                    listener = new DismissChoiceListener(1);
                }
            } else {
                // For links outside the card's site, no dialog appears when the configured source
                // URL is not http, contains githubusercontent, or ends with export=download after
                // trimming; the tap is consumed silently.
                if (!AppSettings.sourceUrl.startsWith("http") || AppSettings.sourceUrl.contains("githubusercontent")
                        || StringsKt.trim((CharSequence) AppSettings.sourceUrl).toString().endsWith("export=download")) {
                    return true;
                }
                builder = new AlertDialog.Builder(lessonActivity);
                String title = lessonActivity.getString(R.string.external_link);
                builder.setTitle(title);
                builder.setMessage(lessonActivity.getString(R.string.external_link_msg));
                // ListingItemClickListener receives the tapped URL with kind 0.
                builder.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new ListingItemClickListener(url, 0, lessonActivity));
                noText = lessonActivity.getResources().getString(R.string.no);
                listener = new DismissDialogListener(0);
            }
            // All three dialog branches meet here with builder, noText and listener set. The paths
            // that return true early never build a dialog.
            builder.setNegativeButton(noText, listener);
            builder.show();
        }
        return true;
    }
}
