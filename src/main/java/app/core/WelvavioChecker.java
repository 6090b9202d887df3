/*
 * Runs a remote check in stages driven by one WelvavioChecker. beginCheck claims the checkRunning
 * flag, stores the JSON body and fills a LocationInfo with a persisted session id and the device's
 * wlan0 IPv4 address. When Google Play services are available, it hands that info to a
 * LocationTracker inside a PendingCheck, and that path comes back through dispatchCheck. Otherwise
 * it posts at once with SessionPostTask. Each parsed reply goes to handleResponse, which reports
 * accepted or rejected, opens LoginActivity for a login status, or polls again with
 * CheckRequestTask, retrying a limited number of times on failed polls.
 */
package app.core;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.sezamo.app.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import cz.ixlatia.app.ui.order.PaymentCallbackHandler;
import cz.ixlatia.app.usecases.user.LoginPromptUseCase;
import cz.welvavio.sdk.CheckRunningException;
import cz.welvavio.sdk.LoginActivity;
import cz.welvavio.sdk.model.CheckResponse;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.GoogleApiAvailability;

public final class WelvavioChecker {

    /**
     * Holds the checker built most recently; each construction overwrites it.
     */
    public static WelvavioChecker instance;

    public final LoginPromptListener loginListener;
    public final CheckListener listener;
    public final String authKey;
    public final Context context;
    public final OkHttpClient httpClient;
    public final String checkUrl;

    public final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    /**
     * True from beginCheck until a final outcome; a second beginCheck while it is set throws. A
     * login status leaves it set.
     */
    public boolean checkRunning;
    /**
     * Raw JSON request body, stored by beginCheck before any task is created and sent unchanged by
     * SessionPostTask.
     */
    public String body;
    /**
     * Set from the first POST reply; when a poll returns nothing, handleResponse retries with this
     * id, and with no id it ends with an error.
     */
    public String transactionId;
    public CheckResponse lastResponse;

    /**
     * Polls left in a retry sequence; set to 3 when the first failed poll starts retrying.
     */
    public int retryCount;
    /**
     * True once a null poll reply has started the retry sequence; any non-null reply clears it.
     */
    public boolean retried = false;
    /**
     * While true, pollStatus ends the check instead of polling once retryCount reaches zero.
     */
    public boolean retryActive = false;

    public WelvavioChecker(Context context, CheckListener listener, LoginPromptUseCase loginListener, String authKey) {
        this.context = context;
        this.listener = listener;
        this.loginListener = loginListener;
        this.authKey = authKey;
        // Only the connect timeout is shortened to 5 seconds; read and write timeouts keep
        // OkHttp's defaults.
        this.httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();

        // The POST goes to this URL, and polls go to it with the transaction id and a slash
        // appended, e.g. id T1 gives checkUrl + "T1/".
        this.checkUrl = context.getResources().getString(R.string.welvavio_base_url) +
                context.getResources().getString(R.string.welvavio_check_url);

        instance = this;
    }

    /**
     * The network call runs on an AsyncTask background thread; its result is handled in
     * SessionPostTask.onPostExecute on the main thread.
     */
    public final void postCheck(LocationInfo callback) {
        new SessionPostTask(callback).execute();
    }

    /** The location step's end (LocationTracker): the pending check is dispatched. */
    public final void deliver(LocationInfo callback) {
        dispatchCheck(this, callback);
    }

    /**
     * Each call builds a new PendingCheck and CheckDispatcher. start is used only when the new
     * dispatcher is neither busy, cancelled nor finished; in every other case its delegate is
     * resumed instead.
     */
    public static void dispatchCheck(WelvavioChecker checker, LocationInfo callback) {
        PendingCheck pendingCheck = new PendingCheck(checker, callback);
        CheckDispatcher dispatcher = new CheckDispatcher(checker.context, pendingCheck);
        if (!dispatcher.busy && !dispatcher.cancelled && !dispatcher.finished) {
            dispatcher.start();
        } else {
            dispatcher.delegate.resume();
        }
    }

