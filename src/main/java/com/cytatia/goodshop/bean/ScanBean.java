/*
 * Holds three string values, authorization, liveId and orgId, alongside whatever BaseJSON carries,
 * each read and replaced through a plain getter and setter with no checks.
 */
package com.cytatia.goodshop.bean;

public class ScanBean extends BaseJSON {

    private String authorization;
    private String liveId;
    private String orgId;

    public String getAuthorization() {
        return authorization;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

}
