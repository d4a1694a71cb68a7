/*
 * Converts an AMap location fix or a reverse-geocode result into a PoiItem with an empty id, so
 * either source can fill the same address list entry. Both paths set the point, title, snippet,
 * province, city, district and city code.
 */
package com.cj.datacollection.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * The "current position" entry put at the top of the map screen's address list.
 */
public class SelectListener {

    public static PoiItem fromLocation(AMapLocation location) {
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // Uses the POI name as the title and falls back to the full address when the POI name is
        // null or empty.
        String title = StringUtils.isEmpty(location.getPoiName()) ? location.getAddress() : location.getPoiName();
        PoiItem item = new PoiItem("", point, title, location.getStreet() + location.getStreetNum());
        item.setProvinceName(location.getProvince());
        item.setCityName(location.getCity());
        item.setAdName(location.getDistrict());
        item.setCityCode(location.getCityCode());
        return item;
    }

    public static PoiItem fromRegeocode(RegeocodeResult result) {
        RegeocodeAddress address = result.getRegeocodeAddress();
        LatLonPoint point = result.getRegeocodeQuery().getPoint();
        // The formatted address becomes the title and the township the snippet. The point is the
        // one the query asked about, not one taken from the address.
        PoiItem item = new PoiItem("", point, address.getFormatAddress(), address.getTownship());
        item.setProvinceName(address.getProvince());
        item.setCityName(address.getCity());
        item.setAdName(address.getDistrict());
        item.setCityCode(address.getCityCode());
        return item;
    }
}
