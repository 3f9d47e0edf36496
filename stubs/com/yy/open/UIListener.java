// Stand-in for the YY open SDK (plain): the outcome of an authorization.
package com.yy.open;

import org.json.JSONObject;

public interface UIListener {
    void onSuccess(JSONObject json);

    void onCancel();

    void onError(OpenError error);
}
