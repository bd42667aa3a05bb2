/*
 * Runs a refund-application screen for a book order. initData reads the ids from the launching
 * Intent and calls getInfo, which fills the order summary, the reason, type and mail-status option
 * lists, and any earlier application. The tap handlers and submitRefund later read that state.
 * Photos reach selectList from the picture selector or by downloading an earlier application's
 * photos, and submitRefund sends them base64-encoded with the form. A successful submit opens the
 * refund detail screen, finishes this one and posts an EventBus event.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.LianxiGridImageAdapter;
import com.obmerex.dialog.ChooseStatusDialog;
import com.obmerex.dialog.ChooseTypeDialog;
import com.obmerex.dialog.TakePhotoDialog;
import com.obmerex.mode.ApplyRefundInfoResponse;
import com.obmerex.mode.ApplyRefundResponse;
import com.obmerex.utils.BitmapUtil;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.FullyGridLayoutManager;
import com.obmerex.widget.GlideEngine;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the photo dialog's listener and the grid adapter's add-picture listener, so the
 * grid's add cell opens TakePhotoDialog and the camera or gallery choice is handled here.
 */
public class ApplyRefundActivity extends BaseActivity implements TakePhotoDialog.OnDialogListener, LianxiGridImageAdapter.onAddPicClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_refund_reason_label)
    TextView tvRefundReasonLabel;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.rl_refund_reason)
    RelativeLayout rlRefundReason;
    @BindView(R.id.tv_refund_des_label)
    TextView tvRefundDesLabel;
    @BindView(R.id.et_refund_des)
    EditText etRefundDes;
    @BindView(R.id.rv_add_photo)
    RecyclerView rvAddPhoto;
    @BindView(R.id.tv_refund_type_label)
    TextView tvRefundTypeLabel;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.rl_refund_type)
    RelativeLayout rlRefundType;
    @BindView(R.id.tv_refund_status_label)
    TextView tvRefundStatusLabel;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.rl_refund_status)
    RelativeLayout rlRefundStatus;
    @BindView(R.id.tv_refund_money_label)
    TextView tvRefundMoneyLabel;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;


    /**
     * Both dialogs are created on the first tap of their row and reused afterwards, so the
     * first-open preselection in setListener runs only once per dialog.
     */
    private ChooseTypeDialog chooseTypeDialog;
    private ChooseStatusDialog chooseStatusDialog;

    /**
     * book_id comes from the Intent and is sent only to getInfo; book_ids is filled from the
     * server's info.book_id and is what submitRefund sends.
     */
    private String book_id;
    private String order_id;
    private String refund_order_id;
    private String book_ids;
    private String title;

    /**
     * refundReason and des are read from the views when submit is tapped; refundType and
     * refundStatus hold display names restored from an earlier application or set by the pickers.
     */
    private String refundReason;
    private String refundType;
    private String refundStatus;
    private String des;
    /**
     * These lists stay null until getInfo gets status 1; the tap handlers and pickers index into
     * them.
     */
    private List<ApplyRefundInfoResponse.DataBean.ReasonBean> reason;
    private List<ApplyRefundInfoResponse.DataBean.TypeBean> types;
    private List<ApplyRefundInfoResponse.DataBean.MailStatusBean> mail_status;


    /**
     * Item count from info.num, shown as "x" plus the count and sent as refund_num, so 2 shows
     * "x2" and sends "2".
     */
    private int num;

    /**
     * Set to the first reason's id once getInfo succeeds, then replaced by an earlier
     * application's reason_id or by the reason picker.
     */
    private int reason_id;

    /**
     * -1 means nothing chosen yet, and submit refuses to send while either id is -1; it changes
     * from -1 on first dialog open, a dialog choice or a restored application.
     */
    private int refundType_id = -1;
    private int refundStatus_id = -1;

    private TakePhotoDialog takePhotoDialog;
    private LianxiGridImageAdapter myvideoAdapter;
    /**
     * All photos for the request, in arrival order. onActivityResult and downloadPhoto append to
     * it, and submitRefund encodes every entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the path of the photo currently being encoded inside submitRefund's loop.
     */
    private String path;

    @Override
    protected int setContent() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; until this runs they are null.
        ButterKnife.bind(this);

    }


    @Override
    protected void initData() {

        // getStringExtra returns null for a missing extra, and these values go straight into
        // getInfo's request map.
        order_id = getIntent().getStringExtra("order_id");
        refund_order_id = getIntent().getStringExtra("refund_order_id");
        book_id = getIntent().getStringExtra("book_id");
        title = getIntent().getStringExtra("title");


        tvTitle.setText("申请退款");
        // Three-column grid for the photo thumbnails and the adapter's add cell.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvAddPhoto.setLayoutManager(manager);
        myvideoAdapter = new LianxiGridImageAdapter(this, this);
        rvAddPhoto.setAdapter(myvideoAdapter);

        // Shown before the request starts; getInfo's success callback dismisses it.
        loadingDialog.show();

        getInfo();


    }


    @Override
    protected void setListener() {
        rlRefundReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, which the description field may have opened, before the
                // reason picker appears.
                Util.hideSoftInput(ApplyRefundActivity.this);
                chooseReason();
            }
        });
        rlRefundType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftInput(ApplyRefundActivity.this);

                // On first open only, the first type is preselected when none is chosen yet, so
                // just opening the dialog already counts as a choice. A type_id restored by
                // getInfo is kept. Nothing opens until types is loaded, and it must be non-empty.
                if (types == null) {
                    return;
                }
                if (chooseTypeDialog == null) {
                    chooseTypeDialog = new ChooseTypeDialog(ApplyRefundActivity.this);
                    if (refundType_id == -1) {
                        refundType_id = types.get(0).id;
                        tvRefundType.setText(types.get(0).name);
                    }
                }
                // Data and listener are set again on every tap, so the newest listener is the one
                // that writes refundType_id and the row text.
                chooseTypeDialog.show();
                chooseTypeDialog.setData(types);
                chooseTypeDialog.setChooseTypeListener(new ChooseTypeDialog.ChooseTypeListener() {
                    @Override
                    public void chooseType(int id, String name) {
                        refundType_id = id;
                        tvRefundType.setText(name);


                    }
                });
            }
        });
        rlRefundStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftInput(ApplyRefundActivity.this);
                // First-open preselection as for the type dialog. Nothing opens until mail_status
                // is loaded, and it must be non-empty.
                if (mail_status == null) {
                    return;
                }
                if (chooseStatusDialog == null) {
                    chooseStatusDialog = new ChooseStatusDialog(ApplyRefundActivity.this);
                    if (refundStatus_id == -1) {
                        refundStatus_id = mail_status.get(0).id;
                        tvRefundStatus.setText(mail_status.get(0).name);
                    }
                }
                chooseStatusDialog.show();
                chooseStatusDialog.setData(mail_status);
                chooseStatusDialog.setChooseTypeListener(new ChooseStatusDialog.ChooseTypeListener() {
                    @Override
                    public void chooseType(int id, String name) {
                        refundStatus_id = id;
                        tvRefundStatus.setText(name);
                    }
                });

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so a blank reason counts as empty; after getInfo the row already holds
                // the first reason's name.
                refundReason = tvRefundReason.getText().toString().trim();
                des = etRefundDes.getText().toString().trim();

                // Checks run in order (type, status, reason), and the first failure shows its
                // prompt and returns before any request. For example, a user who never opened the
                // type row still has -1 and gets the type prompt even with a status chosen.
                if (refundType_id == -1) {
                    showToast("请选择申请类型");
                    return;
                }
                if (refundStatus_id == -1) {
                    showToast("请选择收货状态");
                    return;
                }

                if (TextUtils.isEmpty(refundReason)) {
                    showToast("请选择退款原因");
                    return;
                }

                // Shown here and handed to DialogCallback; the success callback dismisses it.
                loadingDialog.show();
                submitRefund();


            }
        });
    }

    public void submitRefund() {
        List<String> photos = new ArrayList<>();
        // Request parameters: the ids and option values the user chose, with the counts and ids
        // turned into strings by concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("order_id", order_id);
        map.put("book_id", book_ids);
        map.put("refund_num", "" + num);
        map.put("reason_id", "" + reason_id);
        map.put("remark", des);
        map.put("type", "" + refundType_id);
        map.put("mail_status", "" + refundStatus_id);
        // String concatenation turns a null refund_order_id into the text "null"; the other object
        // fields go into the map as they are.
        map.put("refund_order_id", "" + refund_order_id);


        //处理图片
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                path = selectList.get(i).getRealPath();
                // Each file is read from its real path and base64-encoded, and every entry gets
                // the same png data-URI prefix; with two photos the value becomes a JSON array of
                // two such strings.
                photos.add("data:image/png;base64," + BitmapUtil.bitmapToString(path));
            }
            String s = new Gson().toJson(photos);

            map.put("photos", s);
        }

        // The signature is computed over the finished map, photos included, so it has to be added
        // last; a parameter put in after this line would not be covered.
        map.put("sign", SignUtil.sign(map, ApplyRefundActivity.this));


        OkGo.<String>post(Url.BOOK_REFUND_SUBMIT)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        // Dismissed before parsing, so a JSONException below leaves no dialog
                        // showing and is only printed.
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            // With status 1 the body is parsed again as ApplyRefundResponse to get
                            // the new refund_order_id, which is passed to the detail screen before
                            // this screen finishes and the "submitNumSuccess" event is posted. The
                            // server's msg is shown as a toast on every status.
                            if (status == 1) {

                                ApplyRefundResponse applyRefundResponse = new Gson().fromJson(response, ApplyRefundResponse.class);
                                Intent intent = new Intent(ApplyRefundActivity.this.context, TuiKuanDetailActivity.class);
                                intent.putExtra("refund_order_id", applyRefundResponse.data.refund_order_id);
                                startActivity(intent);
                                finish();
                                EventBus.getDefault().post("submitNumSuccess");
                            }
                            showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });

    }


    /**
     * Loads the order info, the option lists and, when re-applying, the earlier refund
     * application. A status other than 1 leaves the lists null, so the type and status rows then
     * do nothing when tapped.
     */
    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("order_id", order_id);
        map.put("book_id", book_id);
        map.put("refund_order_id", refund_order_id);
        // As in submitRefund, the signature goes in after every other parameter.
        map.put("sign", SignUtil.sign(map, ApplyRefundActivity.this));
        OkGo.<String>post(Url.BOOK_REFUND_INFO)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                ApplyRefundInfoResponse applyRefundInfoResponse = new Gson().fromJson(response, ApplyRefundInfoResponse.class);
                                ApplyRefundInfoResponse.DataBean data = applyRefundInfoResponse.data;
                                ApplyRefundInfoResponse.DataBean.InfoBean info = data.info;
                                // Saved for submitRefund, which sends this server value as book_id
                                // instead of the Intent's book_id.
                                book_ids = info.book_id;
                                ApplyRefundInfoResponse.DataBean.RefundOrderInfoBean refund_order_info = data.refund_order_info;
                                //原因
                                reason = data.reason;
                                types = data.type;
                                mail_status = data.mail_status;


                                num = info.num;

                                // Preselects the first reason for both the id and the row text;
                                // this needs a non-empty reason list.
                                reason_id = reason.get(0).reason_id;
                                tvRefundReason.setText(reason.get(0).name);
                                tvName.setText(info.title);
                                tvNum.setText("x" + num);
                                tvOrderNum.setText("订单号：" + info.out_trade_no);
                                Glide.with(ApplyRefundActivity.this).load(info.photo).into(ivPhoto);

                                //金额
                                tvRefundMoney.setText("￥" + info.price);

                                // With an earlier application, its ids and texts overwrite the
                                // defaults above. Because refundType_id and refundStatus_id are
                                // then no longer -1, the dialogs keep these values on first open.
                                if (refund_order_info != null) {
                                    refundType = refund_order_info.type;
                                    refundStatus = refund_order_info.mail_status;

                                    refundType_id = refund_order_info.type_id;
                                    refundStatus_id = refund_order_info.mail_status_id;
                                    reason_id = refund_order_info.reason_id;


                                    List<String> photos = refund_order_info.photos;


                                    tvRefundReason.setText(refund_order_info.reason);
                                    tvRefundType.setText(refundType);
                                    tvRefundStatus.setText(refundStatus);

                                    etRefundDes.setText(refund_order_info.remark);


                                    //处理图片
                                    if (photos != null&&photos.size()>0) {
                                        // Only the visibility changes here; the thumbnails appear
                                        // as each download finishes.
                                        rvAddPhoto.setVisibility(View.VISIBLE);

                                        // Downloads run asynchronously, so selectList gets the
                                        // photos in completion order, not in list order.
                                        for (int i = 0; i < photos.size(); i++) {
                                            String photo = photos.get(i);
                                            downloadPhoto(photo);
                                        }


                                    }
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * 根据获取的文件url 下载图片
     *
     * @param url 服务端返回的文件下载链接
     */
    private void downloadPhoto(String url) {

        // Tagged with the activity so OkGo can address these requests by that tag.
        OkGo.<File>get(url)  // 下载地址
                .tag(this)
                .execute(new FileCallback() {

                    @Override
                    public void onSuccess(File file, Call call, okhttp3.Response response) {
                        LocalMedia localMedia = new LocalMedia();
                        // Both paths point at the downloaded file, so the grid can show it and
                        // submitRefund can read and re-encode it through getRealPath.
                        localMedia.setRealPath(file.getAbsolutePath());
                        localMedia.setPath(file.getAbsolutePath());
                        selectList.add(localMedia);
                        // The whole list is handed to the adapter after each download, including
                        // photos already picked from the camera or gallery.
                        myvideoAdapter.setList(selectList);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                });
    }


    //选择原因
    private void chooseReason() {
        // options1 is the selected row's index in reason, so the name and reason_id always come
        // from the same entry.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = reason.get(options1).name;
                reason_id = reason.get(options1).reason_id;
                tvRefundReason.setText(name);
            }
        })

                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker rows are the entries of reason, in the server's order.
        pvOptions.setPicker(reason);//添加数据源.
        pvOptions.show();
    }

    //申请类型
    private void chooseType() {
        // Picker form of type selection: stores the chosen entry's name in refundType and its id
        // in refundType_id, then shows the name on the type row.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                refundType = types.get(options1).name;
                refundType_id = types.get(options1).id;
                tvRefundType.setText(refundType);
            }
        })

                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(types);//添加数据源.
        pvOptions.show();

    }

    //收货状态
    private void chooseStatus() {
        // Picker form of mail-status selection, writing refundStatus, refundStatus_id and the
        // status row in the same way as chooseType.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                refundStatus = mail_status.get(options1).name;
                refundStatus_id = mail_status.get(options1).id;
                tvRefundStatus.setText(refundStatus);
            }
        })

                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(mail_status);//添加数据源.
        pvOptions.show();
    }


    @Override
    public void onAddPicClick() {
        // A new dialog is built on each tap of the add cell and this activity registered as its
        // listener, so its camera, gallery and cancel choices call the three methods below.
        takePhotoDialog = new TakePhotoDialog(this);
        takePhotoDialog.show();
        takePhotoDialog.setListener(this);

    }

    @Override
    public void onTakePhone() {
        // Camera capture of one compressed image; the result comes back to onActivityResult with
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onChoosePhone() {
        // Gallery pick of up to three compressed images per pick, returned through the same
        // request code as the camera.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCompress(true)
                .maxSelectNum(3)
                .imageSpanCount(4)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onCancle() {
        takePhotoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: cancelled picks and results for other request codes leave
        // selectList unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            List<LocalMedia> List = PictureSelector.obtainMultipleResult(data);

            // New picks are appended, not swapped in, so two downloaded photos plus three gallery
            // picks give five photos to submit.
            selectList.addAll(List);

            myvideoAdapter.setList(selectList);
        }


    }
}
