/*
 * Draws unit nodes for a node-based adapter, filling the name, code and address from an
 * AppUserUnit, and hands a clicked unit to an optional listener set through setListener.
 */
package com.cj.datacollection.moduel.adapter.provider;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.utils.LogUtils2;

public class UnitProvider extends BaseNodeProvider {

    public interface UnitClickListener{
        void onUnitClick(AppUserUnit body);
    }

    /**
     * May stay null, in which case clicks are ignored.
     */
    private UnitClickListener listener;

    public void setListener(UnitClickListener listener) {
        this.listener = listener;
    }

    public UnitProvider() {
    }
    @Override
    public void convert(BaseViewHolder holder, @Nullable BaseNode item) {
        // A null node is only logged, so the row keeps whatever text a recycled holder already
        // showed.
        if(item==null){
            LogUtils2.log("unit null");
            return;
        }
        AppUserUnit managerEntity = (AppUserUnit) item;
        holder.setText(R.id.name_tv, managerEntity.getUnit().getCompanyname())
                .setText(R.id.code_tv,  managerEntity.getUnitCode())
                .setText(R.id.address_tv,  managerEntity.getRegAdd())
        ;


    }
    @Override
    public int getLayoutId() {
        return R.layout.item_unit;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        // Passes the node itself, cast to AppUserUnit, so the cast throws if any other node type
        // is routed here.
        if(listener!=null){
            listener.onUnitClick((AppUserUnit)data);
        }
    }
}
