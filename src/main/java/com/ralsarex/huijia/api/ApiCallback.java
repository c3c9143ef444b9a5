/*
 * Base Retrofit callback that can show a progress dialog for the call, dismisses it on every
 * outcome, and sends results to onSuccess or to a single error chain. Subclasses implement
 * onSuccess and can hook the error chain at three depths: onError for everything, onFailure(code,
 * message) to replace the toast, or onRequestFailed to run after it. The constructor creates and
 * shows the dialog, so when showProgress is true it must run on the main thread.
 */
package com.ralsarex.huijia.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A 2xx reply goes to onSuccess (the body may be null). A non-2xx reply or a network failure goes
 * to onError, whose default passes on to onFailure(code, message): a toast, then onRequestFailed.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    private final Context context;

    private ProgressDialog progressDialog;

    public ApiCallback(Context context) {
        this(context, true);
    }

    /**
     * showProgress shows a progress dialog while the call runs, only when context is an Activity.
     */
    public ApiCallback(Context context, boolean showProgress) {
        this.context = context;
        // Only an Activity can host the dialog's window, and one that is finishing is skipped.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.show();
        }
    }

    public abstract void onSuccess(T data);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Dismissed before any subclass code runs, so the dialog is gone even if onSuccess throws
        // or starts another request.
        dismissProgress();
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }
        // The reply's JSON code and message win over the HTTP status and reason.
        String code = String.valueOf(response.code());
        String message = response.message();
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                // For example, a 400 reply with body {"code":"E1","message":"bad"} gives
                // onError("E1", "bad"). A body that is not a JSON object throws here and keeps
                // "400" and the HTTP reason.
                JsonObject json = JsonParser.parseString(errorBody.string()).getAsJsonObject();
                JsonElement jsonCode = json.get("code");
                if (jsonCode != null && !jsonCode.isJsonNull()) {
                    code = jsonCode.getAsString();
                }
                JsonElement jsonMessage = json.get("message");
                if (jsonMessage != null && !jsonMessage.isJsonNull()) {
                    message = jsonMessage.getAsString();
                }
            } catch (Exception e) {
                // Not a JSON object: the status and reason stay.
            } finally {
                // Closing the body frees the connection even when reading or parsing failed.
                errorBody.close();
            }
        }
        onError(code, message);
    }

    /**
     * A request that got no reply. Overriding this replaces the error path for network failures
     * only.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissProgress();
        // "-1" marks a failure with no HTTP status. If the throwable has no message it is null, so
        // no toast is shown, but onRequestFailed still runs.
        onError("-1", t.getMessage());
    }

    public void onError(String code, String message) {
        onFailure(code, message);
    }

    public void onFailure(String code, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        onRequestFailed();
    }

    protected void onRequestFailed() {
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Set to null so a later dismiss does nothing.
            progressDialog = null;
        }
    }
}
