/*
 * Declares an empty public type with no fields, methods or supertype.
 */
package com.cytatia.goodshop.adapter;

public class LogisticAdapter  {
}
