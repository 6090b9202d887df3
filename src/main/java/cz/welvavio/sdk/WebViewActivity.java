/*
 * Web fallback for Facebook login that loads the configured Facebook app URL, with the app id
 * filled in and JavaScript enabled, and watches its navigations for an access token. The first
 * navigated URL containing access_token ends the activity with RESULT_OK and the token in the
 * access_token extra. Pressing back ends it with RESULT_BACK, which LoginActivity answers with its
 * failure dialog.
 */
package cz.welvavio.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sezamo.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class WebViewActivity extends Activity {

    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    /**
     * Starts at RESULT_FIRST_USER, so it cannot collide with the platform's OK and canceled codes.
     */
    static final int RESULT_BACK = Activity.RESULT_FIRST_USER;

    @Override
    public final void finish() {
        // Detaches the WebView and all other views from the window before finishing.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();

        view.removeAllViews();
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        // The result has to be set before finishing for the caller to receive RESULT_BACK.
        setResult(WebViewActivity.RESULT_BACK);
        finish();
        super.onBackPressed();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview);

        final String fbAppId = getResources().getString(R.string.welvavio_facebook_app_id);
        final String fbAppUrl = String.format(getResources().getString(R.string.welvavio_facebook_app_url), fbAppId);

        WebView webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("access_token")) {

                    String accessToken = "";
                    try {
                        // Takes the value up to the next &, so a URL ending
                        // #access_token=abc&expires_in=60 yields abc; if nothing matches, the
                        // extra stays an empty string.
                        Pattern pattern = java.util.regex.Pattern.compile("access_token=([^&]+)");
                        Matcher matcher = pattern.matcher(url);
                        if (matcher.find())
                            accessToken = matcher.group().replace("access_token=", "");
                    } catch (PatternSyntaxException e) {
                        e.printStackTrace();
                    }
                    Intent data = new Intent();
                    data.putExtra("access_token", accessToken);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // Other URLs load in this same WebView rather than a browser; returning true
                    // tells the WebView the navigation was handled.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.loadUrl(fbAppUrl);

    }
}
