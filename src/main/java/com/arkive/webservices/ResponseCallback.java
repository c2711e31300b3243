/*
 * Receives a request's outcome: status code and body, or the failed call.
 */
package com.arkive.webservices;

import com.google.gson.JsonObject;

import retrofit2.Call;

public interface ResponseCallback {
    void getResponse(int code, JsonObject body);

    void getError(Call<JsonObject> call);
}
