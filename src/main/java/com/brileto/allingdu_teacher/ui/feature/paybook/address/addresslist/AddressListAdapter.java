/*
 * Binds each AllAddress.AddressList to an item_addresslist row, always using view type 0. Row taps
 * do not call the activity directly: the selection icon and the delete area post RxBus events that
 * AddressListActivity subscribes to. The edit area starts ModifyAddressActivity with the row's
 * values as extras. The icon's background marks the default address.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addresslist;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AllAddress;
import com.brileto.allingdu_teacher.ui.feature.paybook.address.modify.ModifyAddressActivity;

import java.util.List;

public class AddressListAdapter extends MultiItemRecycleViewAdapter<AllAddress.AddressList> {
    private static final String TAG = "AddressListAdapter";
    public AddressListAdapter(Context context, List<AllAddress.AddressList> datas) {
        super(context, datas, new MultiItemTypeSupport<AllAddress.AddressList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_addresslist;
            }

            @Override
            public int getItemViewType(int position, AllAddress.AddressList addresslist) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, AllAddress.AddressList item) {
        // The adapter's position for this holder is looked up and passed along with the item.
        int currPosition = getPosition(helper);
        setItemValues(helper, item, currPosition);
    }

    private void setItemValues(ViewHolderHelper helper, final AllAddress.AddressList addressList, final int position) {
        Log.e(TAG, "收货地址-addressList = " + addressList);
        // Name, phone and address are written as received; the add screen trimmed them before
        // sending.
        helper.setText(R.id.tv_name, addressList.userName);//用户姓名
        helper.setText(R.id.tv_phone, addressList.userPhone);//用户手机号
        helper.setText(R.id.tv_address, addressList.userAddress);//用户地址
        // Only isDefault equal to 1 shows the selected icon; any other value, such as 0, shows the
        // unchecked one.
        if (addressList.isDefault == 1) {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.settlement_mode_select);
        } else {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.settlement_mode_unchecked);
        }
        helper.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current default posts nothing, so no request is sent. Tapping any
                // other row posts its addressId, which the activity uses as a new default.
                if (addressList.isDefault != 1){  //点击的不是默认地址，设置为默认，否则不设置
                    RxBus.getInstance().post("set_defaultaddress", addressList.addressId);
                }
            }
        });
        //删除地址
        helper.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row is posted so the confirmation dialog can read addressId only when
                // the user agrees.
                RxBus.getInstance().post("delete", addressList);
            }
        });
        //跳转修改地址activity
        helper.setOnClickListener(R.id.ll_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras use the keys "addressId", "name", "phone" and "address"; the edit screen
                // gets the id as an int next to the three strings.
                mContext.startActivity(new Intent(mContext, ModifyAddressActivity.class).putExtra("addressId", addressList.addressId)
                        .putExtra("name", addressList.userName).putExtra("phone", addressList.userPhone).putExtra("address", addressList.userAddress));
            }
        });
    }
}
