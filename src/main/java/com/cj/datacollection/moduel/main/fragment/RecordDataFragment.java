/*
 * Lists the user's collected records in pages, filtered by industry, data type, time and state
 * from a DropDownMenu. It also offers a text search over locally stored records. The four filter
 * strings and PageCounter are shared state. onFilterChanged rewrites the filters and calls
 * refreshRecords, which resets the counter and asks RecordPresenter.loadRecords for page 0;
 * load-more requests the counter's current page. showRecords, the presenter's reply, replaces the
 * list on page 0 or appends to it, ends load-more on a short page and then advances the counter. A
 * child click opens TemplateActivity to edit one record.
 */
package com.cj.datacollection.moduel.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.adapter.FilterMenuAdapter;
import com.cj.datacollection.moduel.adapter.MainRecordFoldingCellAdapter;
import com.cj.datacollection.moduel.data.presenter.RecordPresenter;
import com.cj.datacollection.moduel.template.view.RecordView;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.main.activity.TemplateActivity;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.main.entity.FilterUrl;
import com.cj.datacollection.moduel.main.entity.IndustryEntity;
import com.cj.datacollection.moduel.main.entity.KeyValueEntity;
import com.cj.datacollection.moduel.main.entity.RecordItemData;
import com.cj.datacollection.moduel.main.entity.TemplateBList;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.widget.DropDownMenu.DropDownMenu;
import com.cj.datacollection.widget.DropDownMenu.listener.OnFilterChangedListener;
import com.ramotion.foldingcell.FoldingCell;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordDataFragment extends BaseFrag<RecordView, RecordPresenter> implements RecordView, OnFilterChangedListener {
    /**
     * The three views are assigned by RecordDataFragment_ViewBinding and set back to null on
     * unbind.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.record_swipe_layout)
    SwipeRefreshLayout recordSwipeLayout;
    @BindView(R.id.record_recycler_view)
    RecyclerView recordRecyclerView;


    private MainRecordFoldingCellAdapter foldingAdapter;

    FilterMenuAdapter filterAdapter;
    SearchFragment searchFragment;
    private RecordDataRepository database;

    /**
     * Scratch list rebuilt by each search; filterRecords hands the adapter a new ArrayList copy of
     * it.
     */
    List<RecordItemData> records = new ArrayList<>();

    /**
     * An empty string means "no filter" for each of these four; only onFilterChanged changes them.
     */
    String industryCode = "";
    String dataTypeCode = "";
    String timeKey = "";
    String stateKey = "";


    /**
     * Zero-based page index that advances only in showRecords, so the next request repeats the
     * same page until a reply has been shown.
     */
    private PageCounter pager = new PageCounter();
    /**
     * Also the end-of-data test: a reply with fewer than 30 rows is treated as the last page.
     */
    int pageSize = 30;

    private void requestRecords() {
        // Sends the current filters with the page the counter holds now, so it must only run after
        // the counter is reset or advanced.
        presenter.loadRecords(industryCode, dataTypeCode, timeKey, stateKey, pager.page, pageSize);
    }

    private void refreshRecords() {
        recordSwipeLayout.setRefreshing(true);
        // Load-more stays off until showRecords turns it back on, so the load-more listener cannot
        // fire while page 0 is being fetched.
        foldingAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pager.reset();
        requestRecords();
    }

    private void initAdapter() {

        foldingAdapter = new MainRecordFoldingCellAdapter();
        foldingAdapter.setAnimationEnable(true);
        this.recordRecyclerView.setAdapter(foldingAdapter);
        foldingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The item view is cast to FoldingCell, so the adapter's item root must be one.
                FoldingCell cell = ((FoldingCell) view);
                cell.toggle(true);

            }
        });

        foldingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 子项点击的事件（编辑数据）
                RecordItemData item = (RecordItemData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TemplateActivity.class);
                Bundle bundle = new Bundle();
                // "form" "1" plus the record id asks TemplateActivity to edit an existing record,
                // unlike the "0" new-entry launch in DataFragment.
                bundle.putString("form", "1");
                bundle.putString("id", item.getId());  //当前编辑的数据id
                intent.putExtras(bundle);
                // When the user returns, onResume reloads page 0, so the edited record is
                // refreshed from there.
                startActivityForResult(intent, 1);
            }
        });

    }

    private void initDropDownMenu() {
        String headers[] = {"行业", "时间", "状态"};

        // The filter adapter gets the user's registered phone number, and this fragment as its
        // listener, so selections come back to onFilterChanged.
        String phone = getAppUser().getRegTel();
        this.filterAdapter = new FilterMenuAdapter(getActivity(), phone, headers, this);
        this.dropDownMenu.setMenuAdapter(this.filterAdapter);
    }

    private void initLoadMore() {
        this.foldingAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestRecords();
            }
        });
        // Auto load-more fires as the list nears its end, but not when the first page does not
        // fill the screen.
        this.foldingAdapter.getLoadMoreModule().setAutoLoadMore(true);
        this.foldingAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    }

    private void initSwipeLayout() {
        recordSwipeLayout.setColorSchemeColors(Color.rgb(51, 117, 209));
        // Pull-to-refresh keeps the current filters and starts again from page 0.
        recordSwipeLayout.setOnRefreshListener(() -> {
            refreshRecords();
        });
    }

    @Override
    public void initListeners() {
        this.searchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String str) {

                List<DataFormat> dfs = database.getDataFormatsByUser(AppSession.currentUser.getId());

                if (dfs.size() > 0) {
                    filterRecords(dfs, str);
                }
            }
        });

    }

    @Override
    protected void initWidgets() {
        super.initWidgets();


        database = RecordDataRepository.getInstance(getActivity());

        // Created before initListeners, which registers the search callback on it.
        this.searchFragment = SearchFragment.newInstance();


        this.initListeners();


        this.initDropDownMenu();
        this.initAdapter();
        this.initSwipeLayout();
        this.initLoadMore();
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.log("Record----onResume");
        // Rebuilding the filter adapter on each resume gives it the current user's phone again
        // before page 0 is reloaded.
        initDropDownMenu();
        this.createImmersionBar();
    }

    public void createImmersionBar() {
        // Like refreshRecords, but it shows no spinner and does not switch load-more off; the
        // repository is fetched again with the application context.
        pager.reset();

        database = RecordDataRepository.getInstance(CJApplication.getAppContext());
        this.presenter.loadRecords(industryCode, dataTypeCode, timeKey, stateKey, pager.page, pageSize);
    }


    @Override
    public void showRecords(List<RecordItemData> pageData) {
        this.recordSwipeLayout.setRefreshing(false);
        this.foldingAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Re-enables load-more, which refreshRecords switched off.
        this.foldingAdapter.getLoadMoreModule().setEnableLoadMore(true);

        if (this.pager.isFirstPage()) {
            this.foldingAdapter.getData().clear();
            this.foldingAdapter.setNewInstance(pageData);
            this.foldingAdapter.notifyDataSetChanged();
        } else {
            this.foldingAdapter.addData((Collection) pageData);
        }
        if (pageData.size() < this.pageSize) {
            this.foldingAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            this.foldingAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced last, so isFirstPage above still reflects the page that was just requested.
        this.pager.nextPage();

    }


    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter(this);
    }

    class PageCounter {
        int page = 0;

        boolean isFirstPage() {
            return this.page == 0;
        }

        void nextPage() {
            this.page++;
        }

        void reset() {
            this.page = 0;
        }

    }

    /**
     * Builds RecordItemData rows from local data formats where a listed template field contains
     * fixKey. The row text is "ShowName:value" lines for every listed, non-empty field, matching
     * or not. For example, with fixKey "12" and listed fields A="123" and B="x", the record is
     * kept with text "A:123\nB:x\n". An empty fixKey fails the condition for every field, so the
     * list ends up empty.
     */
    private void filterRecords(List<DataFormat> dfs, String fixKey) {
        records.clear();
        for (int i = 0; i < dfs.size(); i++) {

            DataFormat df = dfs.get(i);
            // The JSON round trip turns the entity into a map keyed by its JSON property names,
            // which are compared with the template's camel-case field names.
            Map item_search = (Map) JSON.parse(JSON.toJSONString(df));

            // Template fields are looked up per record by its template key, so records from
            // different templates show different fields.
            List<TemplateBList> templateBLists = database.getTemplateBListsByPk(df.getCaijitemplatepk());

            boolean isContain = false;
            String textStr = "";

            for (Map.Entry entry : (Set<Map.Entry>) item_search.entrySet()) {
                for (TemplateBList tbl : templateBLists) {
                    if (((String) entry.getKey()).equals(tbl.getFieldNameCamel()) &&
                            tbl.getIsList().equals("1") &&
                            entry.getValue() != null &&
                            !entry.getValue().equals("") &&
                            !StringUtils.isEmpty(fixKey)

                            ) {
                        if (entry.getValue().toString().contains(fixKey)) {
                            isContain = true;
                        }
                        textStr += tbl.getShowName() + ":" + entry.getValue() + "\n";
                    }
                }
            }


            if (isContain) {
                RecordItemData rd = new RecordItemData();
                rd.setUploadState(df.getUploadflag());
                rd.setUploadTime(DateUtils.format(df.getUploadtime()));
                rd.setIndustryName(df.getCaijiindustryname());
                rd.setDataType(df.getCaijidatatypename());
                rd.setUnitName(df.getCaijiunitname());

                rd.setId(df.getId());
                rd.setTemplateId(df.getCaijitemplatepk());//模板id
                rd.setEquipId(df.getCaijiequippk());     //设备id
                rd.setData(textStr);
                records.add(rd);
            }


        }
        // Replaces the adapter's data without touching the page counter or the filter strings.
        foldingAdapter.setNewInstance(new ArrayList<>(records));

    }


    @Override
    public void onFilterChanged(int menuIndex, String itemText, String tabText) {

        dropDownMenu.setTabText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);


        IndustryEntity indEty = FilterUrl.instance().industryEntity;
        IndustryEntity dataType = FilterUrl.instance().dataType;

        KeyValueEntity timeKV = FilterUrl.instance().timeEntity;
        KeyValueEntity stateKV = FilterUrl.instance().stateEntity;

        // A null entity or empty code clears that filter to ""; clearing the industry also clears
        // dataTypeCode before the data-type check below runs.
        if (indEty == null || StringUtils.isEqual("", indEty.getCode())) {
            industryCode = "";
            dataTypeCode = "";
        } else {
            industryCode = indEty.getCode();
        }
        if (dataType == null || StringUtils.isEqual("", dataType.getCode())) {
            dataTypeCode = "";
        } else {
            dataTypeCode = dataType.getCode();
        }
        if (timeKV == null || StringUtils.isEqual("", timeKV.getKey())) {
            timeKey = "";
        } else {
            timeKey = timeKV.getKey();
            LogUtils2.log(">>>" + timeKey);
        }


        if (stateKV == null || StringUtils.isEqual("", stateKV.getKey())) {
            stateKey = "";
        } else {
            stateKey = stateKV.getKey();
        }


        LogUtils2.log("industryCode:" + industryCode + "__" +
                "dataTypeId：" + dataTypeCode + "__" +
                "time：" + timeKey + "__" +
                "state：" + stateKey
        );

        // Reloads from page 0 with the new filters before the menu is closed.
        this.refreshRecords();

        dropDownMenu.close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }


}
