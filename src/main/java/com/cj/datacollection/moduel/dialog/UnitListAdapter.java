package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.cj.datacollection.moduel.adapter.MyRecyclerViewAdapter;
import com.cj.datacollection.moduel.entity.AppUserUnit;

final class UnitListAdapter extends MyRecyclerViewAdapter<Object> {
   UnitListAdapter(Context context) {
      super(context);
   }

   @Override
   @NonNull
   public UnitListAdapter.UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Uses an inner-class instance so the holder can reach this adapter's getItem.
      return this.new UnitViewHolder();
   }

   final class UnitViewHolder extends MyRecyclerViewAdapter.ViewHolder {
      /**
       * Field initializers run after super(...) returns, so findViewById already sees the inflated
       * item layout.
       */
      private final AppCompatTextView companyNameView = (AppCompatTextView)this.findViewById(2131297127);
      private final AppCompatTextView unitCodeView = (AppCompatTextView)this.findViewById(2131297126);
      private final AppCompatTextView regAddressView = (AppCompatTextView)this.findViewById(2131297125);
      public UnitViewHolder() {
         super(2131493022);
      }
      @Override
      public void bindItem(int position) {
         // Every item must be an AppUserUnit or the cast throws, and a null getUnit() throws on
         // the next line.
         AppUserUnit appUserUnit = (AppUserUnit)UnitListAdapter.this.getItem(position);
         this.companyNameView.setText(appUserUnit.getUnit().getCompanyname());
         this.unitCodeView.setText(appUserUnit.getUnitCode());
         this.regAddressView.setText(appUserUnit.getRegAdd());
      }
   }
}
