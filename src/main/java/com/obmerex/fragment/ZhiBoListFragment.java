/*
 * Lists a course's live sessions in an expandable list, using course data that the host passes in
 * through setData before init runs. Only one group is expanded at a time. As the adapter's
 * PlayCourseListener, the fragment first checks that the course is bought (courses of type "gk"
 * are exempt). For a live section it then checks the start time, fetches signed room data and
 * enters the room through LiveSDKWithUI. For a replay it fetches replay data and opens PBRoomUI,
 * and exercise taps open either the answering screen or the explanation screen. setRefreshData
 * later pushes new data into the existing adapter.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.obmerex.R;
import com.obmerex.activity.course.ZuoTiActivity;
import com.obmerex.activity.course.ZuoTiJieXiActivity;
import com.obmerex.adapter.ExpandListViewCourseAdapter;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.LiveOrHfResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播
 */

public class ZhiBoListFragment extends BaseFragment implements ExpandListViewCourseAdapter.PlayCourseListener {

    @BindView(R.id.lv)
    ExpandableListView lv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    /**
     * Set by setData or setRefreshData; when it is null, init builds nothing and the purchase
     * checks are skipped.
     */
    private CourseDetailResponse.DataBean data;
    private ExpandListViewCourseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_zhibo;
    }

    @Override
    protected void init() {
        // The adapter is created only on this path, and setRefreshData depends on it, so data must
        // be non-null when init runs.
        if (data != null) {
            adapter = new ExpandListViewCourseAdapter(getActivity(), data.zhibo, data.course.type);
            lv.setAdapter(adapter);
            ldl.setBindView(lv);

            if (data.zhibo != null && data.zhibo.size() > 0) {
                // Opening the first group fires the expand listener, which collapses every other
                // group.
                lv.expandGroup(0);
                ldl.showSuccess();
            } else {
                ldl.showEmpty();
            }
            adapter.setListener(this);
        }
    }

    @Override
    protected void addListeners() {
        lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Gives accordion behaviour. With 3 groups, expanding group 1 collapses groups 0
                // and 2, leaving only the tapped group open.
                int groupCount = lv.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (groupPosition != i) {
                        lv.collapseGroup(i);
                    }
                }
            }
        });
    }

    public void setData(CourseDetailResponse.DataBean data) {
        this.data = data;
    }

    @Override
    public void playCourse(CourseDetailResponse.DataBean.ChaptersBean.SectionsBean sectionsBean, String session_id, int status) {//status 0 直播 1回放
        //判断课程是否购买 免费课除外
        if (data != null && data.course != null && data.course.is_buyed != 1 && !"gk".equals(data.course.type)){
            showToast("请先购买课程");
            return;
        }
        if (status == 0) {//直播
            //判断课程开始时间
            String date = Util.getDate(new Date(sectionsBean.start_time * 1000l));
            long diffent = Util.getTimeDiffent(date, 3);
            // The difference from Util.getTimeDiffent in mode 3 is compared against 30, matching
            // the 30-minute rule in the toast. Values of 30 or less, negatives included, let the
            // user in.
            if (diffent > 30) {
                showToast("请在上课开始30分钟之内进入直播间");
            } else {
                // The dialog opened here is dismissed at the start of the request's onSuccess.
                loadingDialog.show();
                getLiveData(sectionsBean, session_id);
            }
        } else if (status == 1) {//回放

            loadingDialog.show();
            getHfData(sectionsBean, session_id);
        }
    }

    @Override
    public void goLianxi(int sectionId, int type, int state, int item, long startTime) {
        if (data != null && data.course != null && data.course.is_buyed != 1 && !"gk".equals(data.course.type)){
            showToast("请先购买课程");
            return;
        }
        //计算距课程开始时间（结果未使用）
        String date = Util.getDate(new Date(startTime * 1000l));
        long diffent = Util.getTimeDiffent(date, 3);

        // Type 0 always opens the answering screen. Otherwise only state 1 opens the explanation
        // screen, and any other state does nothing.
        if (type == 0) {
            Intent i = new Intent(getActivity(), ZuoTiActivity.class);
            i.putExtra("section_id", "" + sectionId);
            i.putExtra("courseType", data.course.type);
            getActivity().startActivity(i);
        } else if (state == 1) {
            Intent i = new Intent(getActivity(), ZuoTiJieXiActivity.class);
            i.putExtra("section_id", "" + sectionId);
            i.putExtra("courseType", data.course.type);
            startActivity(i);
        }

    }


    /**
     * 直播
     *
     * @param sectionsBean
     */
    public void getLiveData(CourseDetailResponse.DataBean.ChaptersBean.SectionsBean sectionsBean, String session_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", getUserId());
        // The session id given by the adapter is sent under the key "type".
        params.put("type", session_id);
        params.put("section_id", sectionsBean.id + "");
        params.put("sign", SignUtil.sign(params, getActivity()));
        OkGo.post(Url.GET_LIVE_DATA)
                .params(params)
                .execute(new DialogCallback(getActivity(), loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt and getString throw JSONException when a key is missing, and
                            // the catch below turns that into a parse-failure toast.
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                //成功数据
                                LiveOrHfResponse response1 = new Gson().fromJson(s, LiveOrHfResponse.class);
                                // If live_data is absent, the user sees nothing further, because
                                // the dialog was already dismissed.
                                if (response1.data.live_data != null) {
                                    LiveOrHfResponse.DataBean.LiveDataBean live_data = response1.data.live_data;
                                    if (TextUtils.isEmpty(live_data.roomID)) {
                                        showToast("暂无直播");
                                        return;
                                    }
                                    // roomID must be a decimal number string, because Long.valueOf
                                    // rejects anything else with NumberFormatException.
                                    long id = Long.valueOf(live_data.roomID);

                                    // Enters as a Student, with the user number passed as a
                                    // string. Any entry failure message from the SDK is shown as a
                                    // toast.
                                    LiveSDKWithUI.enterRoom(getActivity(), id, live_data.apiSign, new LiveSDKWithUI.LiveRoomUserModel(live_data.userName, live_data.userAvatar, String.valueOf(live_data.userNumber), LPConstants.LPUserType.Student), new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                        @Override
                                        public void onError(String errMsg) {
                                            showToast(errMsg);
                                        }
                                    });
                                }
                            } else {
                                showToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据解析失败");
                        }
                    }


                });
    }

    /**
     * 回放
     *
     * @param sectionsBean
     */
    public void getHfData(CourseDetailResponse.DataBean.ChaptersBean.SectionsBean sectionsBean, String session_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", getUserId());
        params.put("type", session_id);
        params.put("section_id", sectionsBean.id + "");
        params.put("sign", SignUtil.sign(params, getActivity()));
        OkGo.post(Url.GET_HF_DATA)
                .params(params)
                .execute(new DialogCallback(getActivity(), loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Unlike getLiveData, msg is read later with optString, so a reply
                            // without msg produces an empty toast instead of an exception.
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                //成功数据
                                LiveOrHfResponse response1 = new Gson().fromJson(s, LiveOrHfResponse.class);
                                if (response1.data.hf_data != null) {
                                    LiveOrHfResponse.DataBean.HfDataBean hf_data = response1.data.hf_data;

                                    int hf_status = hf_data.hf_status;
                                    String hf_room_id = hf_data.hf_room_id;

                                    // Replay starts only when hf_status is 100 and a room id is
                                    // present; every other combination shows "暂无回放".
                                    if (hf_status == 100 && !TextUtils.isEmpty(hf_room_id)) {
                                        //进入回放
                                        PBRoomUI.enterPBRoom(getActivity(), hf_room_id, hf_data.hf_token, "-1", new PBRoomUI.OnEnterPBRoomFailedListener() {
                                            @Override
                                            public void onEnterPBRoomFailed(String errMsg) {
                                                showToast(errMsg);
                                            }
                                        });
                                    } else {
                                        showToast("暂无回放");
                                    }
                                }
                            } else {
                                showToast(jsonObject.optString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据解析失败");
                        }
                    }


                });
    }

    /**
     * Replaces the data and refreshes the adapter's live list. It requires init to have already
     * created the adapter, and it does not change the LoadDataLayout's empty or success state.
     */
    public void setRefreshData(CourseDetailResponse.DataBean mData) {
        this.data = mData;
        adapter.setData(mData.zhibo);
    }
}
