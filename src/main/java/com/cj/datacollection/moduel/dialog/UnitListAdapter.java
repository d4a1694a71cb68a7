/*
 * Adapter for a dialog's unit list: each row inflates item_dialog_unit and shows an AppUserUnit's
 * company name, unit code and registered address.
 */
package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.adapter.MyRecyclerViewAdapter;
import com.cj.datacollection.moduel.entity.AppUserUnit;

final class UnitListAdapter extends MyRecyclerViewAdapter<Object> {
   UnitListAdapter(Context context) {
      super(context);
   }

   @Override
   @NonNull
   public UnitListAdapter.UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return this.new UnitViewHolder();
   }

   final class UnitViewHolder extends MyRecyclerViewAdapter.ViewHolder {
      /**
       * These initializers run after the super call with item_dialog_unit, so each lookup happens
       * once the superclass constructor has finished.
       */
      private final AppCompatTextView companyNameView = (AppCompatTextView)this.findViewById(R.id.tv_unit_list_name);
      private final AppCompatTextView unitCodeView = (AppCompatTextView)this.findViewById(R.id.tv_unit_list_code);
      private final AppCompatTextView regAddressView = (AppCompatTextView)this.findViewById(R.id.tv_unit_list_address);
      public UnitViewHolder() {
         super(R.layout.item_dialog_unit);
      }
      @Override
      public void bindItem(int position) {
         // Items must be AppUserUnit, and getUnit() must return an object for each of them, since
         // the company name is read from it.
         AppUserUnit appUserUnit = (AppUserUnit)UnitListAdapter.this.getItem(position);
         this.companyNameView.setText(appUserUnit.getUnit().getCompanyname());
         this.unitCodeView.setText(appUserUnit.getUnitCode());
         this.regAddressView.setText(appUserUnit.getRegAdd());
      }
   }
}
