/*
 * List adapter for formula rows. Each view holder inflates item_formula_list, shows the text of a
 * ShowFormula.DataBean item and toggles a divider so that rows are separated.
 */
package com.cj.datacollection.moduel.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAdapter;
import com.cj.datacollection.moduel.adapter.MyAdapter;
import com.cj.datacollection.moduel.main.entity.ShowFormula;

final class FormulaListAdapter extends MyAdapter<Object> {
   FormulaListAdapter(Context context) {
      super(context);
   }

   @Override
   @NonNull
   public FormulaListAdapter.FormulaItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return this.new FormulaItemViewHolder();
   }

   private final class FormulaItemViewHolder extends BaseAdapter.ViewHolder {
      /**
       * Field initializers run right after the super call in the constructor, so these lookups
       * happen once the row layout has been passed up.
       */
      private final TextView textView = (TextView)this.findViewById(R.id.tv_formula_text);
      private final View dividerView = this.findViewById(R.id.v_formula_divider);

      FormulaItemViewHolder() {
         super(R.layout.item_formula_list);
      }

      @Override
      public void bindItem(int position) {
         // Items must be ShowFormula.DataBean; any other type fails this cast.
         ShowFormula.DataBean dataBean = (ShowFormula.DataBean)FormulaListAdapter.this.getItem(position);
         this.textView.setText(dataBean.getText());
         // no divider below the last item
         if(position == 0) {
            if(FormulaListAdapter.this.getItemCount() == 1) {
               this.dividerView.setVisibility(8);
            } else {
               this.dividerView.setVisibility(0);
            }
         } else if(position == FormulaListAdapter.this.getItemCount() - 1) {
            this.dividerView.setVisibility(8);
         } else {
            this.dividerView.setVisibility(0);
         }
      }
   }
}
