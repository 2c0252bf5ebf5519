/*
 * Models one chat line as a sender name, content text and an int type, with value-based equals and
 * hashCode computed over all three fields.
 */
package com.cytatia.goodshop.bean;

public class TCChatEntity {

    private String grpSendName;
    private String content;
    private int type = 0;

    /**
     * Returns an empty string in place of null, but equals and hashCode read the raw field. An
     * entity with a null name and one with an empty name therefore report the same sender yet are
     * not equal.
     */
    public String getSenderName() {
        if(grpSendName==null)
            return "";
        return grpSendName;
    }

    public void setSenderName(String senderName) {
        this.grpSendName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TCChatEntity)) return false;
        TCChatEntity entity = (TCChatEntity) obj;
        if (getType() != entity.getType()) return false;
        if (grpSendName != null ? !grpSendName.equals(entity.grpSendName) : entity.grpSendName != null) return false;
        return getContent() != null ? getContent().equals(entity.getContent()) : entity.getContent() == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold. For name "a", null content and type 2: 97, then 31*97+0 =
        // 3007, then 31*3007+2 = 93219. The fields are mutable, so changing one after the entity
        // is placed in a HashSet or used as a HashMap key leaves it in the wrong bucket.
        int result = grpSendName != null ? grpSendName.hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }
}
