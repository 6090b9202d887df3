/*
 * Gets a single fused location fix, then hands the pending check's LocationInfo to its checker.
 * The constructor builds a LocationServices client and records whether the gps, network and
 * passive providers are enabled. Once connected, it requests updates if either location permission
 * is granted and starts a 1.5-second timer. The first location, the timer running out, a missing
 * permission or a lost connection each end the attempt by disconnecting and calling deliver.
 */
package app.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import androidx.core.content.ContextCompat;

public final class LocationTracker
implements GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener,
LocationListener
{
  public CountDownTimer timer;
  public final Context context;
  /**
   * Typed as LocationConsumer but always set from a PendingCheck, so the casts in the handlers
   * hold.
   */
  public final LocationConsumer callback;
  public final GoogleApiClient apiClient;
  public final boolean gpsEnabled;
  public final boolean networkEnabled;
  public final boolean passiveEnabled;
  
  public LocationTracker(Context context, PendingCheck pendingCheck)
  {
    this.context = context;
    this.callback = pendingCheck;
    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
    builder.addConnectionCallbacks(this);
    builder.addOnConnectionFailedListener(this);
    builder.addApi(LocationServices.API);
    apiClient = builder.build();
    // "location" is the LOCATION_SERVICE name. The provider checks run only once, so later changes
    // to the settings are not seen.
    LocationManager locationManager = (LocationManager) context.getSystemService("location");
    gpsEnabled = locationManager.isProviderEnabled("gps");
    networkEnabled = locationManager.isProviderEnabled("network");
    passiveEnabled = locationManager.isProviderEnabled("passive");
  }
  
  @Override
  public final void onLocationChanged(Location location)
  {
    // Cancelling first stops the timeout from delivering a second time after this fix.
    CountDownTimer timer = this.timer;
    if (timer != null) {
      timer.cancel();
    }
    apiClient.disconnect();
    PendingCheck pendingCheck = (PendingCheck) callback;
    location.getLatitude();
    location.getLongitude();
    LocationInfo locationInfo = pendingCheck.locationInfo;
    location.getAccuracy();
    pendingCheck.checker.deliver(locationInfo);
  }
  
  /**
   * Disconnects the client and hands over the result without a location.
   */
  public final void finish()
  {
    CountDownTimer timer = this.timer;
    if (timer != null) {
      timer.cancel();
    }
    apiClient.disconnect();
    PendingCheck pendingCheck = (PendingCheck) callback;
    pendingCheck.checker.deliver(pendingCheck.locationInfo);
  }
  
  @Override
  public final void onConnected(Bundle bundle)
  {
    LocationRequest request = new LocationRequest();
    request.setInterval(100L);
    request.setFastestInterval(100L);
    // Priority 102 is balanced power accuracy. At most five updates arrive, no closer than 100 ms
    // apart.
    request.setNumUpdates(5);
    request.setPriority(102);
    Context context = this.context;
    // A result of 0 means granted, so this gives up only when neither fine nor coarse permission
    // is held.
    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0
        && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0)
    {
      finish();
    }
    else
    {
      // onConnected must run on a thread with a prepared Looper; requestLocationUpdates checks it.
      LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
      // Gives up waiting for a location after 1.5 seconds
      timer = new CountDownTimer(1500L, 100L)
      {
        @Override
        public final void onFinish()
        {
          // There is no cancel here because the timer has already run out; otherwise this repeats
          // what finish does.
          LocationTracker tracker = LocationTracker.this;
          tracker.apiClient.disconnect();
          PendingCheck pendingCheck = (PendingCheck) tracker.callback;
          pendingCheck.checker.deliver(pendingCheck.locationInfo);
        }
        
        @Override
        public final void onTick(long millisUntilFinished) {}
      };
      timer.start();
    }
  }
  
  @Override
  public final void onConnectionSuspended(int cause)
  {
    finish();
  }
  
  @Override
  public final void onConnectionFailed(ConnectionResult result)
  {
    finish();
  }
}
