package com.cj.datacollection.moduel.adapter.provider;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.d.c.b_2;
import com.chad.library.adapter.base.provider.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.utils.LogUtils2;

/**
 * Binds a unit row with its company name, code and address, and passes clicks to an optional
 * listener.
 */
public class UnitProvider extends a_2 {

    public interface UnitClickListener{
        void onUnitClick(AppUserUnit body);
    }

    private UnitClickListener listener;

    public void setListener(UnitClickListener listener) {
        this.listener = listener;
    }

    public UnitProvider() {
    }
    @Override
    public void a(BaseViewHolder holder, @Nullable b_2 item) {
        // A null item is logged and the row keeps whatever its recycled views last showed.
        if(item==null){
            LogUtils2.log("unit null");
            return;
        }
        // The item must be an AppUserUnit whose unit is not null.
        AppUserUnit managerEntity = (AppUserUnit) item;
        holder.a(R.id.name_tv, managerEntity.getUnit().getCompanyname())
                .a(R.id.code_tv,  managerEntity.getUnitCode())
                .a(R.id.address_tv,  managerEntity.getRegAdd())
        ;


    }
    @Override
    public int e() {
        return R.layout.item_unit;
    }

    @Override
    public int d() {
        return 1;
    }
    @Override
    public void c(BaseViewHolder holder, View view, b_2 data, int position) {
        // Clicks are ignored until a listener is set.
        if(listener!=null){
            // data must be an AppUserUnit, or the cast throws.
            listener.onUnitClick((AppUserUnit)data);
        }
    }
}
