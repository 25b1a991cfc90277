// Stand-in for Facebook's SDK: the sign-in callback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    /**
     * No onCancel or onError, unlike the SDK.
     */
    void onSuccess(RESULT result);
}
