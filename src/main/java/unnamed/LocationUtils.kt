/*
 * Gets one position from the platform LocationManager by choosing an enabled provider, and reports
 * it to the callback on the main thread.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper

/**
 * One-shot position fix from the platform location service.
 */
object LocationUtils {

    /**
     * Asks the first enabled provider (GPS, then network) for one fix; callback gets null when no
     * provider is enabled. The caller holds the location permission.
     */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun requestSingleLocation(context: Context, callback: (Location?) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is tried before network, so a device with both enabled reports a GPS position; a
        // disabled provider is passed over.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            callback(null)
            return
        }
        // Asks for one update only, delivered on the main looper's thread. If no position ever
        // arrives, the callback is not called at all.
        manager.requestSingleUpdate(provider, { location -> callback(location) }, Looper.getMainLooper())
    }
}
