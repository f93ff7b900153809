package app.handlers;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Base64;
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Shows and hides the lesson progress view and handles every link tapped in the lesson page.
 * Wherever activity.binding is null, a method ends in throw null and never returns normally.
 */
public final class LessonWebViewClient extends WebViewClient {
    public static final int DEFAULT_CODE;
    public final LessonActivity activity;

    static {
        // Always 0. DismissChoiceListener reads it for kind 1.
        DEFAULT_CODE = 0;
    }

    public LessonWebViewClient(LessonActivity lessonActivity) {
        this.activity = lessonActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        boolean z2 = AppSettings.customThemeEnabled;
        LessonActivity lessonActivity = this.activity;
        boolean z3 = true;
        // Highlighter CSS and markdown styling are applied only when a custom theme is enabled or
        // allowed. Hiding the progress view below runs in every case.
        if (z2 || AppSettings.customThemeAllowed) {
            // CSS is injected only when content is non-null. It is skipped for a light theme that
            // keeps "default.min.css".
            if ((AppSettings.darkTheme || !Intrinsics.areEqual(AppSettings.highlighter, "default.min.css")) && lessonActivity.content != null) {
                LessonViews lessonViews = lessonActivity.binding;
                if (lessonViews != null) {
                    MyMarkdownView myMarkdownView = (MyMarkdownView) lessonViews.markdownView;
                    Intrinsics.checkNotNullExpressionValue(myMarkdownView, "b.markdownView");
                    String str2 = AppSettings.highlighter;
                    Intrinsics.checkNotNullParameter(str2, "highlighter");
                    // Injects the highlighter theme CSS as a <style> element into the page head
                    try {
                        // A dark theme with "default.min.css" loads atom_one_dark instead, so
                        // default highlighting stays readable on dark. Any other name is read from
                        // themes/ under the same name. A missing asset throws and is caught below,
                        // which leaves the page unstyled.
                        InputStream open = (AppSettings.darkTheme && Intrinsics.areEqual(str2, "default.min.css")) ? lessonActivity.getAssets().open("themes/atom_one_dark.min.css") : lessonActivity.getAssets().open("themes/".concat(str2));
                        byte[] bArr = new byte[open.available()];
                        open.read(bArr);
                        open.close();
                        // Flag 2 is Base64.NO_WRAP. Line breaks would end the single-quoted
                        // JavaScript string, and the Base64 alphabet has no quotes, so any CSS
                        // content stays inside the literal until window.atob decodes it.
                        String encodeToString = Base64.encodeToString(bArr, 2);
                        StringBuilder sb = new StringBuilder("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('");
                        sb.append(encodeToString);
                        sb.append("');parent.appendChild(style)})()");
                        // A javascript: URL runs in the loaded page instead of navigating away
                        // from it.
                        myMarkdownView.loadUrl(sb.toString());
                    } catch (Exception unused) {
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            }
            // Does not depend on the highlighter check above. Content must still be non-null.
            if (AppSettings.styleMarkdown && lessonActivity.content != null) {
                LessonViews lessonViews2 = lessonActivity.binding;
                if (lessonViews2 != null) {
                    MyMarkdownView myMarkdownView2 = (MyMarkdownView) lessonViews2.markdownView;
                    Intrinsics.checkNotNullExpressionValue(myMarkdownView2, "b.markdownView");
                    MarkdownStyler.style(lessonActivity, myMarkdownView2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            }
        }
        LessonViews lessonViews3 = lessonActivity.binding;
        if (lessonViews3 != null) {
            if (((LightProgress) lessonViews3.light).isAnimating()) {
                LessonViews lessonViews4 = lessonActivity.binding;
                if (lessonViews4 != null) {
                    ((LightProgress) lessonViews4.light).stopAnimation();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            }
            LessonViews lessonViews5 = lessonActivity.binding;
            if (lessonViews5 != null) {
                LightProgress lightProgress = (LightProgress) lessonViews5.light;
                Intrinsics.checkNotNullExpressionValue(lightProgress, "b.light");
                // 0 is View.VISIBLE. z3 becomes false only when the view is visible, and 8 below
                // is View.GONE.
                if (lightProgress.getVisibility() == 0) {
                    z3 = false;
                }
                // Hide the progress view once the page is done if it is still visible
                if (!z3) {
                    LessonViews lessonViews6 = lessonActivity.binding;
                    if (lessonViews6 != null) {
                        ((LightProgress) lessonViews6.light).setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("b");
        throw null;
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        LessonActivity lessonActivity = this.activity;
        LessonViews lessonViews = lessonActivity.binding;
        if (lessonViews != null) {
            ((LightProgress) lessonViews.light).setVisibility(0);
            LessonViews lessonViews2 = lessonActivity.binding;
            if (lessonViews2 != null) {
                ValueAnimator valueAnimator = ((LightProgress) lessonViews2.light).animator;
                if (valueAnimator != null) {
                    valueAnimator.start();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("b");
        throw null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        // Only this exact URL opens UpgradeActivity.
        boolean isUpgrade = Intrinsics.areEqual(str, "https://app.example/upgrade");
        LessonActivity lessonActivity = this.activity;
        if (isUpgrade) {
            Intrinsics.checkNotNullParameter(lessonActivity, "ba");
            lessonActivity.openActivity(UpgradeActivity.class, new ArrayList());
        } else if (StringsKt.startsWith(str, "https://app.example/app_loading_error", false)) {
            // The report title combines the app_name string with " Error Report", and
            // AppSettings.errorLog goes along as the body.
            EmailSender.sendEmail(lessonActivity, new EmailMessage(lessonActivity.getResources().getString(R.string.app_name) + " Error Report", AppSettings.errorLog));
        } else {
            // AppSettings.card and its url are read again below. Both reads expect a url to be
            // present.
            BaseActivity.CardItem cardItem = AppSettings.card;
            String str2 = null;
            String cardUrl;
            if (cardItem != null) {
                cardUrl = cardItem.url;
            } else {
                cardUrl = null;
            }
            Intrinsics.checkNotNull(cardUrl);
            AlertDialog.Builder aVar;
            String string;
            DialogInterface.OnClickListener listener;
            if (StringsKt.contains(str, cardUrl, false)) {
                String[] separators = new String[1];
                BaseActivity.CardItem cardItem2 = AppSettings.card;
                if (cardItem2 != null) {
                    str2 = cardItem2.url;
                }
                Intrinsics.checkNotNull(str2);
                separators[0] = str2;
                if (StringsKt.contains((String) StringsKt.split(str, separators, false, 0).get(1), "/", false)) {
                    // Last path segment without anchor and extension, matched against the video slugs
                    Object obj = StringsKt.split(str, new String[]{"/"}, false, 0).get(StringsKt.split(str, new String[]{"/"}, false, 0).size() - 1);
                    CharSequence charSequence = (CharSequence) obj;
                    if (StringsKt.contains(charSequence, "#", false)) {
                        obj = StringsKt.split(charSequence, new String[]{"#"}, false, 0).get(0);
                    }
                    CharSequence charSequence2 = (CharSequence) obj;
                    if (StringsKt.contains(charSequence2, ".", false)) {
                        obj = StringsKt.split(charSequence2, new String[]{"."}, false, 0).get(0);
                    }
                    // Slugs are compared exactly. Every video with that slug goes to
                    // ListingOpenClickListener, so duplicate slugs give more than one listing.
                    Iterable iterable = AppSettings.videos;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : iterable) {
                        if (Intrinsics.areEqual(((MovieEntry) obj2).slug, obj)) {
                            arrayList.add(obj2);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        aVar = new AlertDialog.Builder(lessonActivity);
                        String string2 = lessonActivity.getString(R.string.open_link);
                        aVar.setTitle(string2);
                        aVar.setMessage(lessonActivity.getString(R.string.open_link_msg));
                        aVar.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new ListingOpenClickListener(arrayList, lessonActivity));
                        string = lessonActivity.getResources().getString(R.string.no);
                        listener = new VideosDismissListener();
                    } else {
                        // A link under the card url that matches no slug and fails the "http"
                        // check is consumed without any dialog.
                        if (!StringsKt.startsWith(str, "http", false)) {
                            return true;
                        }
                        aVar = new AlertDialog.Builder(lessonActivity);
                        String string2 = lessonActivity.getString(R.string.external_link);
                        aVar.setTitle(string2);
                        aVar.setMessage(lessonActivity.getString(R.string.external_link_msg));
                        aVar.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new LessonLinkClickListener(str, lessonActivity));
                        string = lessonActivity.getResources().getString(R.string.no);
                        listener = new DismissAllClickListener(0);
                    }
                } else {
                    if (!StringsKt.startsWith(str, "http", false)) {
                        Ref.ObjectRef<String> uVar = new Ref.ObjectRef<>();
                        uVar.element = str;
                        Ref.BooleanRef sVar = new Ref.BooleanRef();
                        if (StringsKt.startsWith(str, "/", false)) {
                            uVar.element = StringsKt.replace(str, "/", "", false);
                        } else if (StringsKt.startsWith(str, "http:", false) || StringsKt.startsWith(str, "https:", false)) {
                            sVar.element = true;
                        }
                        AlertDialog.Builder aVar3 = new AlertDialog.Builder(lessonActivity);
                        String string3 = lessonActivity.getString(R.string.external_link);
                        aVar3.setTitle(string3);
                        aVar3.setMessage(lessonActivity.getString(R.string.external_link_msg));
                        aVar3.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new LinkOpenClickListener(uVar, sVar, str, this.activity, 1));
                        aVar3.setNegativeButton(lessonActivity.getResources().getString(R.string.no), new DismissDefaultClickListener(0));
                        aVar3.show();
                        return true;
                    }
                    aVar = new AlertDialog.Builder(lessonActivity);
                    String string4 = lessonActivity.getString(R.string.external_link);
                    aVar.setTitle(string4);
                    aVar.setMessage(lessonActivity.getString(R.string.external_link_msg));
                    aVar.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new LessonUrlDialogClickListener(str, lessonActivity));
                    string = lessonActivity.getResources().getString(R.string.no);
                    listener = new DismissChoiceListener(1);
                }
            } else {
                // Outside the card url, the tap is dropped without a dialog when sourceUrl fails
                // the "http" check, contains "githubusercontent", or passes the "export=download"
                // check.
                if (!StringsKt.startsWith(AppSettings.sourceUrl, "http", false) || StringsKt.contains(AppSettings.sourceUrl, "githubusercontent", false)
                        || StringsKt.endsWith(StringsKt.trim((CharSequence) AppSettings.sourceUrl).toString(), "export=download", false)) {
                    return true;
                }
                aVar = new AlertDialog.Builder(lessonActivity);
                String string5 = lessonActivity.getString(R.string.external_link);
                aVar.setTitle(string5);
                aVar.setMessage(lessonActivity.getString(R.string.external_link_msg));
                aVar.setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new ListingItemClickListener(str, 0, lessonActivity));
                string = lessonActivity.getResources().getString(R.string.no);
                listener = new DismissDialogListener(0);
            }
            // All three dialog branches meet here with aVar, string and listener set. The paths
            // that return true early never build a dialog.
            aVar.setNegativeButton(string, listener);
            aVar.show();
        }
        return true;
    }
}
