/*
 * Serializable menu entry holding an id, a title, an int icon value and an address, with
 * instance-synchronized accessors for every field except id.
 */
package com.cj.datacollection.moduel.db.sqlite;

import java.io.Serializable;

public class UrlModel implements Serializable {
    /**
     * No accessor exists for id, so callers read and write the public field directly.
     */
    public int id;//菜单编码
    public String title;//菜单名称
    public int img;//菜单图标
    public String http;//菜单地址

    public synchronized String getHttp() {
        return http;
    }

    public synchronized int getImg() {
        return img;
    }

    public synchronized String getTitle() {
        return title;
    }

    public synchronized void setHttp(String http) {
        this.http = http;
    }

    public synchronized void setImg(int img) {
        this.img = img;
    }

    public synchronized void setTitle(String title) {
        this.title = title;
    }

}
