/*
 * Binds a list of industry entries to rows, each showing an icon, the industry name and the
 * industry code. Rows come from the item_record_industry layout, and the adapter supports the
 * library's load-more paging. The icon is chosen by testing the name against a fixed sequence of
 * keywords. The first keyword the name contains decides the icon, and a name that matches none
 * gets the default icon.
 */
package com.cj.datacollection.moduel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.AppIndustry;

import java.util.List;

/**
 * The backing list is handed straight to the library adapter, so the rows show whatever that list
 * holds.
 */
public class IndustryDataAdapter extends BaseQuickAdapter<AppIndustry, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule
{
    /**
     * The data list may be the caller's own list. The layout is fixed to item_record_industry,
     * which has to contain imageView, tv_industry_name and code.
     */
    public IndustryDataAdapter(List<AppIndustry> data)
    {
        super(R.layout.item_record_industry, data);
    }

    /**
     * This runs once per row the library binds. getIndustryName must not be null, because the
     * first contains call is made on it directly. The icon tests use substring matching in a fixed
     * order, so when a name contains several keywords, the earliest branch wins. For example, a
     * name containing both 学生信息 and 学校 gets the student icon, because 学生信息 is checked first.
     */
    @Override
    protected void convert(BaseViewHolder helper, AppIndustry item)
    {
        // Each branch calls getIndustryName again. A getter that returned different values between
        // calls could therefore skip keywords.
        if (item.getIndustryName().contains("保安保全")) {  //保安保全
            helper.setImageResource(R.id.imageView, R.mipmap.industry_security_guard);
        } else if (item.getIndustryName().contains("保险")) {  //保险
            helper.setImageResource(R.id.imageView, R.mipmap.industry_insurance);
        } else if (item.getIndustryName().contains("殡仪馆")) {  //殡仪馆
            helper.setImageResource(R.id.imageView, R.mipmap.industry_funeral_home);
        } else if (item.getIndustryName().contains("出租车")) {  //出租车
            helper.setImageResource(R.id.imageView, R.mipmap.industry_taxi);
        } else if (item.getIndustryName().contains("从业人员")) {  //从业人员
            helper.setImageResource(R.id.imageView, R.mipmap.industry_employee);
        } else if (item.getIndustryName().contains("电动车")) {  //电动车
            helper.setImageResource(R.id.imageView, R.mipmap.industry_e_bike);
        } else if (item.getIndustryName().contains("工商管理")) {  //工商管理
            helper.setImageResource(R.id.imageView, R.mipmap.industry_business_admin);
        } else if (item.getIndustryName().contains("公共交通")) {  //公共交通
            helper.setImageResource(R.id.imageView, R.mipmap.industry_public_transport);
        } else if (item.getIndustryName().contains("公积金")) {  //公积金
            helper.setImageResource(R.id.imageView, R.mipmap.industry_housing_fund);
        } else if (item.getIndustryName().contains("公路")) {  //公路
            helper.setImageResource(R.id.imageView, R.mipmap.industry_highway);
        } else if (item.getIndustryName().contains("供暖信息")) {  //供暖信息
            helper.setImageResource(R.id.imageView, R.mipmap.industry_heating);
        } else if (item.getIndustryName().contains("回收")) {  //回收
            helper.setImageResource(R.id.imageView, R.mipmap.industry_recycling);
        } else if (item.getIndustryName().contains("会员")) {  //会员
            helper.setImageResource(R.id.imageView, R.mipmap.industry_membership);
        } else if (item.getIndustryName().contains("火车站")) {  //火车站
            helper.setImageResource(R.id.imageView, R.mipmap.industry_railway_station);
        } else if (item.getIndustryName().contains("加油站")) {  //加油站
            helper.setImageResource(R.id.imageView, R.mipmap.industry_gas_station);
        } else if (item.getIndustryName().contains("健康证明")) {  //健康证明
            helper.setImageResource(R.id.imageView, R.mipmap.industry_health_certificate);
        } else if (item.getIndustryName().contains("快递物流")) {  //快递物流
            helper.setImageResource(R.id.imageView, R.mipmap.industry_express_logistics);
        } else if (item.getIndustryName().contains("快递信息")) {  //快递信息
            helper.setImageResource(R.id.imageView, R.mipmap.industry_express_info);
        } else if (item.getIndustryName().contains("旅行社")) {  //旅行社
            helper.setImageResource(R.id.imageView, R.mipmap.industry_travel_agency);
        } else if (item.getIndustryName().contains("卖车")) {  //卖车
            helper.setImageResource(R.id.imageView, R.mipmap.industry_car_sales);
        } else if (item.getIndustryName().contains("汽车维修")) {  //汽车维修
            helper.setImageResource(R.id.imageView, R.mipmap.industry_car_repair);
        } else if (item.getIndustryName().contains("汽车站")) {  //汽车站
            helper.setImageResource(R.id.imageView, R.mipmap.industry_bus_station);
        } else if (item.getIndustryName().contains("上访人员信息")) {  //上访人员信息
            helper.setImageResource(R.id.imageView, R.mipmap.industry_petitioner);
        } else if (item.getIndustryName().contains("社保")) {  //社保
            helper.setImageResource(R.id.imageView, R.mipmap.industry_social_security);
        } else if (item.getIndustryName().contains("实名制")) {  //实名制
            helper.setImageResource(R.id.imageView, R.mipmap.industry_real_name);
        } else if (item.getIndustryName().contains("四标四实")) {  //四标四实
            helper.setImageResource(R.id.imageView, R.mipmap.industry_four_standards);
        } else if (item.getIndustryName().contains("停车场")) {  //停车场
            helper.setImageResource(R.id.imageView, R.mipmap.industry_parking);
        } else if (item.getIndustryName().contains("网吧")) {  //网吧
            helper.setImageResource(R.id.imageView, R.mipmap.industry_internet_cafe);
        } else if (item.getIndustryName().contains("新农合")) {  //新农合
            helper.setImageResource(R.id.imageView, R.mipmap.industry_rural_medical);
        } else if (item.getIndustryName().contains("新生儿")) {  //新生儿
            helper.setImageResource(R.id.imageView, R.mipmap.industry_newborn);
        } else if (item.getIndustryName().contains("学生信息")) {  //学生信息
            helper.setImageResource(R.id.imageView, R.mipmap.industry_student);
        } else if (item.getIndustryName().contains("学校")) {  //学校
            helper.setImageResource(R.id.imageView, R.mipmap.industry_school);
        } else if (item.getIndustryName().contains("医保刷卡")) {  //医保刷卡
            helper.setImageResource(R.id.imageView, R.mipmap.industry_medical_insurance);
        } else if (item.getIndustryName().contains("医院")) {  //医院
            helper.setImageResource(R.id.imageView, R.mipmap.industry_hospital);
        } else if (item.getIndustryName().contains("用气信息")) {  //用气信息
            helper.setImageResource(R.id.imageView, R.mipmap.industry_gas_usage);
        } else if (item.getIndustryName().contains("用水信息")) {  //用水信息
            helper.setImageResource(R.id.imageView, R.mipmap.industry_water_usage);
        } else if (item.getIndustryName().contains("有线电视")) {  //有线电视
            helper.setImageResource(R.id.imageView, R.mipmap.industry_cable_tv);
        } else if (item.getIndustryName().contains("政府机构")) {  //政府机构
            helper.setImageResource(R.id.imageView, R.mipmap.industry_government);
        } else {  // 其他
            helper.setImageResource(R.id.imageView, R.mipmap.industry_default);  //默认图
        }

        // The name and code are set after the icon on every bind, so a reused row never keeps old
        // text.
        helper.setText(R.id.tv_industry_name, item.getIndustryName());
        helper.setText(R.id.code, item.getIndustryCode());

    }
}
