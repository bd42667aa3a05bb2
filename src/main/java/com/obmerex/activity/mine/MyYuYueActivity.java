/*
 * Lists the user's appointments and acts on each row through the adapter's callbacks: entering a
 * live room, phoning the contact, or cancelling. initData shows the loading dialog and posts a
 * signed request; the reply's nested appointments list feeds the adapter and picks the empty or
 * normal view. Cancelling takes two steps: the row callback stores the appointment in dataBean and
 * opens a dialog, and the dialog's confirm callback sends that appointment's id in a signed cancel
 * request, after which the list is fetched again.
 */
package com.obmerex.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.MyYuYueListAdapter;
import com.obmerex.dialog.CancleYuYueDialog;
import com.obmerex.mode.YuYueListBean;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Package com.obmerex.activity.mine
 * @Description: 我的预约
 */
public class MyYuYueActivity extends BaseActivity implements MyYuYueListAdapter.EnterLiveListener,
        CancleYuYueDialog.CancleListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Sends its row actions back to this activity through setEnterLive in initData.
     */
    private  MyYuYueListAdapter myYuYueListAdapter;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    /**
     * Appointment whose cancel dialog is open; set by the row callback and read by the no-argument
     * cancleYuYue when the dialog confirms.
     */
    private YuYueListBean.DataBean.AppointmentsBean dataBean;

    @Override
    protected int setContent() {
        return R.layout.activity_my_yuyue;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的预约");
        myYuYueListAdapter = new MyYuYueListAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(myYuYueListAdapter);
        // Links ldl to rv so the showEmpty and showSuccess calls in yuYueList act on the list
        // area.
        ldl.setBindView(rv);
        myYuYueListAdapter.setEnterLive(this);
        loadingDialog.show();
        yuYueList();
    }

    @Override
    protected void setListener() {

    }

    public void yuYueList(){
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        // The signature is taken over user_id alone, before sign itself is put in the map.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.MY_APPOINTMENT).params(params).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                YuYueListBean yuYueListBean = gson.fromJson(s, YuYueListBean.class);
                // A status other than 1 leaves the current rows and view state as they are.
                if(yuYueListBean.status == 1){
                    // Appointments sit one level down, under data.
                    List<YuYueListBean.DataBean.AppointmentsBean> data = yuYueListBean.data.appointments;
                    myYuYueListAdapter.setData(data);
                    // A size of 0 shows the empty state and anything larger shows the list.
                    if(data.size()<=0){
                        ldl.showEmpty();
                    }else {
                        ldl.showSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void enterLive(YuYueListBean.DataBean.AppointmentsBean.LiveDataBean liveDataBean) {
        // A missing live block or an empty roomID cannot open a room, so the user is told and
        // nothing is entered.
        if(liveDataBean == null || TextUtils.isEmpty(liveDataBean.roomID)){
            showToast("暂无直播");
            return;
        }
        // roomID must be numeric text or Long.valueOf throws NumberFormatException.
        String roomID = liveDataBean.roomID;
        // The room opens as a Student, with userNumber passed as text; an SDK error message is
        // shown as a toast.
        LiveSDKWithUI.enterRoom(this,
                Long.valueOf(roomID) , liveDataBean.apiSign,
                new LiveSDKWithUI.LiveRoomUserModel(
                        liveDataBean.userName,
                        liveDataBean.userAvatar,
                        String.valueOf(liveDataBean.userNumber),
                        LPConstants.LPUserType.Student), new LiveSDKWithUI.LiveSDKEnterRoomListener() {
            @Override
            public void onError(String errorInfo) {
                showToast(errorInfo);
            }
        });
    }

    @Override
    public void zixun(YuYueListBean.DataBean.AppointmentsBean appointmentsBean) {
        // Phoning goes through ziXunCourse, which first asks for the call permission.
        ziXunCourse(appointmentsBean);
    }

    @Override
    public void cancleYuYue(YuYueListBean.DataBean.AppointmentsBean appointmentsBean) {
        // Stored before the dialog opens, because the dialog's confirm callback carries no
        // appointment.
        dataBean = appointmentsBean;
        CancleYuYueDialog cancleYuYueDialog = new CancleYuYueDialog(this);
        cancleYuYueDialog.show();
        // This activity receives the dialog's confirm as the no-argument cancleYuYue.
        cancleYuYueDialog.setcancleListener(this);
    }

    /**
     * Sends one cancel request for the given id as text; sign covers user_id and appointment_id.
     */
    public void cancleYuYue(String appointment_id){
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("appointment_id", appointment_id);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.CANCEL_APPOINTMENT).params(params).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    // Only status is read; if it is missing or the body is not JSON, the exception
                    // is printed and the list is not reloaded.
                    JSONObject jsonObject = new JSONObject(s);
                    if(jsonObject.getInt("status") == 1){
                        // A full reload drops the cancelled row rather than removing it locally.
                        yuYueList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Defers entirely to DialogCallback's error handling.
                super.onError(call, response, e);
            }
        });
    }

    public void ziXunCourse(YuYueListBean.DataBean.AppointmentsBean data){
        // ACTION_CALL needs CALL_PHONE, so the call starts only from the granted branch; a refusal
        // does nothing.
        PermissionsUtil.requestPermission(MyYuYueActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if(data != null){
                    // Dials data.mobile directly rather than opening the dialer for confirmation.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.mobile));
                    startActivity(intent);
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * 取消预约
     */
    @Override
    public void cancleYuYue() {
        // Uses the dataBean stored by the row callback, with its id turned into text.
        loadingDialog.show();
        cancleYuYue(""+dataBean.id);
    }
}
