package info.belnolor.horror_movies.view.activities

import android.os.Bundle
import base.BaseActivity
import info.belnolor.horror_movies.R
import settings.AppSettings

class OnlinePlayerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_player)
    }

    override fun onResume() {
        super.onResume()
        applyBackground(findViewById(R.id.bg), AppSettings.background)
        updateTheme()
    }
}
