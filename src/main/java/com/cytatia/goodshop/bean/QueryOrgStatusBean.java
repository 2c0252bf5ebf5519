package com.cytatia.goodshop.bean;

/**
 * Reply of queryOrgStatus. No code calls that endpoint, so only the BaseJSON envelope is here.
 */
public class QueryOrgStatusBean extends BaseJSON {
}
