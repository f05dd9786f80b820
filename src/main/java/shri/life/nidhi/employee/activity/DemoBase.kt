package shri.life.nidhi.employee.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the chart screens: each says how its chart is saved to the gallery. */
abstract class DemoBase : AppCompatActivity() {

    /**
     * Abstract, so every chart screen has to provide its own save.
     */
    protected abstract fun saveToGallery()
}
