/*
 * Serializable bean of string fields for one software version record, with Lombok-generated
 * getters and setters. Even the file size, download count and upload time are kept as strings.
 */
package com.cj.datacollection.moduel.home.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VersionInfo implements Serializable{


    private String id;
    private String softwareCode;
    private String softwareName;
    private String versionStamp;
    private String softwareVersion;
    private String updateOption;
    private String fileSize;
    private String filePath;
    private String downloadNum;
    private String uploadTime;
    private String uploadInfo;


}
