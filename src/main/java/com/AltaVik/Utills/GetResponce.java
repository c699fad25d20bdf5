/*
 * Sends one form-encoded POST per task. call builds the url and OperationName pairs plus the
 * caller's fields, runs the task and blocks for its string. ask runs call on a new thread, parses
 * the reply and delivers its first entry through Answer on the main thread. doInBackground encodes
 * every pair after index 0 and reads the whole body, turning any IOException into text that starts
 * with "Toast".
 */
package com.AltaVik.Utills;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * Posts one API request. value.get(0) is the URL (key "url"); every later key/value pair is sent
 * as a form field. Callers wait with execute().get(), so it must not be awaited on the main
 * thread. The result is the response body, or a "Toast ..." text when the request failed.
 */
public class GetResponce extends AsyncTask<Void, Void, String> {
    /**
     * Parallel lists: key.get(i) pairs with value.get(i), and index 0 holds the target URL rather
     * than a form field.
     */
    private final ArrayList<String> key;
    private final ArrayList<String> value;

    public GetResponce(Context context, ArrayList<String> key, ArrayList<String> value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Sends the operation op to ApiConstants.BaseUrl with fields given as name, value, name,
     * value... and waits for the answer; call it off the main thread.
     */
    public static String call(Context context, String op, String... fields) throws ExecutionException, InterruptedException {
        ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OperationName"));
        ArrayList<String> value = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, op));
        // fields must come in name, value pairs; an odd count makes fields[i + 1] run past the end
        // and throw.
        for (int i = 0; i < fields.length; i += 2) {
            key.add(fields[i]);
            value.add(fields[i + 1]);
        }
        // get() blocks the calling thread until doInBackground has returned the body.
        return new GetResponce(context, key, value).execute().get();
    }

    /**
     * Receives the first entry of an answer on the main thread, or null when the request failed.
     */
    public interface Answer {
        void onAnswer(JSONObject first);
    }

    /**
     * Sends op with its fields off the main thread and hands the first entry of the answer to
     * answer on the main thread.
     */
    public static void ask(final Activity activity, final String op, final Answer answer, final String... fields) {
        new Thread() {
            public void run() {
                JSONObject first;
                try {
                    // Expects a JSON object whose key equals op and holds an array. For op "x" and
                    // body {"x":[{"a":1}]}, answer receives {"a":1}.
                    first = new JSONObject(call(activity, op, fields)).getJSONArray(op).getJSONObject(0);
                } catch (Exception e) {
                    // Any failure reaches answer as null: the "Toast ..." text that is not JSON, a
                    // missing key, or an empty array.
                    first = null;
                }
                // Copied into a final local so the Runnable can capture it.
                final JSONObject shown = first;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(shown);
                    }
                });
            }
        }.start();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            StringBuilder form = new StringBuilder();
            // Starting at 1 skips the URL. Keys [url, OperationName, m] with values [base, op, 5]
            // give OperationName=op&m=5.
            for (int i = 1; i < key.size(); i++) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(key.get(i), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(value.get(i)), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(value.get(0)).openConnection();
            // A connect or read timeout throws an IOException and so ends in the "Toast" text
            // below.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // getInputStream throws IOException for an HTTP error status, so such replies also
            // become the "Toast" text.
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) body.append(line);
            in.close();
            return body.toString();
        } catch (IOException e) {
            return "Toast No connection to the server: " + e.getMessage();
        }
    }
}
