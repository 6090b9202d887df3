/*
 * Login screen that either takes a password, with the email prefilled from the intent, or gets a
 * Facebook access token from the native app or WebViewActivity. It then posts the password or
 * token to the backend for the transaction named in the intent. Requests run on OkHttp inside
 * AsyncTasks, and LoginTask parses the reply. On status 200 or 400, LoginTask hands control back
 * to the shared WelvavioChecker by resuming its status polling. Failure paths go through
 * abortLogin, which tells the checker about an error and closes the screen, and pressing back
 * first deletes the login on the server and then aborts.
 */
package cz.welvavio.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppUtils;
import app.core.WelvavioChecker;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.sezamo.app.R;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import model.LoginResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    public Button facebookLoginButton;
    public TextView facebookOrText;
    public Button welvavioLoginButton;
    public TextView passwordReseView;
    public RelativeLayout loginOverlay;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;

    /**
     * Shared by LoginTask and LogoutTask; each request is a new call on this one client.
     */
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Parses the backend's JSON reply into a LoginResponse; LoginTask then overwrites its status
     * field with the HTTP code.
     */
    public final JsonAdapter<LoginResponse> adapter = new Moshi.Builder().build()
                                    .adapter(LoginResponse.class);

    /**
     * Identifies the login on the server and is substituted into the password-login,
     * Facebook-login and cancel URLs.
     */
    public String transactionId;
    /**
     * Sent as the raw Authorization header value on each request.
     */
    public String publicKey;
    public String forgotPasswordUrl;
    /**
     * When false, onCreate hides the Facebook button and its "or" label.
     */
    public boolean hasFacebook;

    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        // All configuration comes from the launching intent; a missing string extra leaves the
        // field null.
        transactionId = getIntent().getStringExtra("TRANSACTION_ID_EXTRA");
        publicKey = getIntent().getStringExtra("PUBLIC_KEY_EXTRA");
        String email = getIntent().getStringExtra("USER_EMAIL_KEY_EXTRA");
        forgotPasswordUrl = getIntent().getStringExtra("FORGOT_PASSWORD_URL_KEY_EXTRA");
        hasFacebook = getIntent().getBooleanExtra("HAS_FACEBOOK_EXTRA", false);

        facebookLoginButton = (Button) findViewById(R.id.facebook_login_button);
        facebookOrText = (TextView) findViewById(R.id.text_facebook_or);
        welvavioLoginButton = (Button) findViewById(R.id.welvavio_login_button);

        emailInput = (TextInputEditText) findViewById(R.id.input_email);
        passwordInput = (TextInputEditText) findViewById(R.id.input_password);

        if (!hasFacebook) {
            facebookLoginButton.setVisibility(View.GONE);
            facebookOrText.setVisibility(View.GONE);
        }

        // Pressing Done in the password field submits the same way as the login button and hides
        // the keyboard; returning true consumes the action, while other actions return false and
        // fall through to default handling.
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    welvavioLoginButton.performClick();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordInput.getApplicationWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // Prefills the email from the intent and focuses the password field, so the user normally
        // only has to type the password.
        if (emailInput != null) {
            emailInput.setText(email);
        }
        if (passwordInput != null) {
            passwordInput.requestFocus();
        }

        // Asks for the soft keyboard for the focused password field; SHOW_IMPLICIT lets the system
        // decline when input was not explicitly requested.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);

        passwordReseView = (TextView) findViewById(R.id.password_reset);
        loginOverlay = (RelativeLayout) findViewById(R.id.login_overlay);

        facebookLoginButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                boolean fbSuccessfullyLaunched = false;

                // Finds the native app by comparing each installed package's name with the package
                // name resource.
                List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(0);
                String packageName = LoginActivity.this.getResources().getString(R.string.welvavio_fb_package_name);
                for (PackageInfo info : installedPackages) {
                    if (info.applicationInfo.packageName.equals(packageName)) {
                        String appId = LoginActivity.this.getResources().getString(R.string.welvavio_facebook_app_id);
                        String className = LoginActivity.this.getResources().getString(R.string.welvavio_fb_login_class_name);
                        Intent intent = new Intent();
                        // Targets the app's login activity by explicit class name, passing the app
                        // id and the email scope; the token comes back in onActivityResult under
                        // request code 100.
                        intent.setClassName(packageName, className);
                        intent.putExtra("client_id", appId);
                        intent.putExtra("scope", "email");
                        try {
                            startActivityForResult(intent, 100);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            startActivityForResult(new Intent(LoginActivity.this, WebViewActivity.class), 101);
                        }
                        fbSuccessfullyLaunched = true;
                    }
                }
                // With no matching package installed, the web login is opened directly.
                if (!fbSuccessfullyLaunched) {
                    startActivityForResult(new Intent(LoginActivity.this, WebViewActivity.class), 101);
                }
            }
        });

        welvavioLoginButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // The overlay covers the form while the request runs; LoginTask or abortLogin
                // hides it again.
                loginOverlay.setVisibility(View.VISIBLE);
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                // JSONObject.quote escapes the password and wraps it in quotes, so a password such
                // as a"b is sent as {"password":"a\"b"} and stays valid JSON.
                RequestBody body = RequestBody.create(JSON, String.format("{\"password\":%s}", JSONObject.quote(passwordInput.getText().toString())));

                String loginUrl = AppUtils.getLoginUrl(LoginActivity.this);
                // The URL from AppUtils is used as a format pattern whose placeholder receives the
                // transaction id.
                String loginUrl2 = String.format(loginUrl, transactionId);
                Request postRequest = new Request.Builder()
                        .url(loginUrl2)
                        .post(body)
                        .header("Authorization", publicKey).build();
                new LoginTask().execute(postRequest);
            }
        });

        passwordReseView.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse(forgotPasswordUrl);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(webIntent);
            }

        });

    }

    /**
     * Error exit shared by failed requests, unexpected activity results and back navigation. It
     * hides the overlay, tells the shared checker that login finished, clears the checker's
     * checkRunning flag, reports an error to the checker's listener and closes the screen. The
     * checker calls are skipped when no instance exists.
     */
    public final void abortLogin() {
        loginOverlay.setVisibility(View.GONE);
        WelvavioChecker checker = WelvavioChecker.instance;

        if (checker != null) {
            checker.loginListener.onLoginFinished();
            checker.checkRunning = false;
            checker.listener.onError("Login activity error.");
        }
        finish();
    }

    /**
     * Shows a notice with only an OK button; the login screen stays open, so the user can try
     * again.
     */
    public final void showLoginFailedDialog() {
        String message = getResources().getString(R.string.welvavio_facebook_login_failed);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        String okText = getResources().getString(R.string.welvavio_ok);
        builder.setMessage(message);
        builder.setPositiveButton(okText, null);
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Request 100 is the native app and 101 is WebViewActivity. A received token is posted to the
     * backend, and a user-level failure only shows the failure dialog. Any other result code
     * aborts the whole login.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        String facebookToken = data.getStringExtra("access_token");
                        if (facebookToken != null) {
                            loginWithFacebookToken(facebookToken);
                        } else {
                            showLoginFailedDialog();
                        }
                        break;
                    // Cancelling the native app keeps the user on the form; for request 101,
                    // RESULT_CANCELED is not listed and falls to abortLogin.
                    case Activity.RESULT_CANCELED: {
                        showLoginFailedDialog();
                        break;
                    }
                    default:
                        abortLogin();
                }
                break;
            case 101:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        String facebookToken = data.getStringExtra("access_token");
                        loginWithFacebookToken(facebookToken);
                        break;
                    // WebViewActivity sets RESULT_BACK when the user presses back there.
                    case WebViewActivity.RESULT_BACK: {
                        showLoginFailedDialog();
                    }
                    break;
                    default:
                        abortLogin();
                }
                break;
        }
    }

    /**
     * Same flow as the password login, except that the token goes to a URL built from the base URL
     * resource joined with the Facebook auth path resource, with the transaction id filled into
     * the result.
     */
    public final void loginWithFacebookToken(String facebookToken) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, String.format("{\"facebook_token\":%s}", JSONObject.quote(facebookToken)));

        String fbLoginUrl = getResources().getString(R.string.welvavio_base_url) + getResources().getString(R.string.welvavio_fb_auth_rl);
        String loginUrl = String.format(fbLoginUrl, this.transactionId);

        Request postRequest = new Request.Builder()
                .header("Authorization", publicKey)
                .url(loginUrl)
                .post(body)
                .build();
        new LoginTask().execute(postRequest);
    }

    // Cancels the login on the server before the activity is closed.
    @Override
    public final void onBackPressed() {
        // The DELETE goes to the same URL as the password login; the activity only closes once it
        // completes, in LogoutTask.
        Request postRequest = new Request.Builder()
                .url(String.format(AppUtils.getLoginUrl(LoginActivity.this), transactionId))
                .delete()
                .header("Authorization", publicKey).build();

        new LogoutTask().execute(postRequest);
    }

    /**
     * Runs one request off the main thread. It returns a LoginResponse, or null on an I/O error or
     * any HTTP code other than 200 or 400.
     */
    public final class LoginTask extends AsyncTask<Request, Void, LoginResponse> {

        @Override
        public final LoginResponse doInBackground(Request... postRequests) {

            Request postRequest = postRequests[0];
            LoginResponse loginRespone = null;
            try {
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(postRequest));
                // The body is read and parsed before the code is checked, so replies with other
                // codes are consumed too and then discarded.
                String loginResponseString = response.body().string();
                loginRespone = adapter.fromJson(loginResponseString);
                if ((response.code() == 200) || (response.code() == 400)) {
                    // The HTTP code replaces any status the JSON carried; onPostExecute decides on
                    // this value alone.
                    loginRespone.status = response.code();
                } else {
                    loginRespone = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return loginRespone;
        }

        @Override
        public final void onPostExecute(LoginResponse loginRespone) {
            if (loginRespone != null) {
                int loginStatus = loginRespone.status;
                // Both 200 and 400 count as a finished login here. The checker takes over by
                // polling the transaction id from its last response, and the screen closes.
                if ((loginStatus == 200) || (loginStatus == 400)) {
                    loginOverlay.setVisibility(RelativeLayout.GONE);
                    WelvavioChecker checker = WelvavioChecker.instance;
                    if (checker != null) {
                        checker.loginListener.onLoginFinished();
                        checker.retryActive = false;
                        checker.pollStatus(checker.lastResponse.getTransaction_id());
                    }
                    finish();
                }
            } else {
                abortLogin();
            }
        }
    }

    /**
     * Sends the cancel request off the main thread, ignoring the response content and any I/O
     * error; closing the body releases the connection.
     */
    public final class LogoutTask extends AsyncTask<Request, Void, LoginResponse> {

        @Override
        public final LoginResponse doInBackground(Request... postRequests) {

            Request postRequest = postRequests[0];

            try {
                FirebasePerfOkHttpClient.execute(client.newCall(postRequest)).body().close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public final void onPostExecute(LoginResponse loginRespone) {
            // Whether or not the DELETE succeeded, the checker is told of an error and the screen
            // finishes. The inherited back handling then runs as well, because LoginActivity.super
            // bypasses the overridden onBackPressed and so avoids sending another DELETE.
            abortLogin();
            LoginActivity.super.onBackPressed();
        }
    }

}
