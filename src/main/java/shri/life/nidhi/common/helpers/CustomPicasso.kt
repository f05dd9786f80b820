package shri.life.nidhi.common.helpers

import android.content.Context
import com.squareup.picasso.Picasso

/** The app's one Picasso, built on the application context. */
object CustomPicasso {
    private var picasso: Picasso? = null

    @JvmStatic
    fun with(context: Context): Picasso {
        if (picasso == null) picasso = Picasso.Builder(context.applicationContext).build()
        return picasso!!
    }
}
