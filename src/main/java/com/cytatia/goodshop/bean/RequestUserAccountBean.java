package com.cytatia.goodshop.bean;

/**
 * Body of the queryUserAccount overload that takes it. No code builds one, so it has no members.
 */
public class RequestUserAccountBean {
}
