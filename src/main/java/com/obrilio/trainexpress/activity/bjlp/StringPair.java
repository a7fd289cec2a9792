package com.obrilio.trainexpress.activity.bjlp;

/**
 * String pair
 */
public class StringPair {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    /** A claim's record number, held as the first string. */
    public String getRecordNumber() {
        return first;
    }

    public void setRecordNumber(String recordNumber) {
        this.first = recordNumber;
    }

    /** Its index in the list, held as the second string. */
    public String getIndex() {
        return second;
    }

    public void setIndex(String index) {
        this.second = index;
    }
}
