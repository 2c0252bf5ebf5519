/*
 * Declares nothing of its own; only BaseJSON's three status strings.
 */
package com.cytatia.goodshop.bean;

public class ChannelDistributorViewBean extends BaseJSON {
}
