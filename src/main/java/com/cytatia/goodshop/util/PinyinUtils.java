/*
 * Turns a pinyin string into an index label: its first Latin letter in upper case, 热门 for a
 * leading "1", and 定位 otherwise, empty input included.
 */
package com.cytatia.goodshop.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    /**
     * 获取拼音首字母
     */
    public static String getFirstLetter(String pinyin){
        if(TextUtils.isEmpty(pinyin)){
            return "定位";
        }
        String sub = pinyin.substring(0, 1);
        // Only the first character is tested, so "beijing" gives "B" and "0abc" or "北京" gives 定位.
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if(pattern.matcher(sub).matches()){
            return sub.toUpperCase();
        }
        if("0".equals(sub)){
            return "定位";
        }
        if("1".equals(sub)){
            return "热门";
        }
        return "定位";
    }

}
