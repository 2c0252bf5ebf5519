/*
 * Carries a type code, a name and a message as one plain mutable object with a getter and setter
 * per field; unlike its neighbours it does not extend BaseJSON.
 */
package com.cytatia.goodshop.bean;

public class TXUserInfo {

    private int type;
    private String name;
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
