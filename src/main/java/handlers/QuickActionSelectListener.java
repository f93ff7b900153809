/*
 * Closes the search dialog before any action runs, so a newly opened screen or dialog does not sit
 * beneath it. A title that matches none of the endings does nothing beyond that close.
 */
package handlers;

import android.net.Uri;

import base.BaseActivity;
import common.Constants;
import searchdialog.SearchResultListener;
import searchdialog.SearchDialog;
import info.belnolor.horror_movies.view.activities.LessonActivity;
import info.belnolor.horror_movies.view.activities.ListingActivity;
import model.TitleItem;

import java.util.ArrayList;

/**
 * Runs the Quick Action picked in LessonActivity; the action is told by the end of its numbered
 * title ("1. Open in Github", "3. Take Notes", ...). path is the current lesson's address.
 */
public final class QuickActionSelectListener implements SearchResultListener<TitleItem> {
    public final String path;
    public final LessonActivity activity;

    public QuickActionSelectListener(String str, LessonActivity lessonActivity) {
        this.path = str;
        this.activity = lessonActivity;
    }

    @Override
    public final void onSelected(SearchDialog<TitleItem> dialog, TitleItem item, int position) {
        String title = item.getTitle();
        dialog.dismiss();
        // endsWith ignores the numbering prefix, so renumbering the menu does not break matching.
        if (title.endsWith("Open in Github")) {
            activity.openUrl(this.path);
        } else if (title.endsWith("If a link doesn't work..")) {
            BaseActivity.showDialog(activity, "If a link doesn't work..",
                    "Some links of a lesson lead outside the app. If one fails, open the lesson in Github and follow the link there.");
        } else if (title.endsWith("Take Notes")) {
            ArrayList<String> params = new ArrayList<>();
            params.add("NOTE");
            activity.openActivity(ListingActivity.class, params);
        } else if (title.endsWith("Compiler")) {
            // Uri.encode escapes spaces and symbols in the search query, so a language such as C++
            // becomes C%2B%2B; if compilerLanguage is empty, the query is just the words online
            // compiler.
            activity.openUrl("https://www.google.com/search?q="
                    + Uri.encode(Constants.compilerLanguage + " online compiler"));
        }
    }
}
