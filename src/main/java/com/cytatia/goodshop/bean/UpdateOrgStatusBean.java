package com.cytatia.goodshop.bean;

/**
 * Reply of switchRecruit and updateOrgStatus. No code reads it, so only the BaseJSON envelope is here.
 */
public class UpdateOrgStatusBean extends BaseJSON {
}
