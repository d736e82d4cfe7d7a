/*
 * Shows one ad's position on a map and, once fine location permission is granted, keeps moving the
 * camera so it frames both the user and the ad. onCreate asks the map fragment for its map. The
 * map then calls back onMapReady, which places the marker and requests the permission. If the
 * permission is granted, it starts a location tracker whose updates move the camera; if refused,
 * it zooms on the ad alone. onDestroy stops that tracker and clears its listener.
 */
package com.quabedor.android.explorimmo.ui.ads

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.LocationUtilsKt.haversineDistance
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.legacy.GeopositionTracker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.tbruyelle.rxpermissions2.RxPermissions

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    /**
     * Stays null unless permission was granted; onDestroy only reaches it through safe calls.
     */
    private var myLocationTracker: GeopositionTracker? = null
    
    @SuppressLint("CheckResult")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Missing extras fall back to 0.0, so the marker then sits at latitude and longitude zero.
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lng = intent.getDoubleExtra("longitude", 0.0)
        val location = LatLng(lat, lng)
        
        mMap.addMarker(MarkerOptions().position(location))

        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if(granted){
                    mMap.isMyLocationEnabled = true

                    myLocationTracker = GeopositionTracker.getInstance(this)
                    myLocationTracker?.setOnAdvancedLocationListener(object : GeopositionTracker.AdvancedLocationListener(){
                        override fun onLocationChanged(location: Location) {
                            val latitude = location.latitude
                            val longitude = location.longitude

                            // Zoom out one level per step of the distance between the user and the ad
                            val distance = haversineDistance(latitude, lat, longitude, lng)
                            // Worked values: a distance of 4 takes the first branch, where the
                            // loop runs once for i = 0 and gives 11. A distance of 250 takes the
                            // second branch, runs for i = 100 and 201, and gives 8. A distance of
                            // 1000 gives 1 after nine steps, and anything under 100 in that branch
                            // keeps 10. A value of exactly 10 takes the first branch.
                            var zoom = 10.0f
                            if(distance.toFloat() in 0.0f..10.0f) {
                                zoom = 12.0f
                                for (i in 0..distance.toInt() step 25) {
                                    zoom -= 1
                                }
                            } else if(distance.toFloat() in 10.0f..1000.0f) {
                                for (i in 100..distance.toInt() step 101) {
                                    zoom -= 1
                                }
                            } else {
                                zoom = 1.0f
                            }
                            // The camera centres on the plain average of the two coordinate pairs.
                            val latLng = LatLng((latitude + lat) / 2, (longitude + lng) / 2)

                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
                        }
                    })

                    myLocationTracker?.setMode(1)
                    myLocationTracker?.startLocation()

                }else{
                    // Without permission the camera stays fixed on the ad at zoom 15.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f))
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onDestroy() {
        // The tracker outlives this screen: its updates stop and it lets go of this screen's listener.
        myLocationTracker?.stopLocation()
        myLocationTracker?.setOnAdvancedLocationListener(null)
        super.onDestroy()
    }
}
