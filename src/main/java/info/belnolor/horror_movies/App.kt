/*
 * Starts the Paper and DialogX libraries and copies the stored animation, background and
 * dark-theme preferences into the AppSettings statics once per process. As the Application, its
 * onCreate runs before any activity reads those values. logEvent only writes its three strings,
 * space-separated, to logcat under tag "App".
 */
package info.belnolor.horror_movies

import android.app.Application
import android.util.Log
import com.kongzue.dialogx.DialogX
import io.paperdb.Paper
import settings.AppPreferences
import settings.AppSettings

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
        DialogX.init(this)
        val prefs = AppPreferences(this)
        AppSettings.animation = prefs.animation
        AppSettings.background = prefs.background
        AppSettings.darkTheme = prefs.darkTheme
    }

    companion object {
        @JvmStatic
        fun logEvent(event: String, screen: String, type: String) {
            Log.d("App", "$event $screen $type")
        }
    }
}
