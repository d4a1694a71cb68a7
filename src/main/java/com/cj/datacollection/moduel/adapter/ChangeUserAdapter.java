/*
 * Binds saved login accounts to rows for switching users. Each row shows a masked real name and
 * phone, a company line made of parent and unit names, and a colour that marks whether the account
 * is logged in. The adapter also opts into the list library's drag support.
 */
package com.cj.datacollection.moduel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.utils.DataMasker;

public class ChangeUserAdapter extends BaseQuickAdapter<AppLoginInfo, BaseViewHolder> implements com.chad.library.adapter.base.module.DraggableModule {

    public ChangeUserAdapter() {
        super(R.layout.item_change_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppLoginInfo item) {
        helper.setText(R.id.tv_nickname, DataMasker.maskName(item.getAppUser().getRegRelName()));
        helper.setText(R.id.tv_mobile, DataMasker.maskPhone(item.getAppUser().getRegTel()));
        // The two names are joined with a hyphen, e.g. "A" and "B" give "A-B".
        helper.setText(R.id.tv_comapny, item.getParentName()+"-"+item.getWebName());
        if (item.getIsLogin()){
            helper.setBackgroundResource(R.id.tv_is_online,R.color.green);
        }else {
            helper.setBackgroundResource(R.id.tv_is_online,R.color.ggray);
        }

    }
}
