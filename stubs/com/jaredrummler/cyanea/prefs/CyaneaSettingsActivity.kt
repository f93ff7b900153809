// Stands in for outside code: Cyanea's theme settings screen; here one button per colour of
// R.array.common_colors, a tap stores that colour as the theme colour.
package com.jaredrummler.cyanea.prefs

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.jaredrummler.cyanea.Cyanea
import info.belnolor.horror_movies.R

class CyaneaSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        for (color in resources.getIntArray(R.array.common_colors)) {
            val button = Button(this)
            button.text = String.format("#%06X", color and 0xFFFFFF)
            button.setBackgroundColor(color)
            button.setOnClickListener {
                // Sets primary and background to one colour, whereas Cyanea's own settings screen
                // lets each theme colour be picked separately.
                Cyanea.instance(this).setThemeColor(color)
                finish()
            }
            column.addView(button)
        }
        val scroll = ScrollView(this)
        scroll.addView(column)
        setContentView(scroll)
    }
}
