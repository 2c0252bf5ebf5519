package com.cytatia.goodshop.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.List;

//执行视频类
public class PictureVideoUtil {
    /**
     * Plays the video at url in the picker library's own player; getAudio does the same for audio.
     */
    public void getVideo(Activity activity, String url){
        PictureSelector.create(activity)
                .externalPictureVideo(url);

    }

    //播放音频
    public void getAudio(Activity activity,String url){
        PictureSelector.create(activity).externalPictureAudio(url);
    }

    //获取图片，需要传入图片
    public void getImgPhotos(Activity activity,List<LocalMedia> selectList,int pos){
        // This style only affects the preview screen: the status bar font colour is changed and
        // numbered check marks are turned off.
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // pos is the index in selectList shown first, and the preview hides its download button.
        PictureSelector.create(activity)
                .setPictureStyle(mPictureParameterStyle)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(pos, selectList);

    }

    //选择图片
    public static void setPictureChoice(Activity activity, int maxNum, boolean userSelector, boolean isCropping,List<LocalMedia> selectList,int selectNum){
        // Image gallery picker whose result reaches activity.onActivityResult with requestCode
        // selectNum. When isCropping is true the camera button is hidden, and picks are cropped
        // 1:1 under a circular dimmed layer with the crop toolbar hidden. When it is false the
        // camera button shows and nothing is cropped. selectList marks items already chosen, at
        // least one pick is required, and images under 400 KB are not compressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .cameraFileName("")           //重命名拍照文件名、注意这个只在使用相机时可以使用，如果使用相机又开启了压缩或裁剪 需要配合压缩和裁剪属性 .compress(true);或者.enableCrop(true);使用
                .selectionMode(userSelector?PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(isCropping?false:true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 或自由缩放效果 默认true
                .enableCrop(isCropping)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(80)// 裁剪压缩质量 默认100 int
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1,1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自运行 默认 1:1
                .hideBottomControls(isCropping)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cutOutQuality(90)// 裁剪输出质量 默认100 int
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(selectNum);//结果回调onActivityResult code
    }
    //选择图片
    public static void setPictureChoiceNo(Activity activity, int maxNum, boolean userSelector, boolean isCropping,List<LocalMedia> selectList,int selectNum){
        // Same as setPictureChoice, except the crop is rectangular with its frame and grid shown,
        // and click sounds are on.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .cameraFileName("")           //重命名拍照文件名、注意这个只在使用相机时可以使用，如果使用相机又开启了压缩或裁剪 需要配合压缩和裁剪属性 .compress(true);或者.enableCrop(true);使用
                .selectionMode(userSelector?PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(isCropping?false:true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 或自由缩放效果 默认true
                .enableCrop(isCropping)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(80)// 裁剪压缩质量 默认100 int
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1,1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自运行 默认 1:1
                .hideBottomControls(isCropping)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cutOutQuality(90)// 裁剪输出质量 默认100 int
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(selectNum);//结果回调onActivityResult code
    }

    //选择视频
    public static void setFileVideo(Activity activity, int maxNum, boolean userSelector, boolean isCropping,List<LocalMedia> selectList,int selectNum){
        // Video picker that keeps the image picker's crop and compress settings. Only maxNum,
        // selection mode, the camera button and selectList change what happens; the result arrives
        // under requestCode selectNum.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .cameraFileName("")           //重命名拍照文件名、注意这个只在使用相机时可以使用，如果使用相机又开启了压缩或裁剪 需要配合压缩和裁剪属性 .compress(true);或者.enableCrop(true);使用
                .selectionMode(userSelector?PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(isCropping?false:true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 或自由缩放效果 默认true
                .enableCrop(isCropping)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(80)// 裁剪压缩质量 默认100 int
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1,1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自运行 默认 1:1
                .hideBottomControls(isCropping)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cutOutQuality(90)// 裁剪输出质量 默认100 int
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(selectNum);//结果回调onActivityResult code
    }

    /**
     * 开启拍照
     * @param activity
     */
    public static void setPictureCamera(Activity activity){
        // Opens the camera for a single shot and always crops it 1:1 under a circular dimmed
        // layer. The request code is fixed at 188, so the caller's onActivityResult must match
        // 188.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(60)// 裁剪压缩质量 默认100 int
                .withAspectRatio(1,1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自运行 默认 1:1
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量 默认100 int
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(188);
    }
    /**
     * 开启拍照
     * @param activity
     */
    public static void setPictureCameraNoCircle(Activity activity){
        // Same as setPictureCamera, except the crop is rectangular with its frame and grid shown;
        // it also returns under request code 188.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(60)// 裁剪压缩质量 默认100 int
                .withAspectRatio(1,1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自运行 默认 1:1
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量 默认100 int
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(188);
    }

    /**
     * 启动相机
     *
     * @param activity
     */
    public static void setPictureIdeCamera(Activity activity, int selectNum) {
        // Camera capture with cropping turned off, so the photo is returned after compression
        // only, quality 60. The caller chooses the request code through selectNum.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(60)// 裁剪压缩质量 默认100 int
                .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自运行 默认 1:1
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量 默认100 int
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(selectNum);
    }

    //选择图片
    public static void setPictureIDEChoice(Activity activity, int maxNum, boolean userSelector, boolean isCropping,List<LocalMedia> selectList,int selectNum){
        // Unlike setPictureChoice, the camera button follows isCropping directly, so it shows only
        // when cropping is on, and crops use a 16:9 rectangle.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .cameraFileName("")           //重命名拍照文件名、注意这个只在使用相机时可以使用，如果使用相机又开启了压缩或裁剪 需要配合压缩和裁剪属性 .compress(true);或者.enableCrop(true);使用
                .selectionMode(userSelector?PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(isCropping)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 或自由缩放效果 默认true
                .enableCrop(isCropping)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressQuality(80)// 裁剪压缩质量 默认100 int
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(16,9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自运行 默认 1:1
                .hideBottomControls(isCropping)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cutOutQuality(90)// 裁剪输出质量 默认100 int
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(selectNum);//结果回调onActivityResult code
    }
}
