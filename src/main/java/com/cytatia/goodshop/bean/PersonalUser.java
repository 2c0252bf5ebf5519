package com.cytatia.goodshop.bean;

/**
 * Declared as a field of ShopMessageActivity; nothing reads or writes it, so it has no members.
 */
public class PersonalUser {
}
