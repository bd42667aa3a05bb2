/*
 * Overrides daTiKaList to load the answer card for a practice session. It posts the user id and
 * the "exercise_log_id" and "type" extras, signed, to the exercise card endpoint. On status 1 it
 * fills the inherited gridView with a new GvDaTiKaAdapter over the reply's data.
 */
package com.obmerex.activity.question;

import com.obmerex.adapter.GvDaTiKaAdapter;
import com.obmerex.mode.DaTiKaResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer card of a practice analysis: DaTiKaActivity's grid and result, over the practice log
 * ("exercise_log_id") instead of an exam log.
 */
public class LianxiDaTiKaActivity extends DaTiKaActivity {

    @Override
    public void daTiKaList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        // A missing extra gives null, and that null is put into the map.
        params.put("exercise_log_id", getIntent().getStringExtra("exercise_log_id"));
        // "all" 全部题 / "wrong" 错题，与解析页一致
        params.put("type", getIntent().getStringExtra("type"));
        // Signed after all three parameters are in the map, so the signature covers user_id,
        // exercise_log_id and type.
        params.put("sign", SignUtil.sign(params, this));

        OkGo.<String>post(Url.EXERCISE_CARD)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed before parsing, so the dialog closes whatever status comes
                        // back.
                        loadingDialog.dismiss();
                        DaTiKaResponse daTiKaResponse = new Gson().fromJson(s, DaTiKaResponse.class);
                        if (daTiKaResponse.status == 1) {
                            // A new adapter per reply replaces any earlier grid contents.
                            gridView.setAdapter(new GvDaTiKaAdapter(context, daTiKaResponse.data));
                        }
                    }
                });
    }
}
