/*
 * Shows the result screen after creating a live room, choosing the texts and icon from the
 * "isSuccess" extra. Tapping the enter button asks the server for the room given by "liveId"
 * before moving on. The button label set in onCreate is read back in getLiveRoom to choose between
 * re-creating a room and opening its detail page, so both places must keep the same string. The
 * "isVideo" extra picks the video or the live variant of whichever screen opens.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateLiveRoomActivity extends BaseActivity {

    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_create_state)
    ImageView iv_create_state;
    @BindView(R.id.tv_create_state)
    TextView tv_create_state;
    @BindView(R.id.tv_remake)
    TextView tv_remake;
    /**
     * Room id from the "liveId" extra; it is 0 when the extra is absent and is sent as-is to
     * getLiveRoom.
     */
    private int liveId;
    private boolean isSuccess = true;
    private boolean isVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_live_room);
        ButterKnife.bind(this);
        // Missing extras default to success and to the video variant.
        isSuccess = getIntent().getBooleanExtra("isSuccess", true);
        liveId = getIntent().getIntExtra("liveId", 0);
        isVideo = getIntent().getBooleanExtra("isVideo", true);

        if (isSuccess) {//成功
            // The remake hint is shown only on success.
            tv_remake.setVisibility(View.VISIBLE);
            tv_create_state.setText("直播间创建成功");
            tv_enter.setText("前往直播间添加商品");
            tv_title.setText("创建成功");
            iv_create_state.setImageResource(R.mipmap.zhifuchenggong_icon);
        } else {
            tv_remake.setVisibility(View.GONE);
            tv_create_state.setText("直播间创建失败");
            tv_enter.setText("重新创建");
            tv_title.setText("创建失败");
            iv_create_state.setImageResource(R.mipmap.ic_pay_fail);
        }
    }


    @OnClick({R.id.tv_enter, R.id.iv_back})
    public void onViewClicked(View view) {
        // The binding class wires only these two ids; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_enter:
                getLiveRoom();
                break;
        }
    }

    /**
     * 获取直播间状态
     */
    public void getLiveRoom() {
        // The request runs asynchronously, so navigation waits for the server's answer; on a
        // network failure the user stays here and processNetworkError reports the error.
        RestClient.apiService().getLiveRoom(liveId).enqueue(new Callback<LiveRoomInfoBean>() {
            @Override
            public void onResponse(Call<LiveRoomInfoBean> call, Response<LiveRoomInfoBean> response) {
                // A null body or any return code other than "0000" closes this screen and shows
                // the "链接失效" toast.
                if (response.body() != null && "0000".equals(response.body().getReturnCode())) {
                    // onCreate sets the label "重新创建" only on failure, so this branch returns to
                    // the matching build screen without passing the id.
                    if (tv_enter.getText().toString().equals("重新创建")) {
                        if (isVideo) {
                            startActivity(new Intent(CreateLiveRoomActivity.this, NewBuildVideoRoomActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(CreateLiveRoomActivity.this, NewBuildLiveRoomActivity.class));
                            finish();
                        }
                    } else {
                        // On success this opens the detail screen, passing liveId as the "id"
                        // extra.
                        if (isVideo) {
                            startActivity(new Intent(CreateLiveRoomActivity.this, VideoExclusiveDetailActivity.class
                            ).putExtra("id", liveId));
                            finish();
                        } else {
                            startActivity(new Intent(CreateLiveRoomActivity.this, LiveRoomDetailActivity.class
                            ).putExtra("id", liveId));
                            finish();
                        }
                    }
                } else {
                    finish();
                    Util.toast(CreateLiveRoomActivity.this, "链接失效");
                }

            }

            @Override
            public void onFailure(Call<LiveRoomInfoBean> call, Throwable t) {
                RestClient.processNetworkError(CreateLiveRoomActivity.this, t);
            }
        });
    }
}
