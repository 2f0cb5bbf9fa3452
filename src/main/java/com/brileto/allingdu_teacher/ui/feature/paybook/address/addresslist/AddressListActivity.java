/*
 * Lists the user's delivery addresses with pull-to-refresh and lets the user delete one, make one
 * the default, or open the add screen. Row taps reach this activity as RxBus events ("delete",
 * "set_defaultaddress") that initView subscribes to and turns into presenter calls. A successful
 * default change posts "success_address", which this same activity hears and answers with a
 * reload. Every load goes through getAllAddress, which sends the token, currentPage and a page
 * size of 10. Results land in returnAllAddress, which picks between the empty view and the list,
 * and between replacing and appending rows.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addresslist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AllAddress;
import com.brileto.allingdu_teacher.bean.DefaultAddressBean;
import com.brileto.allingdu_teacher.bean.DeleteAddress;
import com.brileto.allingdu_teacher.bean.GetAddressListBean;
import com.brileto.allingdu_teacher.bean.GetDeleteAddressBean;
import com.brileto.allingdu_teacher.ui.feature.paybook.address.addaddress.AddAddressActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddressListActivity extends BaseActivity<AddressListPresenter, AddressListModel> implements AddressListContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "AddressListActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.bt_add_address)
    Button btAddAddress;
    /**
     * Created in initView with datas as its backing list.
     */
    AddressListAdapter addressListAdapter;
    private String mToken;
    /**
     * 当前页数
     */
    private int currentPage = 1;
    /**
     * 是否第一次加载
     */
    boolean isFirstLoad = true;
    /**
     * 要设为默认地址的id
     */
    int addressId;
    List<AllAddress.AddressList> datas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Token loaded once here and sent with the list, delete and default-address requests.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addressListAdapter = new AddressListAdapter(this, datas);
        irecyclerView.setAdapter(addressListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        //删除地址
        mRxManager.on("delete", new Action1<AllAddress.AddressList>() {
            @Override
            public void call(final AllAddress.AddressList addressList) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(AddressListActivity.this);
                dialog.setTitle("确定要删除该地址么？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int addressId = addressList.addressId;
                        mPresenter.deleteAddress(new GetDeleteAddressBean(mToken, addressId));
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.create().show();
            }
        });
        //设置默认地址
        mRxManager.on("set_defaultaddress", new Action1<Integer>() {
            @Override
            public void call(Integer addressId) {
                AddressListActivity.this.addressId = addressId;
                mPresenter.setDefaultAddress(new DefaultAddressBean(mToken, AddressListActivity.this.addressId));
            }
        });
        //地址更新成功后刷新列表
        mRxManager.on("success_address", new Action1<Boolean>() {
            @Override
            public void call(Boolean flag) {
                getAllAddress();
            }
        });
    }

    /**
     * 自动刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and again on returning here, for example after
        // AddAddressActivity finishes on success, so a newly added address shows up without a
        // manual pull.
        getAllAddress();
    }


    /**
     * 关闭加载框
     */
    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * 获取所有地址信息----分页
     */
    private void getAllAddress() {
        // The page size is parsed from "10". currentPage is not changed here, so reloads after a
        // delete or a default change fetch the same page again.
        mPresenter.getAllAddress(new GetAddressListBean(mToken, currentPage, Integer.parseInt("10")));
    }

    @OnClick({R.id.iv_back, R.id.bt_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes at once; unlike the add screen, there is no confirmation dialog.
                finish();
                break;
            case R.id.bt_add_address:
                startActivity(AddAddressActivity.class);
                break;
        }
    }

    /**
     * 获取所有地址
     */
    @Override
    public void returnAllAddress(AllAddress allAddress) {
        Log.e(TAG, "收货地址-allAddress = " + allAddress);
        // First response with zero addresses: isFirstLoad becomes false, the placeholder shows and
        // the list is hidden. A first response with rows fills the list and leaves the placeholder
        // as the layout set it.
        if (isFirstLoad) {
            isFirstLoad = false;
            //判断有无地址
            if (allAddress.data.addressList.size() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                List<AllAddress.AddressList> addressLists = allAddress.data.addressList;
                // When the page bean is in refresh mode (set by onRefresh), the spinner stops and
                // the rows are replaced. Otherwise a non-empty page is appended and the footer
                // hidden, while an empty page sets the footer to THE_END.
                if (addressListAdapter.getPageBean().isRefresh()) {
                    irecyclerView.setRefreshing(false);
                    addressListAdapter.replaceAll(addressLists);
                } else {
                    if (addressLists.size() > 0) {
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        addressListAdapter.addAll(addressLists);
                    } else {
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        } else {
            // After the first response the placeholder is always hidden and the list shown, even
            // when the new page holds no addresses.
            rlEmpty.setVisibility(View.GONE);
            irecyclerView.setVisibility(View.VISIBLE);
            List<AllAddress.AddressList> addressLists = allAddress.data.addressList;
            if (addressListAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                addressListAdapter.replaceAll(addressLists);
            } else {
                if (addressLists.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    addressListAdapter.addAll(addressLists);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    /**
     * 删除地址
     */
    @Override
    public void returnDeleteAddress(DeleteAddress deleteAddress) {
        Log.e(TAG, "删除地址-deleteAddress = " + deleteAddress);
        // On "200" the list is reloaded so the deleted row disappears; any other code only shows
        // the server message.
        if (deleteAddress.rspCode.equals("200")) {
            ToastUitl.showShort(deleteAddress.rspMsg);
            getAllAddress();
        } else {
            ToastUitl.showShort(deleteAddress.rspMsg);
        }
    }

    /**
     * 设置默认地址
     */
    @Override
    public void returnDefaultAddress(BaseResponse<String> defaultAddress) {
        Log.e(TAG, "设置默认地址-defaultAddress = " + defaultAddress);
        if (defaultAddress.rspCode.equals("200")) {
            ToastUitl.showShort(defaultAddress.rspMsg);
            // Posting instead of reloading directly sends the refresh through the
            // "success_address" handler registered in initView.
            RxBus.getInstance().post("success_address", true);
        } else {
            ToastUitl.showShort(defaultAddress.rspMsg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Refresh mode is set before the request, so returnAllAddress replaces the rows instead of
        // appending a duplicate first page.
        addressListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getAllAddress();
    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }
}
