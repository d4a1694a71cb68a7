/*
 * Supplies the views for a drop-down filter menu: position 0 is a two-level industry and
 * template-type list, 1 a time range list and 2 a submission state list. Each selection is written
 * into the shared FilterUrl.instance() object, with position and positionTitle naming the menu and
 * its label. It is then reported through FilterDoneListener.onFilterDone with fixed arguments, so
 * the listener must read the actual filter values from FilterUrl. The industry menu is filled from
 * RecordDataRepository for AppSession.currentUser, so a current user must be set before the menu
 * views are built.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppIndustry;
import com.cj.datacollection.moduel.main.entity.FilterUrl;
import com.cj.datacollection.moduel.main.entity.IndustryEntity;
import com.cj.datacollection.moduel.main.entity.KeyValueEntity;
import com.cj.datacollection.moduel.main.entity.TemplateTypeEntity;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.widget.DropDownMenu.adapter.DropDownMenuAdapter;
import com.cj.datacollection.widget.DropDownMenu.adapter.TextItemAdapter;
import com.cj.datacollection.widget.DropDownMenu.listener.FilterDoneListener;
import com.cj.datacollection.widget.DropDownMenu.listener.FilterItemClickListener;
import com.cj.datacollection.widget.DropDownMenu.typeview.DoubleListView;
import com.cj.datacollection.widget.DropDownMenu.typeview.SingleListView;
import com.cj.datacollection.widget.DropDownMenu.util.CollectionUtil;
import com.cj.datacollection.widget.DropDownMenu.util.DensityUtil;
import com.cj.datacollection.widget.DropDownMenu.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public class FilterMenuAdapter implements DropDownMenuAdapter {
    private final Context context;
    private FilterDoneListener menuListener;
    private String[] menuTitles;
    /**
     * Repository obtained once in the constructor and queried each time the industry menu view is
     * built.
     */
    RecordDataRepository repository;
    String tag;
    public FilterMenuAdapter(Context context, String tag, String[] menuTitles, FilterDoneListener menuListener) {
        this.context = context;
        this.menuTitles = menuTitles;
        this.menuListener = menuListener;
        this.repository = RecordDataRepository.getInstance(context);
        this.tag = tag;
    }

    @Override
    public int getMenuCount() {
        return menuTitles.length;
    }

    @Override
    public int getMenuWidth(int position) {

        // Position 3 gets zero width; every other menu is 140 dp wide, converted to pixels for the
        // screen density.
        if (position == 3) {
            return 0;
        }
        return DensityUtil.dp2px(context, 140);
    }

    @Override
    public String getMenuTitle(int position) {
        return menuTitles[position];
    }

    @Override
    public View getMenuView(int position, FrameLayout parentContainer) {
        // Positions 0 to 2 always get a freshly built view. Any other position returns the
        // container's existing child at that index, or null when there is none.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createIndustryMenu();
                break;
            case 1:
                view = createTimeMenu();
                break;
            case 2:
                view = createStateMenu();
                break;
        }
        return view;
    }

    /**
     * 状态
     */

    private View createStateMenu() {

        SingleListView<KeyValueEntity> singleListView = new SingleListView<>(context);
        singleListView.setTextAdapter(new TextItemAdapter<KeyValueEntity>(null, context) {
            @Override
            public String provideText(KeyValueEntity item) {
                return item.getValue();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int padding = DensityUtil.dp2px(context, 15);
                checkedTextView.setPadding(padding, padding, 0, padding);
            }
        });
        singleListView.setItemClickListener(new FilterItemClickListener<KeyValueEntity>() {
            @Override
            public void onItemClick(KeyValueEntity item) {
                // Stores the whole entry, whose key is "" for unrestricted, "1" for submitted or
                // "0" for not submitted. Position 2 marks the state menu as the one that changed.
                FilterUrl.instance().stateEntity = item;
                FilterUrl.instance().position = 2;
                FilterUrl.instance().positionTitle = item.getValue();
                notifyFilterChanged();
            }
        });
        List<KeyValueEntity> stateEntityList = new ArrayList<>();
        KeyValueEntity stateEntity1 = new KeyValueEntity();
        stateEntity1.setKey("");
        stateEntity1.setValue("不限");
        stateEntityList.add(stateEntity1);
        KeyValueEntity stateEntity2 = new KeyValueEntity();
        stateEntity2.setKey("1");
        stateEntity2.setValue("已提交");
        stateEntityList.add(stateEntity2);
        KeyValueEntity stateEntity3 = new KeyValueEntity();
        stateEntity3.setKey("0");
        stateEntity3.setValue("未提交");
        stateEntityList.add(stateEntity3);
        singleListView.setList(stateEntityList, 0);
        return singleListView;
    }


    private View createIndustryMenu() {
        final DoubleListView<IndustryEntity, IndustryEntity> cityView = new DoubleListView<>(context);

        cityView.setLeftAdapter(new TextItemAdapter<IndustryEntity>(null, context) {
            @Override
            public String provideText(IndustryEntity item) {
                return item.getName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                checkedTextView.setPadding(DensityUtil.dp2px(context, 44), DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15));
            }
        });
        cityView.setRightAdapter(new TextItemAdapter<IndustryEntity>(null, context) {
            @Override
            public String provideText(IndustryEntity item) {
                return item.getName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                checkedTextView.setPadding(DensityUtil.dp2px(context, 30), DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15));
                checkedTextView.setBackgroundResource(android.R.color.white);
            }
        });
        cityView.setLeftItemClickListener(new DoubleListView.LeftItemClickListener<IndustryEntity, IndustryEntity>() {
            @Override
            public List<IndustryEntity> onLeftItemClick(IndustryEntity item, int position) {
                // A left item whose sub-list is empty is a complete selection by itself, so
                // dataType is cleared and the filter fires at once. Otherwise the returned list
                // fills the right column.
                List<IndustryEntity> districts = item.getDataType();

                if (CollectionUtil.isEmpty(districts)) {
                    FilterUrl.instance().industryEntity = item;
                    FilterUrl.instance().dataType = null;
                    FilterUrl.instance().position = 0;
                    FilterUrl.instance().positionTitle = item.getName();
                    notifyFilterChanged();
                }

                return districts;
            }
        });
        cityView.setRightItemClickListener(new DoubleListView.RightItemClickListener<IndustryEntity, IndustryEntity>() {
            @Override
            public void onRightItemClick(IndustryEntity provinceItem, IndustryEntity cityItem) {
                // A right-hand pick records both the industry and its template type, and the title
                // shows the type's name.
                FilterUrl.instance().industryEntity = provinceItem;
                FilterUrl.instance().dataType = cityItem;
                FilterUrl.instance().position = 0;
                FilterUrl.instance().positionTitle = cityItem.getName();
                notifyFilterChanged();
            }
        });

        List<IndustryEntity> industryEntityList = new ArrayList<>();

        // Queried with the current user's id. Each returned industry triggers one more
        // getTemplateTypes query for its sub-list, so n industries cost n + 1 repository calls.
        List<AppIndustry> appIndustries = repository.getDistinctAppIndustries(AppSession.currentUser.getId());


        // The unrestricted entry has an empty code and always comes first, so the left list has at
        // least one row even when the repository returns no industries.
        IndustryEntity industryEntity1 = new IndustryEntity();
        industryEntity1.setName("不限");
        industryEntity1.setCode("");
        industryEntityList.add(industryEntity1);
        for (int i = 0; i < appIndustries.size(); i++) {
            AppIndustry appIndustry = appIndustries.get(i);
            IndustryEntity entity = new IndustryEntity();
            entity.setName(appIndustry.getIndustryName());
            entity.setCode(appIndustry.getIndustryCode());

            List<TemplateTypeEntity> templateTypeEntities = repository.getTemplateTypes(AppSession.currentUser.getId(),appIndustry.getIndustryCode());

            List<IndustryEntity> typeList = new ArrayList<>();
            // The sub-list gets its own unrestricted entry only when the industry has template
            // types. An industry without any keeps an empty list, so a left click selects it
            // directly.
            if(templateTypeEntities.size()>0) {
                IndustryEntity industryEntity2 = new IndustryEntity();
                industryEntity2.setName("不限");
                industryEntity2.setCode("");
                typeList.add(industryEntity2);
            }
            for (int j = 0; j < templateTypeEntities.size(); j++) {
                TemplateTypeEntity appTemplate = templateTypeEntities.get(j);
                IndustryEntity type = new IndustryEntity();
                // Template-type entries use the template type's id as their code.
                type.setCode(appTemplate.getId());
                type.setName(appTemplate.getName());
                typeList.add(type);
            }
            entity.setDataType(typeList);
            industryEntityList.add(entity);
        }

        cityView.setLeftList(industryEntityList, 0);
        // The right column starts with the sub-list of the first entry, the unrestricted one,
        // passing -1 as its selection argument.
        cityView.setRightList(industryEntityList.get(0).getDataType(), -1);
        cityView.getLeftListView().setBackgroundColor(context.getResources().getColor(R.color.moduel_lin_col3));

        return cityView;
    }


    /**
     * 时间
     */
    private View createTimeMenu() {
        SingleListView<KeyValueEntity> singleListView = new SingleListView<>(context);
        singleListView.setTextAdapter(new TextItemAdapter<KeyValueEntity>(null, context) {
            @Override
            public String provideText(KeyValueEntity data) {
                return data.getValue();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int padding = DensityUtil.dp2px(context, 15);
                checkedTextView.setPadding(padding, padding, 0, padding);
            }
        });
        singleListView.setItemClickListener(new FilterItemClickListener<KeyValueEntity>() {
            @Override
            public void onItemClick(KeyValueEntity data) {

                // Position 1 marks the time menu; the entry's key holds the date computed for its
                // offset.
                FilterUrl.instance().timeEntity = data;
                FilterUrl.instance().position = 1;
                FilterUrl.instance().positionTitle = data.getValue();

                notifyFilterChanged();
            }
        });

        List<KeyValueEntity> classifyTypes = new ArrayList<>();

        KeyValueEntity timeEntity1 = new KeyValueEntity();
        timeEntity1.setKey("");
        timeEntity1.setValue("不限");
        classifyTypes.add(timeEntity1);
        KeyValueEntity timeEntity0 = new KeyValueEntity();
        // Keys come from DateUtils.dateOffset with 0, -3, -7, -10, -15, -20, -30, -45 and -60
        // days. They are computed when the menu view is built and stay fixed until it is built
        // again; the unrestricted entry keeps an empty key.
        timeEntity0.setKey(DateUtils.dateOffset(0));
        timeEntity0.setValue("今天");
        classifyTypes.add(timeEntity0);
        KeyValueEntity timeEntity2 = new KeyValueEntity();
        timeEntity2.setKey(DateUtils.dateOffset(-3));
        timeEntity2.setValue("3天");
        classifyTypes.add(timeEntity2);
        KeyValueEntity timeEntity3 = new KeyValueEntity();
        timeEntity3.setKey(DateUtils.dateOffset(-7));
        timeEntity3.setValue("7天");
        classifyTypes.add(timeEntity3);
        KeyValueEntity timeEntity4 = new KeyValueEntity();
        timeEntity4.setKey(DateUtils.dateOffset(-10));
        timeEntity4.setValue("10天");
        classifyTypes.add(timeEntity4);

        KeyValueEntity timeEntity5 = new KeyValueEntity();
        timeEntity5.setKey(DateUtils.dateOffset(-15));
        timeEntity5.setValue("15天");
        classifyTypes.add(timeEntity5);


        KeyValueEntity timeEntity6= new KeyValueEntity();
        timeEntity6.setKey(DateUtils.dateOffset(-20));
        timeEntity6.setValue("20天");
        classifyTypes.add(timeEntity6);

        KeyValueEntity timeEntity7 = new KeyValueEntity();
        timeEntity7.setKey(DateUtils.dateOffset(-30));
        timeEntity7.setValue("30天");
        classifyTypes.add(timeEntity7);

        KeyValueEntity timeEntity8 = new KeyValueEntity();
        timeEntity8.setKey(DateUtils.dateOffset(-45));
        timeEntity8.setValue("45天");
        classifyTypes.add(timeEntity8);

        KeyValueEntity timeEntity9 = new KeyValueEntity();
        timeEntity9.setKey(DateUtils.dateOffset(-60));
        timeEntity9.setValue("60天");
        classifyTypes.add(timeEntity9);

        singleListView.setList(classifyTypes, 0);
        return singleListView;
    }


    /**
     * Does nothing when no listener was given.
     */
    private void notifyFilterChanged() {
        if (menuListener != null) {
            menuListener.onFilterDone(0, "", "");
        }
    }
}
