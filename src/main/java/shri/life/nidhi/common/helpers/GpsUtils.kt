package shri.life.nidhi.common.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import shri.life.nidhi.application.AppConstants

/**
 * Makes sure location (GPS) is on, which Bluetooth printer discovery needs. When it is on the
 * listener hears true at once; when it is off the user is sent to the location settings, and the
 * activity gets the answer in onActivityResult with AppConstants.GPS_REQUEST.
 */
class GpsUtils(private val context: Context) {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun turnGPSOn(onGpsListener: onGpsListener?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onGpsListener?.gpsStatus(true)
        } else if (context is Activity) {
            context.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                AppConstants.GPS_REQUEST
            )
        }
    }

    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }
}
