/*
 * Checks, through a Google API client, whether a list request returns any items, and reports the
 * outcome to a LocationCallback. The connection callbacks drive the flow: onConnected starts a
 * CheckTask, while a suspended or failed connection reports failure at once. The task blocks on
 * the request off the main thread. Back on the main thread it maps a non-empty list to onSuccess
 * and an empty one to onFailure.
 */
package app.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

import requests.ListRequest;
import services.ListResult;
import services.ServiceApis;

public final class ApiChecker
implements GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener
{
  public GoogleApiClient apiClient;
  public final LocationCallback callback;
  
  /**
   * The CheckCallback is stored in a LocationCallback field, so it must implement that interface.
   * The constructor builds the client but does not connect it.
   */
  public ApiChecker(Context context, CheckCallback checkCallback)
  {
    if (apiClient == null)
    {
      GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
      builder.l.add(this);
      builder.m.add(this);
      builder.a(ServiceApis.API);
      apiClient = builder.b();
    }
    callback = checkCallback;
  }
  
  @Override
  public final void onConnected(Bundle bundle)
  {
    new CheckTask().execute(new LocationCallback[] { callback });
  }
  
  @Override
  public final void onConnectionSuspended(int cause)
  {
    callback.onFailure();
  }
  
  @Override
  public final void onConnectionFailed(ConnectionResult result)
  {
    callback.onFailure();
  }
  
  public final class CheckTask
  extends AsyncTask<LocationCallback, Void, List>
  {
    public LocationCallback callback;
    
    @Override
    public final List doInBackground(LocationCallback... callbacks)
    {
      callback = callbacks[0];
      Api<ServiceApis.Options> api = ServiceApis.API;
      GoogleApiClient client = ApiChecker.this.apiClient;
      // await blocks until the result arrives, which is why this runs in doInBackground rather
      // than on the main thread.
      return ((ListResult) client.d(new ListRequest(client)).await()).getItems();
    }
    
    @Override
    public final void onPostExecute(List result)
    {
      if (result.size() > 0) {
        callback.onSuccess();
      } else {
        callback.onFailure();
      }
      // This runs after either outcome, once the callback has been told.
      ApiChecker.this.apiClient.c();
    }
  }
}
