package com.cj.datacollection.moduel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.AppIndustry;

import java.util.List;

/**
 * Shows one row per AppIndustry: an icon chosen from the industry name, then the name and code.
 */
public class IndustryDataAdapter extends BaseQuickAdapter<AppIndustry, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule
{
    public IndustryDataAdapter(List<AppIndustry> data)
    {
        super(2131493031, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppIndustry item)
    {
        // The checks use contains(), not equals(), and the first match wins. A name holding both
        // "学生信息" and "学校" gets the 学生信息 icon, so moving a branch can change which icon a name
        // gets.
        if (item.getIndustryName().contains("保安保全")) {  //保安保全
            helper.setImageResource(R.id.imageView, 2131623943);
        } else if (item.getIndustryName().contains("保险")) {  //保险
            helper.setImageResource(R.id.imageView, 2131623959);
        } else if (item.getIndustryName().contains("殡仪馆")) {  //殡仪馆
            helper.setImageResource(R.id.imageView, 2131623962);
        } else if (item.getIndustryName().contains("出租车")) {  //出租车
            helper.setImageResource(R.id.imageView, 2131623974);
        } else if (item.getIndustryName().contains("从业人员")) {  //从业人员
            helper.setImageResource(R.id.imageView, 2131623973);
        } else if (item.getIndustryName().contains("电动车")) {  //电动车
            helper.setImageResource(R.id.imageView, 2131623977);
        } else if (item.getIndustryName().contains("工商管理")) {  //工商管理
            helper.setImageResource(R.id.imageView, 2131624007);
        } else if (item.getIndustryName().contains("公共交通")) {  //公共交通
            helper.setImageResource(R.id.imageView, 2131624002);
        } else if (item.getIndustryName().contains("公积金")) {  //公积金
            helper.setImageResource(R.id.imageView, 2131624003);
        } else if (item.getIndustryName().contains("公路")) {  //公路
            helper.setImageResource(R.id.imageView, 2131624004);
        } else if (item.getIndustryName().contains("供暖信息")) {  //供暖信息
            helper.setImageResource(R.id.imageView, 2131624005);
        } else if (item.getIndustryName().contains("回收")) {  //回收
            helper.setImageResource(R.id.imageView, 2131624014);
        } else if (item.getIndustryName().contains("会员")) {  //会员
            helper.setImageResource(R.id.imageView, 2131624015);
        } else if (item.getIndustryName().contains("火车站")) {  //火车站
            helper.setImageResource(R.id.imageView, 2131624008);
        } else if (item.getIndustryName().contains("加油站")) {  //加油站
            helper.setImageResource(R.id.imageView, 2131624062);
        } else if (item.getIndustryName().contains("健康证明")) {  //健康证明
            helper.setImageResource(R.id.imageView, 2131624061);
        } else if (item.getIndustryName().contains("快递物流")) {  //快递物流
            helper.setImageResource(R.id.imageView, 2131624063);
        } else if (item.getIndustryName().contains("快递信息")) {  //快递信息
            helper.setImageResource(R.id.imageView, 2131624064);
        } else if (item.getIndustryName().contains("旅行社")) {  //旅行社
            helper.setImageResource(R.id.imageView, 2131624077);
        } else if (item.getIndustryName().contains("卖车")) {  //卖车
            helper.setImageResource(R.id.imageView, 2131624079);
        } else if (item.getIndustryName().contains("汽车维修")) {  //汽车维修
            helper.setImageResource(R.id.imageView, 2131624128);
        } else if (item.getIndustryName().contains("汽车站")) {  //汽车站
            helper.setImageResource(R.id.imageView, 2131624129);
        } else if (item.getIndustryName().contains("上访人员信息")) {  //上访人员信息
            helper.setImageResource(R.id.imageView, 2131624153);
        } else if (item.getIndustryName().contains("社保")) {  //社保
            helper.setImageResource(R.id.imageView, 2131624138);
        } else if (item.getIndustryName().contains("实名制")) {  //实名制
            helper.setImageResource(R.id.imageView, 2131624174);
        } else if (item.getIndustryName().contains("四标四实")) {  //四标四实
            helper.setImageResource(R.id.imageView, 2131624139);
        } else if (item.getIndustryName().contains("停车场")) {  //停车场
            helper.setImageResource(R.id.imageView, 2131624189);
        } else if (item.getIndustryName().contains("网吧")) {  //网吧
            helper.setImageResource(R.id.imageView, 2131624196);
        } else if (item.getIndustryName().contains("新农合")) {  //新农合
            helper.setImageResource(R.id.imageView, 2131624199);
        } else if (item.getIndustryName().contains("新生儿")) {  //新生儿
            helper.setImageResource(R.id.imageView, 2131624200);
        } else if (item.getIndustryName().contains("学生信息")) {  //学生信息
            helper.setImageResource(R.id.imageView, 2131624201);
        } else if (item.getIndustryName().contains("学校")) {  //学校
            helper.setImageResource(R.id.imageView, 2131624202);
        } else if (item.getIndustryName().contains("医保刷卡")) {  //医保刷卡
            helper.setImageResource(R.id.imageView, 2131624203);
        } else if (item.getIndustryName().contains("医院")) {  //医院
            helper.setImageResource(R.id.imageView, 2131624207);
        } else if (item.getIndustryName().contains("用气信息")) {  //用气信息
            helper.setImageResource(R.id.imageView, 2131624204);
        } else if (item.getIndustryName().contains("用水信息")) {  //用水信息
            helper.setImageResource(R.id.imageView, 2131624205);
        } else if (item.getIndustryName().contains("有线电视")) {  //有线电视
            helper.setImageResource(R.id.imageView, 2131624206);
        } else if (item.getIndustryName().contains("政府机构")) {  //政府机构
            helper.setImageResource(R.id.imageView, 2131624208);
        } else {  // 其他
            helper.setImageResource(R.id.imageView, 2131623980);  //默认图
        }

        // The name and code are set on every bind, whichever icon branch ran.
        helper.setText(2131297068, item.getIndustryName());
        helper.setText(R.id.code, item.getIndustryCode());

    }
}
