/*
 * Sends one blocking form POST off the main thread, with the first string given to execute as the
 * URL-encoded app_name, and logs the service's status code. Any I/O failure becomes an error log,
 * so the caller never learns the outcome.
 */
package task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.util.AppUtils;

/**
 * Registers the app's name, the task's one parameter, with the link service: a form post of
 * app_name to AppUtils.serviceUrl.
 */
public class AppNameTask extends AsyncTask<String, Void, Void> {

    /** Takes the caller's context; the post itself needs none. */
    public AppNameTask(Context context) {
    }

    @Override
    protected Void doInBackground(String... names) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppUtils.serviceUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            OutputStream out = connection.getOutputStream();
            // names[0] must exist and be non-null: execute() with no arguments throws
            // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
            out.write(("app_name=" + URLEncoder.encode(names[0], "UTF-8")).getBytes("UTF-8"));
            out.close();
            Log.i("AppNameTask", "service answered " + connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            Log.e("AppNameTask", "could not post the app name", e);
        }
        return null;
    }
}