    /**
     * Throws before changing any state if a check is already running, so body is never overwritten
     * mid-check. Only the session id and the IP end up in afterLocationCallback.
     */
    public final void beginCheck(String body) throws CheckRunningException {
        if (checkRunning) {
            throw new CheckRunningException();
        }
        this.checkRunning = true;
        this.body = body;

        LocationInfo afterLocationCallback = new LocationInfo();

        // The device values below are read but not sent; only the session id and the local IP are.
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        }

        String serial = Build.SERIAL;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == 0) {
            WifiInfo wiFiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (wiFiInfo != null) {
                String ssidGet = wiFiInfo.getSSID();
                if (ssidGet != null && !ssidGet.equals("") && !ssidGet.equals("0x") && !ssidGet.equals("<unknown ssid>")) {
                    String doubleTuple = ssidGet.substring(0, 1);
                    String doubleTupleBack = ssidGet.substring(ssidGet.length() - 1);
                    if (doubleTuple.equals("\"") && doubleTupleBack.equals("\"")) {
                        ssidGet.substring(1, ssidGet.length() - 1);
                    }
                }
            }
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == 0) {
            WifiInfo wiFiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (wiFiInfo != null) {
                wiFiInfo.getBSSID();
            }
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            telephonyManager.getSimOperatorName();
        }

        String osVersionGet = Build.VERSION.RELEASE;

        String deviceModelGet = Build.MANUFACTURER;

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        new Point().set(widthPixels, heightPixels);

        String deviceModelNameGet = Build.MODEL;

        Float totalSpace;
        try {
            totalSpace = AppUtils.bytesToGigabytes(new File(context.getFilesDir().getAbsoluteFile().toString()).getTotalSpace());
        } catch (NullPointerException e) {
            e.printStackTrace();
            totalSpace = null;
        }
        if (totalSpace != null) {
            totalSpace.floatValue();
        }

        Float usedSpace;
        try {
            float used = (float) new File(context.getFilesDir().getAbsoluteFile().toString()).getTotalSpace()
                    - new File(context.getFilesDir().getAbsoluteFile().toString()).getFreeSpace();
            if (used >= 0.0F) {
                usedSpace = AppUtils.bytesToGigabytes(used);
            } else {
                usedSpace = AppUtils.bytesToGigabytes(0.0F);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            usedSpace = null;
        }
        if (usedSpace != null) {
            usedSpace.floatValue();
        }

        // The session id persists in SESSION_ID_PREFERENCES across checks. A new 24-character id
        // is drawn with SecureRandom from AppUtils' alphanumeric set only when none is stored. If
        // commit fails, value stays null for this check and the next check tries again.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SESSION_ID_PREFERENCES", 0);
        String sessionId = sharedPreferences.getString("SESSION_ID", null);
        if (sessionId == null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Random random = new SecureRandom();
            char[] sessionChars = new char[24];
            for (int i = 0; i < sessionChars.length; i++) {
                sessionChars[i] = AppUtils.CharSets.getAlphanumericChars()[random.nextInt(AppUtils.CharSets.getAlphanumericChars().length)];
            }
            sessionId = new String(sessionChars);
            editor.putString("SESSION_ID", sessionId);
            if (!editor.commit()) {
                sessionId = null;
            }
        }
        afterLocationCallback.value = sessionId;

        String[] suPaths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/",
                "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        for (int i = 0; i < 8; i++) {
            String suPath = suPaths[i];
            if (new File(suPath + "su").exists()) {
                break;
            }
        }

        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Integer batteryLevel;
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level != -1 && scale != -1) {
                batteryLevel = Math.round((float) level / scale * 100.0F);
            } else {
                batteryLevel = null;
            }
        } else {
            batteryLevel = null;
        }
        if (batteryLevel != null) {
            batteryLevel.intValue();
        }

        TelephonyManager countryTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (countryTelephonyManager != null && countryTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            countryTelephonyManager.getSimCountryIso();
        }

        String systemLanguage = Locale.getDefault().getLanguage();
        String systemCountry = Locale.getDefault().getCountry();

        TimeZone.getDefault().getID();

        // Scans for the interface named wlan0 and takes its first non-loopback address with no
        // colon, which excludes IPv6. The labelled break leaves both loops at the first match.
        // With no such interface or no IPv4 address, deviceIp stays null and SessionPostTask sends
        // 0.0.0.0.
        String deviceIp = null;
        try {
            search:
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        String hostAddress = address.getHostAddress();
                        // IPv4 addresses only
                        if (hostAddress.indexOf(':') < 0) {
                            deviceIp = hostAddress;
                            break search;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        afterLocationCallback.name = deviceIp;

        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress == null) {
                    break;
                }
                StringBuilder builder = new StringBuilder();
                for (byte part : hardwareAddress) {
                    builder.append(String.format("%02X:", part));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                break;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launcherApps = context.getPackageManager().queryIntentActivities(launcherIntent, 0);
        Integer installedAppsCount = null;
        if (launcherApps.size() != 0) {
            installedAppsCount = launcherApps.size();
        }
        if (installedAppsCount != null) {
            installedAppsCount.intValue();
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Cursor phones = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (phones != null) {
                phones.getCount();
                phones.close();
            }
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            AppUtils.countImages(path, 0);
        }

        context.getResources().getString(R.string.welvavio_sdk_version);

        // Zero is the success code: a LocationTracker gets a PendingCheck holding the prepared
        // info and connects its apiClient. Any other result skips that step and posts right away.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            new LocationTracker(context, new PendingCheck(this, afterLocationCallback)).apiClient.connect();
        } else {
            postCheck(afterLocationCallback);
        }
    }

    /**
     * Any non-null reply first clears the retry state and keeps the reply in lastResponse.
     * accepted and rejected end the check. error falls through to the shared onError. login
     * notifies loginListener and starts LoginActivity with the transaction id, auth key, email,
     * reset URL and Facebook flag, leaving checkRunning set. Any other status polls again.
     */
    public static void handleResponse(WelvavioChecker instance, CheckResponse response) {
        if (response != null) {
            instance.retryActive = false;
            instance.retried = false;
            instance.lastResponse = response;
            switch (response.getStatus()) {
                case "accepted":
                    instance.checkRunning = false;
                    instance.listener.onAccepted(response.getTransaction_id());
                    return;
                case "rejected":
                    instance.checkRunning = false;
                    instance.listener.onRejected(response.getTransaction_id(), response.getReason());
                    return;
                // An explicit error status ends the check through the onError call at the end,
                // with the same generic message as a failure.
                case "error":
                    break;
                case "login":
                    // The LoginActivity intent is started from the stored context with no added
                    // flags.
                    instance.loginListener.onLoginRequired();
                    Intent intent = new Intent(instance.context, LoginActivity.class);
                    intent.putExtra("TRANSACTION_ID_EXTRA", response.getTransaction_id());
                    intent.putExtra("PUBLIC_KEY_EXTRA", instance.authKey);
                    intent.putExtra("USER_EMAIL_KEY_EXTRA", response.getEmail());
                    intent.putExtra("FORGOT_PASSWORD_URL_KEY_EXTRA", response.getPassword_reset_url());
                    intent.putExtra("HAS_FACEBOOK_EXTRA", response.hasFacebook());
                    instance.context.startActivity(intent);
                    return;
                default:
                    // "processing" and any other status keep polling
                    instance.pollStatus(response.getTransaction_id());
                    return;
            }
        } else {
            // Trace of consecutive failed polls: the first sets retryCount to 3 and polls; the
            // second and third lower it to 2 and 1 and poll; the fourth lowers it to 0, and
            // pollStatus then ends the check with onError. So at most three retry polls follow the
            // first failure.
            if (instance.transactionId != null) {
                if (!instance.retried) {
                    instance.retryCount = 3;
                    instance.retryActive = true;
                    instance.retried = true;
                    instance.pollStatus(instance.transactionId);
                    return;
                } else if (instance.retried && instance.retryCount > 0) {
                    instance.retryCount--;
                    instance.pollStatus(instance.transactionId);
                    return;
                } else if (instance.retried && instance.retryCount == 0) {
                    instance.retried = false;
                    instance.retryActive = false;
                }
            }
        }
        // Reached for an error status, for a null reply when no transaction id is known, and when
        // a retry sequence is already exhausted.
        instance.checkRunning = false;
        instance.listener.onError("Unknown response error.");
    }

    /**
     * Each poll task waits 500 ms on its background thread before the request. While a retry is
     * active with no count left, the check ends with an error instead of polling.
     */
    public final void pollStatus(String transactionId) {
        if (retryActive && retryCount > 0) {
            new CheckRequestTask(transactionId).execute();
        } else if (!retryActive) {
            new CheckRequestTask(transactionId).execute();
        } else {
            checkRunning = false;
            listener.onError("Unknown response error.");
        }
    }

    /**
     * Sends the initial check. The body goes as JSON, and the payload serialized by Moshi goes in
     * X-Mobile. X-Session carries the session id, X-Local-IP carries the IP as a one-element JSON
     * array, Authorization carries authKey, and X-Version is 1.
     */
    public final class SessionPostTask extends AsyncTask<Void, Void, CheckResponse> {
        public final LocationInfo payload;

        public SessionPostTask(LocationInfo payload) {
            this.payload = payload;
        }

        @Override
        public final CheckResponse doInBackground(Void... param) {
            CheckResponse response;

            // Reads the outer body field from the background thread; beginCheck has set it before
            // postCheck can run.
            RequestBody requestBody = RequestBody.create(jsonType, body);

            JsonAdapter<LocationInfo> jsonAdapter = new Moshi.Builder().build().adapter(LocationInfo.class);

            Buffer buffer = new Buffer();
            try {
                jsonAdapter.toJson(JsonWriter.of(buffer), payload);
            } catch (IOException e) {
                // Writing to an in-memory Buffer should not fail, so an IOException here is
                // rethrown as an AssertionError rather than reported through the listener.
                throw new AssertionError(e);
            }
            String mobile = buffer.readUtf8();

            String deviceIP = payload.name;
            if (deviceIP == null) {
                deviceIP = "0.0.0.0";
            }

            Request request = new Request.Builder()
                    .url(checkUrl)
                    .header("X-Session", payload.value)
                    .header("X-Mobile", mobile)
                    .header("X-Local-IP", "[\"" + deviceIP + "\"]")
                    .header("Authorization", authKey)
                    .header("X-Version", "1")
                    .post(requestBody)
                    .build();
            try {
                final Response httpResponse = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                // Only HTTP 200 is parsed. Other status codes, unreadable bodies and network
                // errors all return null, which onPostExecute reports as an error with no retry.
                if (httpResponse.code() == 200) {
                    try {
                        String responseBody = httpResponse.body().string();
                        response = new Moshi.Builder().build().adapter(CheckResponse.class).fromJson(responseBody);
                        return response;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                httpResponse.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(CheckResponse response) {
            if (response != null) {
                // The transaction id is stored before handleResponse runs, so a later failed poll
                // can retry with it.
                transactionId = response.getTransaction_id();
                handleResponse(WelvavioChecker.this, response);
            } else {
                checkRunning = false;
                listener.onError("Unknown response error.");
            }
        }
    }

    /**
     * Polls one transaction with a GET to checkUrl + id + "/". It follows the same 200-only
     * parsing as the POST, but a null result goes to handleResponse, which counts retries.
     */
    public final class CheckRequestTask extends AsyncTask<Void, Void, CheckResponse> {
        public final String transactionId;

        public CheckRequestTask(String transactionId) {
            this.transactionId = transactionId;
        }

        @Override
        public final CheckResponse doInBackground(Void... param) {
            CheckResponse response;

            try {
                // An interrupt only logs and cuts the wait short; the request is still sent.
                Thread.sleep(500);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

            Request request = new Request.Builder()
                    .url(checkUrl + transactionId + "/")
                    .header("Authorization", authKey)
                    .get()
                    .build();
            try {
                final Response httpResponse = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                if (httpResponse.code() == 200) {
                    try {
                        String responseBody = httpResponse.body().string();
                        response = new Moshi.Builder().build().adapter(CheckResponse.class).fromJson(responseBody);
                        return response;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                httpResponse.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(CheckResponse response) {
            handleResponse(WelvavioChecker.this, response);
        }
    }
}
