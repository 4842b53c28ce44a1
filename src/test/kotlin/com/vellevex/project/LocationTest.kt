/*
 * Checks that the project location screen opens on the stored point and can store a new one from
 * the device. The screen is opened from project settings, and each check reads the map camera's
 * target as a latitude-longitude pair. The device position is faked as the last known GPS fix
 * through Robolectric's shadow LocationManager. The locate toggle moves the camera there, and
 * confirm stores the point on the server. Reopening with the device elsewhere must show the stored
 * point, not the new fix.
 */
package com.vellevex.project

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.vellevex.project.ui.activity.LocationActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_project_location_layout.*
import kotlinx.android.synthetic.main.activity_project_setting_layout.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J21: the map opens on the stored point; locating moves it to where the device is, and that point is stored and shown again. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun locateAndStoreThePoint() {
        val state = server.server.state
        val app = RuntimeEnvironment.getApplication()
        val settings = openProjectSettings(state)
        settings.linearLayout_location_maintain.performClick()
        val map = Robolectric.buildActivity(LocationActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Reads the camera target as a (latitude, longitude) pair, so it can be compared in one
        // step.
        fun target(screen: LocationActivity) = screen.mapView.map.cameraPosition.target.let { it.latitude to it.longitude }
        // Before any locating, the map shows the fixture project's stored point.
        awaitMain { target(map) == 30.5928 to 114.3055 }
        assertEquals(30.5928 to 114.3055, target(map))

        // Both location permissions are granted before the toggle is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Replaces the GPS provider's last known fix with the given point.
        fun deviceAt(lat: Double, lon: Double) = shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
                LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })
        deviceAt(30.5072, 114.4134)
        map.im_location_toggle.performClick()
        map.btn_ok.performClick()
        // The success toast shows that the save round-trip has finished before the server row is
        // read.
        awaitMain { ShadowToast.getTextOfLatestToast() == "项目坐标设置成功！" }
        val point = state.find("locations", "projectId", "p1")!!
        // The server keeps the coordinates as strings with the same four decimals.
        assertEquals("30.5072" to "114.4134", point.str("latitude") to point.str("longitude"))

        // The device moves away, yet the reopened map must still open on the stored 30.5072,
        // 114.4134.
        deviceAt(31.2, 115.0)
        settings.linearLayout_location_maintain.performClick()
        val again = Robolectric.buildActivity(LocationActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        awaitMain { target(again) == 30.5072 to 114.4134 }
        assertEquals(30.5072 to 114.4134, target(again))
    }
}
