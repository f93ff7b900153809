package databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.kingja.supershapeview.view.SuperShapeTextView;

/** Views of activity_settings, bound by SettingsActivity; bg is the root itself. */
public final class SettingsBinding implements ViewBinding {
    public final ScrollView root;
    public final SuperShapeTextView activateManuallySetting;
    public final SuperShapeTextView appThemeSetting;
    public final ScrollView bg;
    public final SuperShapeTextView bookmarkSetting;
    public final SuperShapeTextView clearOfflineData;
    public final SuperShapeTextView codeFontStyleSetting;
    public final SuperShapeTextView copySetting;
    public final SuperShapeTextView darkModeSetting;
    public final SuperShapeTextView gridColors;
    public final SuperShapeTextView headerTV;
    public final SuperShapeTextView indexLatestSetting;
    public final SuperShapeTextView introScreenSetting;
    public final SuperShapeTextView readerTypeSetting;
    public final SuperShapeTextView restoreDefaultBg;
    public final SuperShapeTextView searchSetting;
    public final SuperShapeTextView syntaxSetting;
    public final SuperShapeTextView takeNotes;

    public SettingsBinding(ScrollView root, SuperShapeTextView activateManuallySetting,
            SuperShapeTextView appThemeSetting, ScrollView bg, SuperShapeTextView bookmarkSetting,
            SuperShapeTextView clearOfflineData, SuperShapeTextView codeFontStyleSetting,
            SuperShapeTextView copySetting, SuperShapeTextView darkModeSetting,
            SuperShapeTextView gridColors, SuperShapeTextView headerTV,
            SuperShapeTextView indexLatestSetting, SuperShapeTextView introScreenSetting,
            SuperShapeTextView readerTypeSetting, SuperShapeTextView restoreDefaultBg,
            SuperShapeTextView searchSetting, SuperShapeTextView syntaxSetting,
            SuperShapeTextView takeNotes) {
        this.root = root;
        this.activateManuallySetting = activateManuallySetting;
        this.appThemeSetting = appThemeSetting;
        this.bg = bg;
        this.bookmarkSetting = bookmarkSetting;
        this.clearOfflineData = clearOfflineData;
        this.codeFontStyleSetting = codeFontStyleSetting;
        this.copySetting = copySetting;
        this.darkModeSetting = darkModeSetting;
        this.gridColors = gridColors;
        this.headerTV = headerTV;
        this.indexLatestSetting = indexLatestSetting;
        this.introScreenSetting = introScreenSetting;
        this.readerTypeSetting = readerTypeSetting;
        this.restoreDefaultBg = restoreDefaultBg;
        this.searchSetting = searchSetting;
        this.syntaxSetting = syntaxSetting;
        this.takeNotes = takeNotes;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
