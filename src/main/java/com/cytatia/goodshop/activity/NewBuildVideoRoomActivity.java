/*
 * Screen for creating a recorded-video live room, or editing one when a LiveRoomInfoBean is passed
 * in the intent. onCreate requests camera and storage permissions if any is missing. It then
 * builds the list adapter before setData fills in the title and button text, since setData uses
 * the adapter. Chosen videos, poster images and a picked picture come back through
 * onActivityResult and are pushed into the adapter, with mData holding the accumulated video list.
 * The Jzvd player is paused on pause, gets first claim on the back key and is released on destroy.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.VideoLiveRoomAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.LiveVideoListBean;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建录播间
 */

public class NewBuildVideoRoomActivity extends BaseActivity implements VideoLiveRoomAdapter.NotifyList {

    /**
     * Null means a new room. Non-null switches setData to edit mode and receives poster image
     * changes in onActivityResult.
     */
    private LiveRoomInfoBean liveRoomInfoBean = null;
    TextView tv_title;
    TextView tv_create_live_room;
    RecyclerView recyclerView;
    private VideoLiveRoomAdapter adapter;
    /**
     * Request code for the permission request in onCreate. Setup continues at once without waiting
     * for the user's answer, since requestPermissions only shows the dialog.
     */
    final int REQUEST_CAMREA_CODE = 10;
    /**
     * Videos shown by the adapter. Picker results are appended here, and the delete callback
     * removes by adapter position, so positions must index this list.
     */
    private ArrayList<LiveVideoListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Scratch list for one picker result before its entries are copied into mData.
     */
    private ArrayList<LiveVideoListBean.ReturnDataBean> returnDataList = new ArrayList<>();
    private LiveVideoListBean.ReturnDataBean selectedVideo = new LiveVideoListBean.ReturnDataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_build_video_liveroom);
        ButterKnife.bind(this);
        liveRoomInfoBean = (LiveRoomInfoBean) getIntent().getSerializableExtra("liveRoomInfoBean");
        // Asks for all three permissions together if any one is not yet granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ) {

            ActivityCompat.requestPermissions(NewBuildVideoRoomActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);
        }
        setAdapter();
        setData();
    }

    /**
     * Edit mode labels the screen for editing and the button for saving, and hands the existing
     * room to the adapter. New mode only sets the creation labels and does not call
     * adapter.setData.
     */
    public void setData(){
        if (liveRoomInfoBean != null) {
            tv_title.setText("编辑直播间");
            tv_create_live_room.setText("保存");
            adapter.setData(this, mData, liveRoomInfoBean);
            adapter.notifyDataSetChanged();
        } else {
            tv_title.setText("新建直播间");
            tv_create_live_room.setText("立即创建");
        }
    }

    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
        });
        RecyclerView.LayoutManager layoutManager = Util.getRecyclerViewManager(false, this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoLiveRoomAdapter(this);
        recyclerView.setAdapter(adapter);
        // Deleting an item removes it from mData by position and redraws the whole list.
        adapter.setOnclicDelete(new VideoLiveRoomAdapter.setDelete() {
            @Override
            public void delete(int position) {
                mData.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void nofify() {

    }

    /**
     * Click handler for the views bound in NewBuildVideoRoomActivity_ViewBinding, told apart by
     * id. The create or save button leaves the work to adapter.setHeaderCreate.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_create_live_room:
                adapter.setHeaderCreate();

                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch only handles request 188, the picture selector. Result codes 1002 to 1004
        // differ from RESULT_OK, so those results reach the request 1001 branch below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first selected item's compressed path is used. A null path
                        // means nothing is set.
                        LocalMedia media = selectList.get(0);
                        String path = media.getCompressPath();
                        if (path != null) {
                            adapter.setPic(path);
                        }

                    }
                    break;
            }
        } else if (requestCode ==1001 ) {
            if (resultCode == 1002){
                returnDataList.clear();
                returnDataList = (ArrayList<LiveVideoListBean.ReturnDataBean>) data.getSerializableExtra("LiveVideoListBean");
                // Entries are appended to the existing mData, not merged, so a video picked twice
                // appears twice.
                for (int i = 0; i <returnDataList.size() ; i++) {
                    mData.add(returnDataList.get(i));
                }
                adapter.setData(this, mData, liveRoomInfoBean);
        }else if (resultCode == 1003){
            selectedVideo = (LiveVideoListBean.ReturnDataBean) data.getSerializableExtra("LiveVideoListBean");
            returnDataList.clear();
            returnDataList.add(selectedVideo);
            for (int i = 0; i <returnDataList.size() ; i++) {
                mData.add(returnDataList.get(i));
            }
            adapter.setData(this, mData, liveRoomInfoBean);
        }else if (resultCode ==1004){
            String posterImg = data.getStringExtra("PosterImg");
            // isshare picks the image slot: 0 is cover, 1 is share and anything else is the app
            // image. For example, isshare 1 with shareImgPosterId 7 sets share poster id 7 and,
            // when editing, sets the room's share image to PosterImg. A missing id reads as -1.
            int isshare = data.getIntExtra("isshare",0);
            if (isshare == 0){
                adapter.setCoverImgPosterId(data.getIntExtra("coverImgPosterId",-1));
            }else if (isshare == 1){
                adapter.setShareImgPosterId(data.getIntExtra("shareImgPosterId",-1));
            }else{
                adapter.setAppImgPosterId(data.getIntExtra("appImgPosterId",-1));
            }
            // In new mode there is no room object to update, so only the adapter gets the new
            // image.
            if (liveRoomInfoBean == null){
            }else if (isshare == 0){
                liveRoomInfoBean.getReturnData().setCoverImg(posterImg);
            }else if (isshare == 1){
                liveRoomInfoBean.getReturnData().setShareImg(posterImg);
            }else{
                liveRoomInfoBean.getReturnData().setAppImg(posterImg);
            }

            adapter.setNewGlideImg(posterImg,isshare);
        }
            // Redraws the list for every 1001 result, including unlisted result codes.
            adapter.notifyDataSetChanged();
        }


    }


    @Override
    public void onPause() {
        super.onPause();
        // Lets the Jzvd player leave any full screen or small window state; the returned flag is
        // not used here.
        Jzvd.backPress();
    }


    @Override
    public void onBackPressed() {
        // If the player used the back press, for example to leave full screen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees every Jzvd player so none keeps playing after the screen is gone.
        Jzvd.releaseAllVideos();
    }


}
