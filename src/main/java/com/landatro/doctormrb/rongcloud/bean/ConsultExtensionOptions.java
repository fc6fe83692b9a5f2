/*
 * Serializable bean describing one option in the consult extension panel.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;

public class ConsultExtensionOptions implements Serializable {

    /**
     * The option kinds are image, questionnaire-style and medical record, as the constants name
     * them.
     */
    public static enum ExtentionType {
        IMAGE, QUESATION, EMR
    }

    /**
     * The count is held as text, not as a number, so callers must parse it before doing
     * arithmetic.
     */
    private String count;
    private String subType;
    private String title;
    private ExtentionType type;

    public String getCount() {
        return count;
    }

    public String getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public ExtentionType getType() {
        return type;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(ExtentionType type) {
        this.type = type;
    }

}
