package com.cj.datacollection.moduel.main.entity;

/**
 * The current choice of the record filter menu, shared by FilterMenuAdapter and
 * RecordDataFragment: industry and data type, time range, upload state, and the tab last changed
 * with its title.
 */
public class FilterUrl {

    private static final FilterUrl INSTANCE = new FilterUrl();

    public IndustryEntity industryEntity;
    public IndustryEntity dataType;
    public KeyValueEntity timeEntity;
    public KeyValueEntity stateEntity;
    public int position;
    public String positionTitle;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        return INSTANCE;
    }
}
