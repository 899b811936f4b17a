/*
 * Holds one question and its answer read-only; no setter or constructor fills the fields, so both
 * getters return null until whatever builds the object sets them.
 */
package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * A frequently asked question of faqs/{gender}/{locale}.
 */
public class FaqModel implements Serializable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
