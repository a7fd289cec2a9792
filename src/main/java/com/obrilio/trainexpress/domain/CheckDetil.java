/*
 * Holds two strings in public fields that also have matching accessors, so callers can write them
 * directly or through the setters.
 */
package com.obrilio.trainexpress.domain;

public class CheckDetil
{
    public String gjmemo;

    public String cjsj;

    public String getGjmemo()
    {
        return gjmemo;
    }

    public void setGjmemo(String gjmemo)
    {
        this.gjmemo = gjmemo;
    }

    public String getCjsj()
    {
        return cjsj;
    }

    public void setCjsj(String cjsj)
    {
        this.cjsj = cjsj;
    }
}
