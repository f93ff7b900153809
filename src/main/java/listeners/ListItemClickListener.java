/*
 * Lets full-edition or subscribed users pick the reader type from names in a single-choice dialog;
 * free users are sent to UpgradeActivity instead. A pick is stored, written into the settings row
 * label, and closes the dialog.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.SettingsActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import settings.AppPreferences;
import settings.AppSettings;

import java.util.ArrayList;

// Settings list choices; kind 0 (the only one) the reader type (PRO) out of names.
public final class ListItemClickListener implements View.OnClickListener {
    public final SettingsActivity owner;
    public final int kind;
    public final ArrayList<String> names;

    public ListItemClickListener(SettingsActivity settingsActivity, int i, ArrayList<String> list) {
        this.owner = settingsActivity;
        this.kind = i;
        this.names = list;
    }

    @Override
    public final void onClick(View v) {
        if (!AppSettings.isFullEdition && !AppSettings.isSubscribed) {
            owner.openActivity(UpgradeActivity.class, new ArrayList<>());
            return;
        }
        // One AppPreferences instance serves both the read of the current type and the write in
        // the click lambda.
        AppPreferences prefs = new AppPreferences(owner);
        // Taken at click time. Example: names A, B, C with "B" stored checks index 1; picking the
        // third stores "C" and sets the row to the reader_type string plus ": C".
        String[] items = names.toArray(new String[0]);
        // The stored type is checked; none is when it is not one of the names.
        new AlertDialog.Builder(owner)
                .setTitle(R.string.reader_type)
                .setSingleChoiceItems(items, names.indexOf(prefs.getReaderType()), (dialog, which) -> {
                    prefs.setReaderType(items[which]);
                    owner.binding.readerTypeSetting.setText(owner.getString(R.string.reader_type) + ": " + items[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
