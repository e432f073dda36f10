/*
 * Callbacks for an invite-rank request: start, then success or error.
 */
package com.free.base.data.callback;

import com.free.base.bean.response.InviteRankResponse;

public interface InviteRankCallback {

    void onStart();

    void onSuccess(InviteRankResponse resp);

    void onError(String code, String msg);
}
