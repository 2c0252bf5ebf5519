/*
 * Shows the spec items of one product in a paged list and lets the user act on single items or, in
 * batch edit mode, on up to 50 checked items. getProSpeItems fills dataArray 10 rows at a time,
 * through pull-to-refresh and load-more. Row callbacks and the bottom bar turn user choices into
 * changeItem, upDataShop or toThird calls, and each successful call reloads page one through
 * NetworkRequest(true). The edit dialog gets its image from PictureSelector (request 909), then
 * uploadAttachs compresses and uploads it on a worker thread. The resulting URL is kept in
 * urlPath, which the dialog's confirm button requires before toThird sends the edited rows.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytatia.goodshop.util.GlideEngine;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ShopSpeciListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ProSpeItems;
import com.cytatia.goodshop.bean.StartUsingEntity;
import com.cytatia.goodshop.bean.UpdateProductSpecItemNewEntity;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.CompressHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ShopSpeciListActivity extends BaseActivity implements
		SwipeToLoadHelper.LoadMoreListener,
		NewHeaderRefreshView.openClos {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.right_button)
	TextView rightButton;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.recycler_get)
	RecyclerView recyclerGet;
	@BindView(R.id.ptr_main)
	PtrClassicFrameLayout ptrMain;
	@BindView(R.id.tv_check)
	TextView tvCheck;
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.tv_change)
	TextView tvChange;
	@BindView(R.id.ll)
	LinearLayout llTop;
	@BindView(R.id.ll_get)
	LinearLayout llGet;
	@BindView(R.id.tv_up)
	TextView tvUp;
	@BindView(R.id.tv_off)
	TextView tvOff;
	@BindView(R.id.tv_delete)
	TextView tvDelete;
	@BindView(R.id.tv_share)
	TextView tvShare;
	@BindView(R.id.tv_shop_class)
	TextView tvShopClass;
	@BindView(R.id.tv_shop_name)
	TextView tvShopName;
	@BindView(R.id.tv_shop_get)
	TextView tvShopGet;
	/**
	 * Intent extra "type", sent unchanged as the "type" query parameter; the value "1" hides the
	 * share button. It must be present, because onCreate calls equals on it.
	 */
	String type;
	/**
	 * Product id from the intent; sent as productId when loading, as the single id in upDataShop
	 * and as the share screen's extra.
	 */
	String id;
	String name;
	/**
	 * True only when the last scroll event left row 0 fully visible; checkCanDoRefresh uses it so
	 * a pull-down starts a refresh only at the top of the list.
	 */
	private boolean ptrScroll = false;

	/**
	 * Batch edit mode: row taps toggle checks, and tv_change, tv_delete, tv_off and tv_up act on
	 * the checked rows.
	 */
	boolean isChoose = false;
	/**
	 * Whether every loaded row is checked; tv_check flips it and row taps recompute it, and it
	 * picks which of the two icons tvCheck shows.
	 */
	boolean isAll = false;

	/**
	 * When true, the tvShopGet label is shown; onCreate reads it once from the intent.
	 */
	boolean isSharedShelf = false;

	View v;
	View view1;

	/**
	 * The edit dialog currently open, if any. uploadAttachs uses it to show the uploaded image,
	 * and toThird dismisses it after a successful save.
	 */
	Dialog editDialog;

	/**
	 * Rows the edit dialog is about to save. They are the same objects held in dataArray, so the
	 * setters in the confirm handler change the listed rows before the server replies.
	 */
	List<ProSpeItems.Data> changeList = new ArrayList<>();


	/**
	 * Reads the intent extras, sets the initial button visibility for normal mode, builds the list
	 * and requests the first page.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_speci_list);
		ButterKnife.bind(this);
		toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		type = getIntent().getStringExtra("type");
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		isSharedShelf = getIntent().getBooleanExtra("isSharedShelf", false);

		// The select-all bar (llTop) and the batch-change button only appear in batch edit mode.
		llTop.setVisibility(View.GONE);

		tvChange.setVisibility(View.GONE);

		if (type.equals("1")) {
			tvShare.setVisibility(View.GONE);
		} else {
			tvShare.setVisibility(View.VISIBLE);
		}
		tvShopName.setText(name);
		if (isSharedShelf) {
			tvShopGet.setVisibility(View.VISIBLE);
		} else {
			tvShopGet.setVisibility(View.GONE);

		}
		setContent();
		NetworkRequest(true);

	}

	/**
	 * Header callbacks required by NewHeaderRefreshView.openClos; this screen does nothing on
	 * them.
	 */
	@Override
	public void open() {
	}

	@Override
	public void cloase() {
	}

	@Override
	public void missTop() {
	}

	/**
	 * One handler for the toolbar button and all bottom-bar buttons, dispatched on the view id.
	 */
	@OnClick({R.id.right_button, R.id.tv_check, R.id.tv_up, R.id.tv_off, R.id.tv_delete, R.id.tv_change, R.id.tv_share})
	public void onViewClicked(View view) {
		int i = 0;
		switch (view.getId()) {
			// Opens ChangeSecondShopDetailActivity for the whole product id, not for single spec
			// items.
			case R.id.tv_share://分享
				Intent in = new Intent(this, ChangeSecondShopDetailActivity.class);
				in.putExtra("id", id);
				startActivity(in);
				break;
			case R.id.tv_change://批量修改
				chooseArray.clear();
				// Batch actions collect the checked rows while batch editing (isChoose). Otherwise
				// change and delete do nothing, while off and up below fall back to upDataShop for
				// the whole product id.
				if (isChoose) {
					for (int k = 0; k < dataArray.size(); k++) {
						if (dataArray.get(k).isChecked()) {
							chooseArray.add(dataArray.get(k));
						}
					}
					if (chooseArray.size() == 0) {
						return;

					} else {
						// -1 tells editDialog to apply the entered values to every checked row
						// instead of to one row.
						editDialog(-1);

					}
				} else {
					return;
				}
				break;
			case R.id.tv_delete://批量删除
				chooseArray.clear();
				if (isChoose) {
					for (int k = 0; k < dataArray.size(); k++) {
						if (dataArray.get(k).isChecked()) {
							chooseArray.add(dataArray.get(k));
						}
					}
					if (chooseArray.size() == 0) {
						return;

					} else {
						// Ids are sent as strings, so each numeric id is turned into text first.
						String[] ids = new String[chooseArray.size()];
						for (int a = 0; a < chooseArray.size(); a++) {
							ids[a] = "" + chooseArray.get(a).getId();
						}
						// "3" is the same code the single-row delete confirmation sends.
						changeItem(ids, "3");
					}
				} else {
					return;
				}
				break;
			case R.id.tv_off://批量下架
				chooseArray.clear();
				if (isChoose) {
					for (int k = 0; k < dataArray.size(); k++) {
						if (dataArray.get(k).isChecked()) {
							chooseArray.add(dataArray.get(k));
						}
					}
					if (chooseArray.size() == 0) {
						return;

					} else {
						String[] ids = new String[chooseArray.size()];
						for (int a = 0; a < chooseArray.size(); a++) {
							ids[a] = "" + chooseArray.get(a).getId();
						}
						// "2" is the same code the single-row take-off confirmation sends.
						changeItem(ids, "2");
					}
				} else {
					upDataShop();
				}
				break;
			case R.id.tv_up://批量上架
				chooseArray.clear();
				if (isChoose) {
					for (int k = 0; k < dataArray.size(); k++) {
						if (dataArray.get(k).isChecked()) {
							chooseArray.add(dataArray.get(k));
						}
					}
					if (chooseArray.size() == 0) {
						return;

					} else {
						String[] ids = new String[chooseArray.size()];
						for (int a = 0; a < chooseArray.size(); a++) {
							ids[a] = "" + chooseArray.get(a).getId();
						}
						// "1" is the same code btn2 sends for a disabled row.
						changeItem(ids, "1");
					}
				} else {
					upDataShop();
				}
				break;
			case R.id.right_button:
				// Leaving batch mode hides the checkboxes and the select-all bar, and brings the
				// share button back for types other than "1". Check flags stay on the rows until
				// batch mode is entered again.
				if (isChoose) {
					isChoose = false;
					adapter.setShow(false);
					onLoadMoreComplete();
					rightButton.setText("批量编辑");
					llTop.setVisibility(View.GONE);

					tvChange.setVisibility(View.GONE);
					tvOff.setVisibility(View.VISIBLE);

					tvUp.setVisibility(View.GONE);
					if (type.equals("1")) {
						tvShare.setVisibility(View.GONE);
					} else {
						tvShare.setVisibility(View.VISIBLE);
					}
				} else {
					// Entering batch mode clears every check flag first, so the counter can start
					// at 0 of 50.
					isChoose = true;
					for (int p = 0; p < dataArray.size(); p++) {
						dataArray.get(p).setChecked(false);
					}
					isAll = false;
					adapter.setData(dataArray);
					tvNum.setText("(已选0/50)");
					adapter.setShow(true);
					onLoadMoreComplete();
					rightButton.setText("取消批量编辑");
					llTop.setVisibility(View.VISIBLE);

					tvChange.setVisibility(View.VISIBLE);
					tvOff.setVisibility(View.VISIBLE);
					tvUp.setVisibility(View.VISIBLE);
					tvShare.setVisibility(View.GONE);
				}
				break;
			// Select-all toggle. Checking everything is refused when more than 50 rows are loaded;
			// for example, with 57 rows fullDialog shows and the method returns before isAll
			// flips.
			case R.id.tv_check:
				if (isAll) {
					tvNum.setText("(已选0/50)");
					Drawable drawable = getResources().getDrawable(R.mipmap.iv_delivery_unchecked);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					tvCheck.setCompoundDrawables(drawable, null, null, null);

					for (int o = 0; o < dataArray.size(); o++) {
						dataArray.get(o).setChecked(false);
					}
				} else {
					if (dataArray.size() > 50) {
						fullDialog();
						return;
					} else {
						tvNum.setText("(已选" + dataArray.size() + "/50)");
						Drawable drawable = getResources().getDrawable(R.mipmap.iv_delivery_checked);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						tvCheck.setCompoundDrawables(drawable, null, null, null);

						for (int o = 0; o < dataArray.size(); o++) {
							dataArray.get(o).setChecked(true);
						}
					}
				}
				// Reached in both branches except the over-50 case, so isAll always matches the
				// flags just written.
				isAll = !isAll;
				adapter.setData(dataArray);
				onLoadMoreComplete();
				break;
		}
	}


	/**
	 * Wires pull-to-refresh, the top-of-list scroll gate, the adapter chain used by load-more, and
	 * the row callbacks that drive single-row actions and batch checking.
	 */
	public void setContent() {
		NewHeaderRefreshView headerView = new NewHeaderRefreshView(this, this);
		ptrMain.setHeaderView(headerView);
		ptrMain.addPtrUIHandler(headerView);
		ptrMain.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				//下拉刷新
				NetworkRequest(true);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// While ptrScroll is false the gesture is refused outright; otherwise the default
				// check still applies.
				if (!ptrScroll) {
					return false;
				}
				return super.checkCanDoRefresh(frame, content, header);
			}
		});
		recyclerGet.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Reset on each scroll event and set again only when position 0 is the first fully
				// visible item.
				ptrScroll = false;
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int position = layoutManager.findFirstCompletelyVisibleItemPosition();
				if (position == 0) {
					ptrScroll = true;
				}
			}
		});
		recyclerGet.setLayoutManager(Util.getRecyclerViewManager(false, this));

		// The RecyclerView is given mAdapterWrapper, not adapter, so onLoadMoreComplete notifies
		// the wrapper to redraw rows.
		adapter = new ShopSpeciListAdapter(this);
		mAdapterWrapper = new AdapterWrapper(this, adapter);
		mLoadMoreHelper = new SwipeToLoadHelper(recyclerGet, mAdapterWrapper);
		mLoadMoreHelper.setLoadMoreListener(this);
		recyclerGet.setAdapter(mAdapterWrapper);

		adapter.clickItem(new ShopSpeciListAdapter.clickItem() {
			@Override
			public void def(int position) {
				// Single-row action with code "4", sent without a confirmation dialog.
				String[] ids = {"" + dataArray.get(position).getId()};
				changeItem(ids, "4");
			}

			@Override
			public void edit(int position) {
				editDialog(position);

			}

			@Override
			public void btn2(int position) {
				// A disabled row is sent code "1" at once. An enabled row first goes through the
				// take-off confirmation, which sends "2".
				if (!dataArray.get(position).isEnable()) {
					String[] ids = {"" + dataArray.get(position).getId()};
					changeItem(ids, "1");
				} else {
					typeDialog(0, position);
				}
			}

			@Override
			public void del(int position) {
				typeDialog(1, position);
			}

			// Toggles the tapped row, then counts every checked row to refresh the counter and the
			// select-all icon.
			@Override
			public void setOnItemClick(int position) {
				dataArray.get(position).setChecked(!dataArray.get(position).isChecked());
				int m = 0;
				for (int k = 0; k < dataArray.size(); k++) {
					if (dataArray.get(k).isChecked()) {
						m++;
					}
				}
				// The 50 limit is enforced after the toggle. With 50 rows checked, tapping a 51st
				// gives m = 51, so the tap is undone, the notice shows, and the counter keeps
				// showing 50.
				if (m > 50) {
					// Only a tap that just checked a row can push the count over 50; an uncheck
					// always goes through.
					if (dataArray.get(position).isChecked()) {
						dataArray.get(position).setChecked(!dataArray.get(position).isChecked());
						fullDialog();
						return;
					}
				}

				tvNum.setText("(已选" + m + "/50)");
				adapter.setData(dataArray);
				onLoadMoreComplete();
				// Every loaded row is checked, so the icon shows checked. For example, 8 rows with
				// m = 8 gives isAll true.
				if (dataArray.size() == m) {
					Drawable drawable = getResources().getDrawable(R.mipmap.iv_delivery_checked);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					tvCheck.setCompoundDrawables(drawable, null, null, null);
					isAll = true;
				} else {
					Drawable drawable = getResources().getDrawable(R.mipmap.iv_delivery_unchecked);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					tvCheck.setCompoundDrawables(drawable, null, null, null);
					isAll = false;
				}
			}
		});


	}

	/**
	 * Must match the "pageSize" sent in the request, because a page shorter than this is taken as
	 * the last one.
	 */
	private int page_size = 10;
	/**
	 * Number of the next page to request; NetworkRequest advances it before each call.
	 */
	private int page_num = 1;
	/**
	 * Highest page known to exist, recomputed from each response's size.
	 */
	private int total_page = 1;

	/**
	 * Every row loaded so far, in server order. Adapter positions index into it, and the check
	 * flags live on its elements.
	 */
	protected List<ProSpeItems.Data> dataArray = new ArrayList<>();
	/**
	 * Scratch list for the batch buttons, rebuilt from the check flags on each click.
	 */
	protected List<ProSpeItems.Data> chooseArray = new ArrayList<>();

	private AdapterWrapper mAdapterWrapper;
	private SwipeToLoadHelper mLoadMoreHelper;

	/**
	 * Loads one page and appends it, or replaces all rows on refresh. Trace: a refresh sends
	 * pageNum 1 and leaves page_num at 2. If 10 rows come back, total_page becomes 2, and the next
	 * load-more sends page 2 and leaves page_num at 3. If that reply has 4 rows, total_page
	 * becomes 3 - 1 = 2, so a later load-more finds 3 > 2 and stops.
	 */
	public void NetworkRequest(boolean isRefresh) {
		Map<String, String> params = new ArrayMap<>();
		if (isRefresh) {
			page_num = 1;
			params.put("pageNum", "1");
		} else {
			params.put("pageNum", "" + page_num);
		}
		params.put("productId", "" + id);
		params.put("type", type);
		params.put("pageSize", "10");
		// page_num is advanced before each request, so it already names the next page. After a
		// refresh it is 2; a short first page set total_page to 1, so a load-more stops here.
		if (!isRefresh && page_num > total_page) {
			mAdapterWrapper.setLoadVie(false);
			return;
		}
		page_num++;
		// Hides the wrapper's load view before the call; the response handlers then end the
		// refresh and load-more states.
		mAdapterWrapper.setLoadVie(false);
		RestClient.apiService().getProSpeItems(params).enqueue(new Callback<ProSpeItems>() {
			@Override
			public void onResponse(Call<ProSpeItems> call, Response<ProSpeItems> response) {
				// Both spinners are stopped before the response is checked, so a rejected response
				// still ends the loading state.
				onLoadMoreComplete();
				ptrMain.refreshComplete();
				// The body is read only when processResponseError returns true; otherwise the list
				// stays as it was.
				if (RestClient.processResponseError(ShopSpeciListActivity.this, response)) {
					if (isRefresh) {
						// Only a refresh discards old rows, so load-more appends after what is
						// already shown.
						dataArray.clear();
					}
					dataArray.addAll(response.body().getReturnData().getData());
					// A full page means another page may follow.
					total_page = response.body().getReturnData().getData().size() < page_size ? page_num - 1 : page_num;
					// The count shown is the number of rows loaded so far, which grows as more
					// pages arrive.
					tvShopClass.setText("共" + dataArray.size() + "种，不同规格商品");

					adapter.setData(dataArray);
					onLoadMoreComplete();
					ptrMain.refreshComplete();
				}
			}

			@Override
			public void onFailure(Call<ProSpeItems> call, Throwable t) {
				onLoadMoreComplete();
				ptrMain.refreshComplete();
				RestClient.processNetworkError(ShopSpeciListActivity.this, t);
			}
		});
	}

	/**
	 * Called by SwipeToLoadHelper when the user reaches the end of the list.
	 */
	@Override
	public void onLoad() {
		//上拉加载
		NetworkRequest(false);
	}

	/**
	 * 结束刷新
	 */
	public void onLoadMoreComplete() {
		if (mLoadMoreHelper != null && mAdapterWrapper != null) {
			mLoadMoreHelper.setLoadMoreFinish();
			mAdapterWrapper.notifyDataSetChanged();
		}
	}

	ShopSpeciListAdapter adapter;

	/**
	 * Permission request code used by both photo options.
	 */
	final int REQUEST_CAMREA_CODE = 10;
	private ProgressDialog pd;
	/**
	 * URL of the last uploaded image; "" means none. The confirm button refuses an empty value.
	 * Only iv_close clears it, so an image uploaded earlier is still selected when a new edit
	 * dialog opens.
	 */
	private String urlPath = "";
	/**
	 * Created while the activity is being built on the main thread, so runnables posted to it from
	 * the upload thread run on the UI thread.
	 */
	private Handler handler = new Handler();


	/**
	 * Bottom sheet offering camera or gallery. Both paths open PictureSelector for exactly one
	 * image and return through onActivityResult with request 909.
	 */
	private void saveBtn() {
		final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);

		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice, null);

		bottomDialog.setContentView(contentView);

		// Stretches the sheet's content to the full screen width.
		ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		layoutParams.width = dm.widthPixels;
		contentView.setLayoutParams(layoutParams);

		bottomDialog.setCanceledOnTouchOutside(true);
		bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params_1 = bottomDialog.getWindow().getAttributes();
		params_1.width = LinearLayout.LayoutParams.MATCH_PARENT;
		params_1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		bottomDialog.getWindow().setAttributes(params_1);

		TextView content_tv = bottomDialog.findViewById(R.id.content_tv);
		TextView tv_tip = bottomDialog.findViewById(R.id.tv_tip);
		TextView tv_delete = bottomDialog.findViewById(R.id.tv_delete);
		TextView tv_miss = bottomDialog.findViewById(R.id.tv_miss);
		content_tv.setText("更换图像");
		tv_tip.setText("拍照");
		tv_delete.setText("从手机相册选择");
		tv_miss.setVisibility(View.GONE);

		tv_tip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomDialog.dismiss();
				// Without CAMERA permission the request is made and nothing opens; the user has to
				// tap again after granting it.
				if (ContextCompat.checkSelfPermission(ShopSpeciListActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(ShopSpeciListActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMREA_CODE);
				} else {
					PictureSelector.create(ShopSpeciListActivity.this).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).minSelectNum(1).forResult(909);
				}

			}
		});

		tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomDialog.dismiss();
				// The gallery path needs camera, read storage and write storage permissions all
				// granted; if any is missing, all three are requested together.
				if (ContextCompat.checkSelfPermission(ShopSpeciListActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ShopSpeciListActivity.this,
						Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ShopSpeciListActivity.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(ShopSpeciListActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);
				} else {
					PictureSelector.create(ShopSpeciListActivity.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).minSelectNum(1).forResult(909);
				}
			}
		});
		tv_miss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bottomDialog != null) {
					bottomDialog.cancel();
				}
			}
		});

		bottomDialog.show();

	}


	/**
	 * Shows a progress dialog, then compresses and uploads the picked image on a new thread. That
	 * thread waits for the upload's single outcome and posts the result back to the edit dialog.
	 */
	public void uploadAttachs(String filePath) {
		pd = new ProgressDialog(this);
		pd.setCancelable(true);
		pd.setMessage("正在上传...");
		pd.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The picker path is resolved to a real file path by Util before the first
				// compression.
				File compressedImageFile = CompressHelper.getDefault(ShopSpeciListActivity.this).compressToFile(new File(Util.getRealPathFromURI(ShopSpeciListActivity.this, filePath)));
				// A result larger than 4096 bytes is compressed again as JPEG at quality 80, into
				// the public Pictures directory under the same file name.
				if (compressedImageFile.length() > 1024 * 4) {
					compressedImageFile = new CompressHelper.Builder(ShopSpeciListActivity.this)
							.setQuality(80)
							.setFileName(compressedImageFile.getName())
							.setCompressFormat(Bitmap.CompressFormat.JPEG)
							.setDestinationDirectoryPath(
									Environment.getExternalStoragePublicDirectory(
											Environment.DIRECTORY_PICTURES).getAbsolutePath())
							.build()
							.compressToFile(compressedImageFile);

				}
				RestClient.ApiService apiService = ApiManager.getApiService();
				// The pool only supplies the thread the upload subscribes on, and it is shut down
				// once the latch opens.
				ExecutorService executor =
						Executors.newFixedThreadPool(9);
				// Counted down by either onError or onNext, so await returns after one outcome of
				// the single upload.
				final CountDownLatch finishedLatch = new CountDownLatch(1);
				final long startTime = System.currentTimeMillis();
				if (filePath == null)
					finishedLatch.countDown();

				RequestBody requestFile =
						RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
				apiService.uploadAttach(requestFile).
						subscribeOn(Schedulers.from(executor))
						.observeOn(Schedulers.computation())
						.subscribe(new Subscriber<UploadAvatarJSON>() {
							@Override
							public void onCompleted() {
							}

							@Override
							public void onError(Throwable e) {

								finishedLatch.countDown();
								Log.e("UPLOAD FAILED -------->", filePath);
							}

							@Override
							public void onNext(UploadAvatarJSON json) {

								List<String> urls = new ArrayList<>();
								urls.clear();
								// returnData is serialised and parsed again as a list of
								// ReturnDataBean, and the first entry's full URL is kept.
								List<UploadAvatarJSON.ReturnDataBean> s = JSONArray.parseArray(JSONArray.toJSONString(json.getReturnData()), UploadAvatarJSON.ReturnDataBean.class);
								urlPath = s.get(0).getFileAllUrl();
								finishedLatch.countDown();
								Log.i("TAG", ">>>>>>>>>>>>>二维地址" + urlPath);

								handler.post(new Runnable() {
									@Override
									public void run() {
										// After the countdown the latch is at 0, so this shows
										// 1/1.
										pd.setMessage("正在上传...  " + (1L - finishedLatch.getCount()) + "/" + 1);
									}
								});
							}
						});
				try {
					// Blocks only the worker thread; the UI stays responsive while the progress
					// dialog is shown.
					finishedLatch.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				long endTime = System.currentTimeMillis();
				Log.e("IMAGE UPLOAD COMPLETED", "" + (endTime - startTime));
				executor.shutdown();
				// Runs on the UI thread. The image is shown only if the edit dialog is still open.
				// After a failed upload, urlPath keeps its earlier value, and that is what gets
				// loaded.
				handler.post(new Runnable() {
					@Override
					public void run() {
						pd.dismiss();

						if (editDialog != null && editDialog.isShowing()) {

							LinearLayout ll_none = editDialog.findViewById(R.id.ll_none);

							ImageView shopImage = editDialog.findViewById(R.id.iv_shop);

							ImageView iv_close = editDialog.findViewById(R.id.iv_close);
							// Caching is turned off so a new upload is never replaced by an older
							// cached image.
							Glide.with(ShopSpeciListActivity.this).load(urlPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.iv_no_wechat).into(shopImage);
							iv_close.setVisibility(View.VISIBLE);
							ll_none.setVisibility(View.GONE);
						}
					}
				});

			}
		}).start();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the picker result, request 909, is handled; a cancelled pick returns something
		// other than RESULT_OK and is ignored.
		if (resultCode == RESULT_OK && requestCode == 909) {
			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			if (selectList.size() > 0 && selectList.get(0).getPath() != null) {
				uploadAttachs(selectList.get(0).getPath());
			}
		}
	}

	/**
	 * Notice shown whenever a select-all or a row tap would push the selection over 50.
	 */
	void fullDialog() {
		final Dialog dialog = new DialogUtil(this).OneMsgDialogOneButtomBlue();
		TextView tv_title = dialog.findViewById(R.id.tv_title);
		TextView tv_msg = dialog.findViewById(R.id.tv_msg);
		TextView btn_right = dialog.findViewById(R.id.btn_right);
		tv_title.setText("提示");
		tv_msg.setText("单次操作，不可超过50个商品");
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.show();
	}


	/**
	 * Request body for updateProductSpecItemNew, rebuilt from changeList on every save.
	 */
	List<UpdateProductSpecItemNewEntity.UpData> third = new ArrayList<>();

	/**
	 * Copies the price, stock, image, default flag, weight, volume and ids of each edited row into
	 * the request. On success it closes the edit dialog and reloads page one.
	 */
	void toThird() {
		third.clear();
		for (int q = 0; q < changeList.size(); q++) {
			UpdateProductSpecItemNewEntity.UpData upData = new UpdateProductSpecItemNewEntity.UpData();
			upData.setCostPrice(changeList.get(q).getCostPrice());
			upData.setPrice(changeList.get(q).getPrice());
			upData.setMarkPrice(changeList.get(q).getMarketPrice());
			upData.setId("" + changeList.get(q).getId());
			upData.setImage(changeList.get(q).getImage());
			upData.setIsDefault(changeList.get(q).isDefault());
			upData.setProductId("" + changeList.get(q).getProductId());
			upData.setWeight(changeList.get(q).getWeight());
			upData.setVolume(changeList.get(q).getVolume());
			upData.setStock(changeList.get(q).getStock());
			third.add(upData);
		}

		RestClient.apiService().updateProductSpecItemNew(third).enqueue(new Callback<UpdateProductSpecItemNewEntity>() {
			@Override
			public void onResponse(Call<UpdateProductSpecItemNewEntity> call, Response<UpdateProductSpecItemNewEntity> response) {
				if (RestClient.processResponseError(ShopSpeciListActivity.this, response)) {
					editDialog.dismiss();
					NetworkRequest(true);
				}
			}

			@Override
			public void onFailure(Call<UpdateProductSpecItemNewEntity> call, Throwable t) {
				RestClient.processNetworkError(ShopSpeciListActivity.this, t);

			}
		});
	}

	/**
	 * pos is a dataArray index for a single row, or -1 to apply the same values to every checked
	 * row.
	 */
	private void editDialog(int pos) {
		editDialog = new DialogUtil(this).ManagerEditDialog();
		RelativeLayout rl = editDialog.findViewById(R.id.rl);
		LinearLayout ll_none = editDialog.findViewById(R.id.ll_none);

		ImageView shopImage = editDialog.findViewById(R.id.iv_shop);

		ImageView iv_close = editDialog.findViewById(R.id.iv_close);
		EditText et_sxj = editDialog.findViewById(R.id.et_sxj);
		EditText et_scj = editDialog.findViewById(R.id.et_scj);
		EditText et_kc = editDialog.findViewById(R.id.et_kc);
		TextView btn_n = editDialog.findViewById(R.id.btn_n);
		TextView btn = editDialog.findViewById(R.id.btn);
		// Tapping the image area opens the camera and gallery choice; the upload later fills
		// shopImage.
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveBtn();
			}
		});
		// Removing the image empties urlPath, so confirm refuses until a new image is uploaded.
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				urlPath = "";
				iv_close.setVisibility(View.GONE);
				ll_none.setVisibility(View.VISIBLE);
			}
		});
		btn_n.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editDialog.dismiss();

			}
		});
		// Image, sale price and stock are required. An empty market price is allowed and sent as
		// an empty string.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (urlPath.equals("")) {
					Util.toast(ShopSpeciListActivity.this, "请选择图片");
					return;
				}
				if (et_sxj.getText().toString().equals("")) {
					Util.toast(ShopSpeciListActivity.this, "请输入销售价");
					return;
				}
				if (et_kc.getText().toString().equals("")) {
					Util.toast(ShopSpeciListActivity.this, "请输入库存");
					return;
				}
				changeList.clear();
				// Batch save: each checked row gets the same image, prices and stock, and all of
				// them go out in one toThird request.
				if (pos == -1) {
					for (int w = 0; w < dataArray.size(); w++) {
						if (dataArray.get(w).isChecked()) {
							changeList.add(dataArray.get(w));
							// Index of the row just added, so the setters below reach it.
							int c = changeList.size() - 1;
							changeList.get(c).setImage(urlPath);
							changeList.get(c).setPrice(et_sxj.getText().toString());
							changeList.get(c).setMarketPrice(et_scj.getText().toString());
							changeList.get(c).setStock(et_kc.getText().toString());

							changeList.get(c).setId(dataArray.get(w).getId());
							changeList.get(c).setProductId(dataArray.get(w).getProductId());

						}
					}
					toThird();

				} else {
					// Single-row save; changeList holds just this row, so its values are written
					// at index 0.
					changeList.add(dataArray.get(pos));
					changeList.get(0).setImage(urlPath);

					changeList.get(0).setPrice(et_sxj.getText().toString());
					changeList.get(0).setMarketPrice(et_scj.getText().toString());
					changeList.get(0).setStock(et_kc.getText().toString());


					changeList.get(0).setId(dataArray.get(pos).getId());
					changeList.get(0).setProductId(dataArray.get(pos).getProductId());

					toThird();

				}

			}
		});
		editDialog.show();
	}

	/**
	 * Centred dialog with a transparent background that an outside touch cannot close; both of its
	 * buttons only dismiss it.
	 */
	private void initBackDialog() {
		final Dialog payDialog = new Dialog(this, R.style.BottomDialog);
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_edit_retail_back, null);
		payDialog.setContentView(contentView);

		ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		layoutParams.width = dm.widthPixels;
		contentView.setLayoutParams(layoutParams);

		payDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		payDialog.setCanceledOnTouchOutside(false);
		payDialog.getWindow().setGravity(Gravity.CENTER);

		payDialog.show();
		TextView btn_n = payDialog.findViewById(R.id.btn_n);
		btn_n.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payDialog.dismiss();
			}
		});
		TextView btn = payDialog.findViewById(R.id.btn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payDialog.dismiss();
			}
		});

	}

	/**
	 * The parameter type shadows the field type. Here 0 means the take-off confirmation, which
	 * sends "2"; any other value means the delete confirmation, which sends "3".
	 */
	void typeDialog(int type, int pos) {
		final Dialog dialog = new DialogUtil(this).OneMsgDialogNew();
		TextView tv_title = dialog.findViewById(R.id.tv_title);
		TextView tv_msg = dialog.findViewById(R.id.tv_msg);
		TextView btn_left = dialog.findViewById(R.id.btn_left);
		TextView btn_right = dialog.findViewById(R.id.btn_right);
		if (type == 0) {

			tv_title.setText("下架规格");
			tv_msg.setText("规格下架后，将无法购买，是否下架此商品规格。");
		} else {
			tv_title.setText("删除规格");
			tv_msg.setText("规格删除后，将无法恢复，是否删除此商品规格。");
		}
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == 0) {
					String[] ids = {"" + dataArray.get(pos).getId()};
					changeItem(ids, "2");
				} else {
					String[] ids = {"" + dataArray.get(pos).getId()};
					changeItem(ids, "3");
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Sends the product id itself, not spec item ids, to shopStartUsing, then reloads page one on
	 * success.
	 */
	void upDataShop() {
		String[] ids = {"" + id};
		StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
		upData.setId(ids);
		RestClient.apiService().shopStartUsing(upData).enqueue(new Callback<StartUsingEntity>() {
			@Override
			public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
				if (RestClient.processResponseError(ShopSpeciListActivity.this, response)) {
					NetworkRequest(true);
				}
			}

			@Override
			public void onFailure(Call<StartUsingEntity> call, Throwable t) {
				RestClient.processNetworkError(ShopSpeciListActivity.this, t);

			}
		});
	}

	/**
	 * Sends the given ids to deleteProductNew and reloads page one on success.
	 */
	void del(String[] ids) {
		StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
		upData.setId(ids);
		RestClient.apiService().deleteProductNew(upData).enqueue(new Callback<StartUsingEntity>() {
			@Override
			public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
				if (RestClient.processResponseError(ShopSpeciListActivity.this, response)) {
					NetworkRequest(true);
				}
			}

			@Override
			public void onFailure(Call<StartUsingEntity> call, Throwable t) {
				RestClient.processNetworkError(ShopSpeciListActivity.this, t);

			}
		});
	}

	/**
	 * Shared single and batch operation: the ids and a code go to operateItem. In this class, "1"
	 * comes from up or enable, "2" from take-off, "3" from delete and "4" from the row's def
	 * action. Any success reloads page one, which also drops the check flags because the rows are
	 * replaced.
	 */
	void changeItem(String[] ids, String type) {
		StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
		upData.setId(ids);
		upData.setType(type);
		RestClient.apiService().operateItem(upData).enqueue(new Callback<StartUsingEntity>() {
			@Override
			public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
				if (RestClient.processResponseError(ShopSpeciListActivity.this, response)) {
					NetworkRequest(true);
				}
			}

			@Override
			public void onFailure(Call<StartUsingEntity> call, Throwable t) {
				RestClient.processNetworkError(ShopSpeciListActivity.this, t);

			}
		});
	}


}
