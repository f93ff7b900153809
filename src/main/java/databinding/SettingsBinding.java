/*
 * Keeps the settings screen's views: a scrolling top view and sixteen shape-drawn text rows, one
 * for each setting or action. The views arrive ready-made through the constructor, in its
 * parameter order.
 */
package databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

/** Views of activity_settings, bound by SettingsActivity; bg is the root itself. */
public final class SettingsBinding implements ViewBinding {
    public final ScrollView root, bg;
    /**
     * Every row is a SuperShapeTextView, headerTV included. Only the names tell the rows apart, so
     * a swapped argument still compiles.
     */
    public final SuperShapeTextView activateManuallySetting, appThemeSetting, bookmarkSetting,
            clearOfflineData, codeFontStyleSetting, copySetting, darkModeSetting, gridColors,
            headerTV, indexLatestSetting, introScreenSetting, readerTypeSetting, restoreDefaultBg,
            searchSetting, syntaxSetting, takeNotes;

    /**
     * Parameters are in alphabetical order by name, which puts bg third, after appThemeSetting,
     * rather than next to root as in the other bindings.
     */
    public SettingsBinding(ScrollView root, SuperShapeTextView activateManuallySetting,
            SuperShapeTextView appThemeSetting, ScrollView bg, SuperShapeTextView bookmarkSetting,
            SuperShapeTextView clearOfflineData, SuperShapeTextView codeFontStyleSetting,
            SuperShapeTextView copySetting, SuperShapeTextView darkModeSetting,
            SuperShapeTextView gridColors, SuperShapeTextView headerTV,
            SuperShapeTextView indexLatestSetting, SuperShapeTextView introScreenSetting,
            SuperShapeTextView readerTypeSetting, SuperShapeTextView restoreDefaultBg,
            SuperShapeTextView searchSetting, SuperShapeTextView syntaxSetting,
            SuperShapeTextView takeNotes) {
        this.root = root; this.activateManuallySetting = activateManuallySetting;
        this.appThemeSetting = appThemeSetting; this.bg = bg;
        this.bookmarkSetting = bookmarkSetting; this.clearOfflineData = clearOfflineData;
        this.codeFontStyleSetting = codeFontStyleSetting; this.copySetting = copySetting;
        this.darkModeSetting = darkModeSetting; this.gridColors = gridColors;
        this.headerTV = headerTV; this.indexLatestSetting = indexLatestSetting;
        this.introScreenSetting = introScreenSetting; this.readerTypeSetting = readerTypeSetting;
        this.restoreDefaultBg = restoreDefaultBg; this.searchSetting = searchSetting;
        this.syntaxSetting = syntaxSetting; this.takeNotes = takeNotes;
    }

    /**
     * Returns root, the scrolling view that an activity makes its content.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
