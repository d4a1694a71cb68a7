package com.cj.datacollection.moduel.adapter.provider;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.d.c.b_2;
import com.chad.library.adapter.base.provider.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.main.entity.IndustryManagerEntity;

/**
 * Binds an industry row. Clicking the row passes its position to g on the object returned by a_6.
 */
public class IndustryProvider extends a_2 {
    @Override
    public void a(BaseViewHolder helper, @Nullable b_2 item) {
        // The item must be a non-null IndustryManagerEntity with a non-null industry.
        IndustryManagerEntity managerEntity = (IndustryManagerEntity) item;
        helper.a(R.id.text_tv, managerEntity.getIndustry().getIndustryName());

    }
    @Override
    public int e() {
        return R.layout.item_industry;
    }

    @Override
    public int d() {
        // Returns 0, while UnitProvider returns 1.
        return 0;
    }
    @Override
    public void c(BaseViewHolder holder, View view, b_2 data, int position) {
        //点击open item
        a_6().g(position);
    }
}
