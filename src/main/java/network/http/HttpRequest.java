/*
 * Performs a blocking HTTPS GET. execute appends queryParams to url, opens the connection with
 * 10-second connect and read timeouts, sends each entry put into requestHeaders, and reads the
 * whole body as UTF-8 text. The status code and body come back as an HttpResponse. The stream and
 * the connection are closed whether or not the request succeeds, and failures propagate as
 * IOException.
 */
package network.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP network request info.
 *
 */
public final class HttpRequest {

  public final String url;

  public final Map<String, String> queryParams;

  /**
   * Starts empty. Entries must be added before execute, which adds each one as a request property.
   */
  public final HashMap requestHeaders;

  public HttpRequest(String url, HashMap queryParams) {
    this.url = url;
    this.queryParams = queryParams;
    this.requestHeaders = new HashMap();
  }

  public HttpResponse execute() throws IOException {
    HttpsURLConnection httpsURLConnection = null;
    int requestCode;
    String responseString = null;
    InputStream inputStream = null;
    try {
      String httpUrl = appendQuery(this.url, this.queryParams);
      String logMessage = "GET Request URL: " + httpUrl;
      // 2 is the verbose level, so the URL is logged only when verbose logging is enabled for that
      // tag.
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", logMessage, null);
      }
      URL url = new URL(httpUrl);
      // The cast needs an https URL; a plain http URL gives a different connection class and fails
      // here with ClassCastException.
      httpsURLConnection = (HttpsURLConnection) url.openConnection();
      httpsURLConnection.setReadTimeout(10000);
      httpsURLConnection.setConnectTimeout(10000);
      httpsURLConnection.setRequestMethod("GET");

      for (Map.Entry<String, String> entry
          : (Set<Map.Entry<String, String>>) this.requestHeaders.entrySet()) {
        httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
      }

      httpsURLConnection.connect();
      requestCode = httpsURLConnection.getResponseCode();
      // For error statuses, HttpURLConnection throws from getInputStream, so such responses end as
      // an IOException rather than as an HttpResponse.
      inputStream = httpsURLConnection.getInputStream();
      if (inputStream != null) {
        responseString = convertStreamToString(inputStream);
      }
    } finally {
      if (inputStream != null) {
        inputStream.close();
      }
      if (httpsURLConnection != null) {
        httpsURLConnection.disconnect();
      }
    }

    return new HttpResponse(requestCode, responseString);
  }

  /** Appends params to the end of url. */
  public static String appendQuery(String url, Map<String, String> urlParams) {
    String formatted = formatedUrlParamsString(urlParams);
    if (formatted.isEmpty()) {
      return url;
    }
    // With params k=v, "api/x" becomes "api/x?k=v" and "api/x?a=1" becomes "api/x?a=1&k=v".
    // "api/x?a=1&" gets no second ampersand. Empty params return url unchanged.
    if (url.contains("?")) {
      return url + (!url.endsWith("&") ? "&".concat(formatted) : formatted);
    } else {
      return url + "?" + formatted;
    }
  }

  /**
   * Joins the entries as key=value pairs separated by &, in the map's iteration order, with keys
   * and values inserted as given; an empty map gives "".
   */
  private static String formatedUrlParamsString(Map<String, String> params) {
    StringBuilder bldr = new StringBuilder();
    Iterator<Map.Entry<String, String>> itr = params.entrySet().iterator();
    if (!itr.hasNext()) {
      return bldr.toString();
    }
    Map.Entry<String, String> param = itr.next();
    bldr.append(formatParam(param));
    while (itr.hasNext()) {
      param = itr.next();
      bldr.append("&").append(formatParam(param));
    }
    return bldr.toString();
  }

  private static String formatParam(Map.Entry<String, String> param) {
    // A null value leaves the part after = empty, so {a=null} formats as "a=".
    return param.getKey() + "=" + (param.getValue() != null ? param.getValue() : "");
  }

  /**
   * Reads chunks of up to 8192 chars until read returns -1, so a body of any length is gathered
   * whole into memory.
   */
  private static String convertStreamToString(InputStream is) throws IOException {
    Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
    char[] buffer = new char[8192];
    StringBuilder stringBuffer = new StringBuilder();
    int read;
    while ((read = reader.read(buffer)) != -1) {
      stringBuffer.append(buffer, 0, read);
    }
    return stringBuffer.toString();
  }
}
