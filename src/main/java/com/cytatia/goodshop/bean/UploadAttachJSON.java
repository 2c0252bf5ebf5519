/*
 * Carries an upload reply's url as a public field without accessors.
 */
package com.cytatia.goodshop.bean;

public class UploadAttachJSON extends BaseJSON {

	public String url;
}
