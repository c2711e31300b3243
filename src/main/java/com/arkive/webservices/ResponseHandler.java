package com.arkive.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Hands every answer to the callback; any HTTP answer goes to getResponse (body null when not 2xx),
// a transport failure to getError. While isshowprogress is on, a progress dialog covers the request.
public class ResponseHandler implements Callback<JsonObject> {
    public static boolean isshowprogress = true;
    private final ResponseCallback callback;
    private Activity activity;
    private ProgressDialog dialog;

    public ResponseHandler(Context context, ResponseCallback callback, Call<JsonObject> call) {
        this.callback = callback;
        if (isshowprogress && context instanceof Activity && !((Activity) context).isFinishing()) {
            activity = (Activity) context;
            dialog = new ProgressDialog(context);
            dialog.setMessage("Loading...");
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        dismiss();
        callback.getResponse(response.code(), response.body());
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        dismiss();
        callback.getError(call);
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
